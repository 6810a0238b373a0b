/*
 * Search filter for listing records, extending the Query base class, which also carries the page
 * size and the result list. Each search field is a plain bean property the controller binds from
 * request parameters. The controller fills the title or code filter for its duplicate checks, and
 * the service fills the key array with page size -1 when deleting.
 */
package com.norvarix.ms.edu.msedu.crspedu.service;

import com.goldgov.kcloud.core.service.Query;

public class CrspEduQuery extends Query<CrspEdu> {

	private String searchCrspEduTitle;
	
	private String searchMobileNum;
	
	private String searchContactPerson;
	
	private String[] searchCrspEduPKs;

	/**
	 * Spelled serach here and in its getter and setter, so request binding and callers must use
	 * that spelling as is.
	 */
	private String serachCrspEduCode;
	
	private String searchScopeCode;

	public String getSearchMobileNum() {
		return searchMobileNum;
	}

	public void setSearchMobileNum(String searchMobileNum) {
		this.searchMobileNum = searchMobileNum;
	}

	public String getSearchContactPerson() {
		return searchContactPerson;
	}

	public void setSearchContactPerson(String searchContactPerson) {
		this.searchContactPerson = searchContactPerson;
	}

	public void setSearchCrspEduTitle(String searchCrspEduTitle) {
		this.searchCrspEduTitle = searchCrspEduTitle;
	}

	public String getSearchCrspEduTitle() {
		return searchCrspEduTitle;
	}

	public String[] getSearchCrspEduPKs() {
		return searchCrspEduPKs;
	}

	public void setSearchCrspEduPKs(String[] searchCrspEduPKs) {
		this.searchCrspEduPKs = searchCrspEduPKs;
	}

	public String getSerachCrspEduCode() {
		return serachCrspEduCode;
	}

	public void setSerachCrspEduCode(String serachCrspEduCode) {
		this.serachCrspEduCode = serachCrspEduCode;
	}

	public String getSearchScopeCode() {
		return searchScopeCode;
	}

	public void setSearchScopeCode(String searchScopeCode) {
		this.searchScopeCode = searchScopeCode;
	}
}
