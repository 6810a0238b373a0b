/*
 * Carries the filters for the list endpoint and, through the Query base class, the result list
 * that the controller sets back after the search. Each filter is a plain string bound by name from
 * request parameters. The state field is not one of the documented parameters, and the controller
 * overwrites it with CoreUtils.ACTIVE_YES before every search.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

import com.goldgov.kcloud.core.service.Query;

public class SubscriptionQuery extends Query<Subscription>{

	
	private String queryStuID;//学号
	
	/**
	 * No parameter doc on the list endpoint names this filter, but Spring still binds it by name
	 * like the others.
	 */
	private String queryStuNum;
	
	public String getQueryContactNum() {
		return queryContactNum;
	}

	public void setQueryContactNum(String queryContactNum) {
		this.queryContactNum = queryContactNum;
	}

	public String getQueryStuNum() {
		return queryStuNum;
	}

	public void setQueryStuNum(String queryStuNum) {
		this.queryStuNum = queryStuNum;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	private String queryStuName;//姓名
	
	private String queryCrspEduPk;//校区

	private String queryStuDept;//系部
	
	private String queryMajName;//专业
	
	private String queryStuClass;//班级
	
	private String queryContUnti;//签约单位
	
	private String queryContactNum;//学生联系电话

	/**
	 * Any value sent by the client is replaced by the controller before the DAO sees it.
	 */
	private int state;
	
	public String getQueryStuID() {
		return queryStuID;
	}

	public void setQueryStuID(String queryStuID) {
		this.queryStuID = queryStuID;
	}

	public String getQueryStuName() {
		return queryStuName;
	}

	public void setQueryStuName(String queryStuName) {
		this.queryStuName = queryStuName;
	}

	public String getQueryCrspEduPk() {
		return queryCrspEduPk;
	}

	public void setQueryCrspEduPk(String queryCrspEduPk) {
		this.queryCrspEduPk = queryCrspEduPk;
	}

	public String getQueryStuDept() {
		return queryStuDept;
	}

	public void setQueryStuDept(String queryStuDept) {
		this.queryStuDept = queryStuDept;
	}

	public String getQueryMajName() {
		return queryMajName;
	}

	public void setQueryMajName(String queryMajName) {
		this.queryMajName = queryMajName;
	}

	public String getQueryStuClass() {
		return queryStuClass;
	}

	public void setQueryStuClass(String queryStuClass) {
		this.queryStuClass = queryStuClass;
	}

	public String getQueryContUnti() {
		return queryContUnti;
	}

	public void setQueryContUnti(String queryContUnti) {
		this.queryContUnti = queryContUnti;
	}
}
