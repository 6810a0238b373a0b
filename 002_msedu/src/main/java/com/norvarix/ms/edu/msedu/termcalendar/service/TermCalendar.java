/*
 * Plain bean for one term calendar record, which Spring binds from request parameters and MyBatis
 * maps to and from rows. On add the controller sets createUser, state and createDate after
 * binding, so client values for those three are replaced before the insert.
 */
package com.norvarix.ms.edu.msedu.termcalendar.service;

import java.util.Date;

public class TermCalendar {
	
	/**
	 * Not set on add; only the update endpoint documents it as a request parameter.
	 */
	private String termCalendarID;						//学期历ID
	private String termCalendarName;					//学期历名称
	private String fileName;							//文件名称
	private String attrID;								//附件ID
	private String intro;								//简介
	/**
	 * Boxed, so an absent fileSize parameter leaves null rather than 0.
	 */
	private Integer fileSize;							//文件大小
	private String createUser;							//创建人
	private Date createDate;							//创建时间
	/**
	 * The controller never sets this field; delete instead hands the mapper a timestamp together
	 * with the inactive state.
	 */
	private Date invalidDate;							//作废时间
	/**
	 * Holds CoreUtils.ACTIVE_YES after add; get and list ask for that state, and delete passes
	 * ACTIVE_NO.
	 */
	private Integer state;								//状态
	
	
	
	public void setTermCalendarID(String termCalendarID){
		this.termCalendarID = termCalendarID;
	}
	
	public String getTermCalendarID(){
		return termCalendarID;
	}
	public void setTermCalendarName(String termCalendarName){
		this.termCalendarName = termCalendarName;
	}
	
	public String getTermCalendarName(){
		return termCalendarName;
	}
	public void setFileName(String fileName){
		this.fileName = fileName;
	}
	
	public String getFileName(){
		return fileName;
	}
	public void setAttrID(String attrID){
		this.attrID = attrID;
	}
	
	public String getAttrID(){
		return attrID;
	}
	public void setIntro(String intro){
		this.intro = intro;
	}
	
	public String getIntro(){
		return intro;
	}
	public void setFileSize(Integer fileSize){
		this.fileSize = fileSize;
	}
	
	public Integer getFileSize(){
		return fileSize;
	}
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}
	
	public String getCreateUser(){
		return createUser;
	}
	public void setCreateDate(Date createDate){
		this.createDate = createDate;
	}
	
	public Date getCreateDate(){
		return createDate;
	}
	public void setInvalidDate(Date invalidDate){
		this.invalidDate = invalidDate;
	}
	
	public Date getInvalidDate(){
		return invalidDate;
	}
	public void setState(Integer state){
		this.state = state;
	}
	
	public Integer getState(){
		return state;
	}
}
