/*
 * Filter object for listing teaching plans, handed to the mapper under the name "query". It adds
 * department, major, course-order, term, course-name and name-text criteria to the common query
 * base. Every criterion starts null, and the portal controller fills only department and major
 * from the student's status record.
 */
package com.norvarix.ms.edu.msedu.teachingplan.service;

import com.goldgov.kcloud.core.service.Query;

public class TeachingPlanQuery extends Query<TeachingPlan> {

	private String searchDepartmentID;
	private String searchMajorID;
	/**
	 * Course-order criteria are held as text, not numbers, unlike searchSchoolTerm.
	 */
	private String searchCourseOrderNum;
	private String searchMoreOrderNum;
	/** 所属院校名称 **/
	private String searchDepartmentName;
	private String searchMajorTitle;
	/**
	 * Boxed Integer, so an unset term stays null rather than 0.
	 */
	private Integer searchSchoolTerm;
	private String searchCourseName;

	public String getSearchDepartmentName() {
		return searchDepartmentName;
	}

	public void setSearchDepartmentName(String searchDepartmentName) {
		this.searchDepartmentName = searchDepartmentName;
	}

	public String getSearchMajorTitle() {
		return searchMajorTitle;
	}

	public void setSearchMajorTitle(String searchMajorTitle) {
		this.searchMajorTitle = searchMajorTitle;
	}

	public String getSearchCourseOrderNum() {
		return searchCourseOrderNum;
	}

	public void setSearchCourseOrderNum(String searchCourseOrderNum) {
		this.searchCourseOrderNum = searchCourseOrderNum;
	}

	public String getSearchMoreOrderNum() {
		return searchMoreOrderNum;
	}

	public void setSearchMoreOrderNum(String searchMoreOrderNum) {
		this.searchMoreOrderNum = searchMoreOrderNum;
	}

	public void setSearchDepartmentID(String searchDepartmentID) {
		this.searchDepartmentID = searchDepartmentID;
	}

	public String getSearchDepartmentID() {
		return searchDepartmentID;
	}

	public void setSearchMajorID(String searchMajorID) {
		this.searchMajorID = searchMajorID;
	}

	public String getSearchMajorID() {
		return searchMajorID;
	}

	public String getSearchCourseName() {
		return searchCourseName;
	}

	public void setSearchCourseName(String searchCourseName) {
		this.searchCourseName = searchCourseName;
	}
	public Integer getSearchSchoolTerm() {
		return searchSchoolTerm;
	}

	public void setSearchSchoolTerm(Integer searchSchoolTerm) {
		this.searchSchoolTerm = searchSchoolTerm;
	}
}
