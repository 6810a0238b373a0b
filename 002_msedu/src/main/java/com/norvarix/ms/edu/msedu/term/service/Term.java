/*
 * A plain data holder for one term: its name, its start and end dates, several deadline dates,
 * audit fields, an enable flag and a state. The service and controller fill and read it. The
 * controller stores endDate one day later than the date the user entered and subtracts that day
 * again when reading. So the stored value is the day after the term's last day, and anything that
 * compares against endDate directly must allow for the shift.
 */
package com.norvarix.ms.edu.msedu.term.service;

import java.util.Date;

public class Term {
	/** 学期ID */
	private String termID;
	/** 学期名称 */
	private String termName;
	/** 学期开始时间 */
	private Date startDate;
	/** 学期结束时间 */
	private Date endDate;
	/** 作业提交截至时间 */
	private Date homeworkDeadline;
	/** 创建时间 */
	private Date createDate;
	/** 创建人 */
	private String createUser;
	/** 失效时间 */
	private Date invalidDate;
	/** 是否有效 */
	private Integer isEnable;
	/** 状态 */
	private Integer state;
	/** 成绩评分占比填写截至时间 */
	private Date scorePercentEndTime;
	/** 成绩公示截至时间 */
	private Date scoreEndTime;
	/** 学期类型 */
	private Integer schoolTerm;

	/**
	 * State value used to find the enabled term. The controller refuses to enable a term while any
	 * term already has this state, and getTermListByPlan uses it as the anchor for its date
	 * filter.
	 */
	public static final Integer STATE_OK=1;
	/**
	 * Every new term is forced to this state by TermServiceImpl.addTerm, whatever state the
	 * request carried. The term only becomes enabled through updateTermState.
	 */
	public static final Integer STATE_NO=0;
	
	public void setTermID(String termID){
		this.termID = termID;
	}
	public String getTermID(){
		return this.termID;
	}
	public void setTermName(String termName){
		this.termName = termName;
	}
	public String getTermName(){
		return this.termName;
	}
	public void setStartDate(Date startDate){
		this.startDate = startDate;
	}
	public Date getStartDate(){
		return this.startDate;
	}
	public void setEndDate(Date endDate){
		this.endDate = endDate;
	}
	public Date getEndDate(){
		return this.endDate;
	}
	public void setHomeworkDeadline(Date homeworkDeadline){
		this.homeworkDeadline = homeworkDeadline;
	}
	public Date getHomeworkDeadline(){
		return this.homeworkDeadline;
	}
	public void setCreateDate(Date createDate){
		this.createDate = createDate;
	}
	public Date getCreateDate(){
		return this.createDate;
	}
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}
	public String getCreateUser(){
		return this.createUser;
	}
	public void setInvalidDate(Date invalidDate){
		this.invalidDate = invalidDate;
	}
	public Date getInvalidDate(){
		return this.invalidDate;
	}
	public void setIsEnable(Integer isEnable){
		this.isEnable = isEnable;
	}
	public Integer getIsEnable(){
		return this.isEnable;
	}
	public void setState(Integer state){
		this.state = state;
	}
	public Integer getState(){
		return this.state;
	}
	public Date getScorePercentEndTime() {
		return scorePercentEndTime;
	}
	public void setScorePercentEndTime(Date scorePercentEndTime) {
		this.scorePercentEndTime = scorePercentEndTime;
	}
	public Date getScoreEndTime() {
		return scoreEndTime;
	}
	public void setScoreEndTime(Date scoreEndTime) {
		this.scoreEndTime = scoreEndTime;
	}
	public Integer getSchoolTerm() {
		return schoolTerm;
	}
	public void setSchoolTerm(Integer schoolTerm) {
		this.schoolTerm = schoolTerm;
	}


}
