/*
 * Query object carrying search criteria for school calendar lookups, extending the shared Query
 * base typed to SchoolCalendar. The controller fills it in two ways: only searchFileName for its
 * duplicate-name checks, or request-bound filters plus a forced state for listing. It then
 * receives the result list back through the inherited setResultList.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.service;

import com.goldgov.kcloud.core.service.Query;

public class SchoolCalendarQuery extends Query<SchoolCalendar> {
	private String searchSchoolCalendarID;
	private String searchSchoolCalendarName;

	/**
	 * Primitive int, so it is 0 unless set; the listing endpoint always sets it to
	 * CoreUtils.ACTIVE_YES, while the duplicate-name checks leave it at 0.
	 */
	private int state;
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * All remaining filters are held as Strings, including file size and upload time, and stay
	 * null when the request does not supply them.
	 */
	private String searchFileName;
	private String searchAttrID;
	private String searchIntro;
	private String searchFileSize;
	private String searchUploadTime;
	private String searchUploaduserID;
	public void setSearchSchoolCalendarID(String searchSchoolCalendarID) {
		this.searchSchoolCalendarID = searchSchoolCalendarID;
	}

	public String getSearchSchoolCalendarID() {
		return this.searchSchoolCalendarID;
	}

	public void setSearchSchoolCalendarName(String searchSchoolCalendarName) {
		this.searchSchoolCalendarName = searchSchoolCalendarName;
	}

	public String getSearchSchoolCalendarName() {
		return this.searchSchoolCalendarName;
	}
	public void setSearchFileName(String searchFileName) {
		this.searchFileName = searchFileName;
	}

	public String getSearchFileName() {
		return this.searchFileName;
	}

	public void setSearchAttrID(String searchAttrID) {
		this.searchAttrID = searchAttrID;
	}

	public String getSearchAttrID() {
		return this.searchAttrID;
	}

	public void setSearchIntro(String searchIntro) {
		this.searchIntro = searchIntro;
	}

	public String getSearchIntro() {
		return this.searchIntro;
	}

	public void setSearchFileSize(String searchFileSize) {
		this.searchFileSize = searchFileSize;
	}

	public String getSearchFileSize() {
		return this.searchFileSize;
	}

	public void setSearchUploadTime(String searchUploadTime) {
		this.searchUploadTime = searchUploadTime;
	}

	public String getSearchUploadTime() {
		return this.searchUploadTime;
	}

	public void setSearchUploaduserID(String searchUploaduserID) {
		this.searchUploaduserID = searchUploaduserID;
	}

	public String getSearchUploaduserID() {
		return this.searchUploaduserID;
	}
}
