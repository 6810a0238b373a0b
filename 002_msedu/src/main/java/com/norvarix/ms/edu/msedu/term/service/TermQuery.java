/*
 * Carries the optional filters for TermDao.listTerm, each left null when unused. It also inherits
 * the result holder from Query, which the controller fills before returning the query as JSON. The
 * filters go to the mapper under the name "query".
 */
package com.norvarix.ms.edu.msedu.term.service;

import com.goldgov.kcloud.core.service.Query;

import java.util.Date;

public class TermQuery extends Query<Term>{
	/**
	 * TermServiceImpl.listTerm trims this value in place when it is non-empty. The caller's query
	 * object is therefore changed by the call.
	 */
	private String searchTermName;//按学期名称查询
	private Integer searchState;  //按状态查询
	private String[] searchTermIDs;//按学期Id查询
	private Date searchStartDate;//开始日期之后的学期包括当前的学期
	private String searchSchoolTerm;//按学期属性查询
	private Date searchCourseSorceDate;//按终止时间查询
	
	
	public Date getSearchStartDate() {
		return searchStartDate;
	}
	public void setSearchStartDate(Date searchStartDate) {
		this.searchStartDate = searchStartDate;
	}
	public Integer getSearchState() {
		return searchState;
	}
	public void setSearchState(Integer searchState) {
		this.searchState = searchState;
	}
	public void setSearchTermName(String searchTermName) {
		this.searchTermName = searchTermName;
	}
	public String getSearchTermName() {
		return this.searchTermName;
	}
	public String[] getSearchTermIDs() {
		return searchTermIDs;
	}
	public void setSearchTermIDs(String[] searchTermIDs) {
		this.searchTermIDs = searchTermIDs;
	}
	public String getSearchSchoolTerm() {
		return searchSchoolTerm;
	}
	public void setSearchSchoolTerm(String searchSchoolTerm) {
		this.searchSchoolTerm = searchSchoolTerm;
	}
	public Date getSearchCourseSorceDate() {
		return searchCourseSorceDate;
	}
	public void setSearchCourseSorceDate(Date searchCourseSorceDate) {
		this.searchCourseSorceDate = searchCourseSorceDate;
	}
}
