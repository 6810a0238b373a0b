/*
 * Carries list filters from request parameters to the mapper's "query" parameter. It inherits from
 * Query, whose result list the controller fills before the whole object is returned as the
 * response. Each filter is a plain field with a getter the mapper can read.
 */
package com.norvarix.ms.edu.msedu.recruitment.service;

import com.goldgov.kcloud.core.service.Query;

import java.util.Date;

/**
 * @ClassName: RecruitmentQuery
 * @Description 招聘信息 查询对象
 */
public class RecruitmentQuery extends Query<Recruitment> {

	//招聘单位
	private String queryUnitName;

	//招聘岗位
	private String queryRecStatus;

	//招聘时间 开始
	private Date queryRecTimeStart;

	//招聘时间 结束
	private Date queryRecTimeEnd;

	//招聘地点
	private String queryRecPlace;

	//招聘人数
	private int queryHiringNum;

	//有效状态
	private int state;

	/**
	 * The controller sets this to the active flag before every list call, replacing any value the
	 * request bound.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getQueryUnitName() {
		return queryUnitName;
	}

	public void setQueryUnitName(String queryUnitName) {
		this.queryUnitName = queryUnitName;
	}

	public String getQueryRecStatus() {
		return queryRecStatus;
	}

	public void setQueryRecStatus(String queryRecStatus) {
		this.queryRecStatus = queryRecStatus;
	}

	public Date getQueryRecTimeStart() {
		return queryRecTimeStart;
	}

	public void setQueryRecTimeStart(Date queryRecTimeStart) {
		this.queryRecTimeStart = queryRecTimeStart;
	}

	public Date getQueryRecTimeEnd() {
		return queryRecTimeEnd;
	}

	public void setQueryRecTimeEnd(Date queryRecTimeEnd) {
		this.queryRecTimeEnd = queryRecTimeEnd;
	}

	public String getQueryRecPlace() {
		return queryRecPlace;
	}

	public void setQueryRecPlace(String queryRecPlace) {
		this.queryRecPlace = queryRecPlace;
	}

	/**
	 * Primitive int, so an omitted filter binds as 0, never null.
	 */
	public int getQueryHiringNum() {
		return queryHiringNum;
	}

	public void setQueryHiringNum(int queryHiringNum) {
		this.queryHiringNum = queryHiringNum;
	}


}
