/*
 * Search criteria for student records, passed under the name query to both
 * SchoolStatusDao.listSchoolStatus and getCount, so one instance can drive a list of results and
 * its count with the same filters. It extends Query typed to SchoolStatus and adds only string and
 * date fields with plain accessors; every field declared here starts null. Several criteria come
 * in pairs, an ID and a name or title for the same department, major, class or enrolment project,
 * and this class does not relate the two.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import com.goldgov.kcloud.core.service.Query;

import java.util.Date;

/**
 * 学籍状态 SchoolStatusQuery
 */
public class SchoolStatusQuery extends Query<SchoolStatus> {
	/**
	 * searchStuNum through searchCrspEduPk mirror SchoolStatus fields of the same base name,
	 * except searchGender and searchPolitical, which have no property on SchoolStatus at all.
	 */
	private String searchName;
	private String searchStuNum;
	private String searchGender;
	private String searchLearnModa;
	private String searchSchState;
	private String searchMajorID;
	private String searchClassInfoID;
	private String searchDepartmentID;
	private String searchPolitical;
	private String searchCrspEduPk;
	/*批量操作*/
	private Date searchUnusualDate;
	/**
	 * Paired with searchUnusualDate above as the batch-operation criteria; that date is the only
	 * criterion here not held as a String.
	 */
	private String searchUnusualType;

	/**
	 * Second group: two key criteria, searchUserID and searchStuID, then text criteria on the
	 * names and titles of the department, major, term, class and enrolment project, plus
	 * searchScopeCode.
	 */
	private String searchUserID;
	private String searchDepartmentName;
	private String searchMajorTitle;
	private String searchTermTitle;
	private String searchClassInfoName;
	private String searchStuID;
	private String searchScopeCode;
	private String searchCrspEduTitle;

	public String getSearchDepartmentID() {
		return searchDepartmentID;
	}

	public void setSearchDepartmentID(String searchDepartmentID) {
		this.searchDepartmentID = searchDepartmentID;
	}

	public String getSearchCrspEduTitle() {
		return searchCrspEduTitle;
	}

	public void setSearchCrspEduTitle(String searchCrspEduTitle) {
		this.searchCrspEduTitle = searchCrspEduTitle;
	}

	public String getSearchUserID() {
		return searchUserID;
	}

	public void setSearchUserID(String searchUserID) {
		this.searchUserID = searchUserID;
	}

	public String getSearchStuID() {
		return searchStuID;
	}

	public void setSearchStuID(String searchStuID) {
		this.searchStuID = searchStuID;
	}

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

	public String getSearchTermTitle() {
		return searchTermTitle;
	}

	public void setSearchTermTitle(String searchTermTitle) {
		this.searchTermTitle = searchTermTitle;
	}

	public String getSearchClassInfoName() {
		return searchClassInfoName;
	}

	public void setSearchClassInfoName(String searchClassInfoName) {
		this.searchClassInfoName = searchClassInfoName;
	}

	public String getSearchUnusualType() {
		return searchUnusualType;
	}

	public void setSearchUnusualType(String searchUnusualType) {
		this.searchUnusualType = searchUnusualType;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it alters this query's criterion.
	 */
	public Date getSearchUnusualDate() {
		return searchUnusualDate;
	}

	public void setSearchUnusualDate(Date searchUnusualDate) {
		this.searchUnusualDate = searchUnusualDate;
	}

	public String getSearchCrspEduPk() {
		return searchCrspEduPk;
	}

	public void setSearchCrspEduPk(String searchCrspEduPk) {
		this.searchCrspEduPk = searchCrspEduPk;
	}

	public String getSearchGender() {
        return searchGender;
    }

    public void setSearchGender(String searchGender) {
        this.searchGender = searchGender;
    }

	public String getSearchPolitical() {
		return searchPolitical;
	}

	public void setSearchPolitical(String searchPolitical) {
		this.searchPolitical = searchPolitical;
	}

	public String getSearchLearnModa() {
		return searchLearnModa;
	}

	public void setSearchLearnModa(String searchLearnModa) {
		this.searchLearnModa = searchLearnModa;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public void setSearchStuNum(String searchStuNum) {
		this.searchStuNum = searchStuNum;
	}

	public String getSearchStuNum() {
		return searchStuNum;
	}

	public void setSearchSchState(String searchSchState) {
		this.searchSchState = searchSchState;
	}

	public String getSearchSchState() {
		return searchSchState;
	}

	public void setSearchMajorID(String searchMajorID) {
		this.searchMajorID = searchMajorID;
	}

	public String getSearchMajorID() {
		return searchMajorID;
	}

	public void setSearchClassInfoID(String searchClassInfoID) {
		this.searchClassInfoID = searchClassInfoID;
	}

	public String getSearchClassInfoID() {
		return searchClassInfoID;
	}

	/**
	 * Last criterion, with plain accessors like the rest; nothing in this class requires any field
	 * to be set before the query is used.
	 */
	public String getSearchScopeCode() {
		return searchScopeCode;
	}

	public void setSearchScopeCode(String searchScopeCode) {
		this.searchScopeCode = searchScopeCode;
	}
}
