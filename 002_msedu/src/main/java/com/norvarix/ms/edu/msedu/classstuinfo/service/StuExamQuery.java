/*
 * Filters for listing make-up exam records, typed to StuExam through the Query base.
 * searchClassStuInfoID narrows a list to one class-student relationship, and searchHasReexamine is
 * an Integer to match StuExam's hasReexamine.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import com.goldgov.kcloud.core.service.Query;

public class StuExamQuery extends Query<StuExam> {
	
	private String searchTitle;
	
	private Integer searchHasReexamine;
	private String searchClassStuInfoID;
	
	public void setSearchTitle(String searchTitle) {
		this.searchTitle = searchTitle;
	}

	public String getSearchTitle() {
		return searchTitle;
	}
	
	public void setSearchHasReexamine(Integer searchHasReexamine) {
		this.searchHasReexamine = searchHasReexamine;
	}

	public Integer getSearchHasReexamine() {
		return searchHasReexamine;
	}
	
	public void setSearchClassStuInfoID(String searchClassStuInfoID) {
		this.searchClassStuInfoID = searchClassStuInfoID;
	}

	public String getSearchClassStuInfoID() {
		return searchClassStuInfoID;
	}
	
}
