/*
 * Carries one school calendar record and the metadata of its uploaded file through plain getters
 * and setters, with no logic or checks of its own.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.service;

import java.util.Date;

/**
 * A school calendar (校历) and its attached file. State 1 is valid, 2 voided.
 */
public class SchoolCalendar {

	private String schoolCalendarID;					//校历ID
	private String schoolCalendarName;					//校历名称
	private String fileName;							//文件名称
	private String attrID;								//附件ID
	private String intro;								//备注
	/**
	 * Boxed, so a size that was never set stays null rather than reading as 0.
	 */
	private Integer fileSize;							//文件大小
	private Date uploadTime;							//上传时间
	/**
	 * Stored apart from createUserId, so the uploader of the file and the creator of the record
	 * can differ, and either can be set without the other.
	 */
	private String uploaduserID;						//上传人
	private String createUserId;						//创建人
	private Date createDate;							//创建时间
	/**
	 * Boxed Integer, so a record whose state was never set holds null, which matches neither 1 nor
	 * 2.
	 */
	private Integer state;								//状态

	public String getSchoolCalendarID() {
		return schoolCalendarID;
	}

	public void setSchoolCalendarID(String schoolCalendarID) {
		this.schoolCalendarID = schoolCalendarID;
	}

	public String getSchoolCalendarName() {
		return schoolCalendarName;
	}

	public void setSchoolCalendarName(String schoolCalendarName) {
		this.schoolCalendarName = schoolCalendarName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getAttrID() {
		return attrID;
	}

	public void setAttrID(String attrID) {
		this.attrID = attrID;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Returns the stored java.util.Date itself, not a copy, so changing the returned object also
	 * changes this record; the same holds for getCreateDate and for both date setters.
	 */
	public Date getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(Date uploadTime) {
		this.uploadTime = uploadTime;
	}

	public String getUploaduserID() {
		return uploaduserID;
	}

	public void setUploaduserID(String uploaduserID) {
		this.uploaduserID = uploaduserID;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
