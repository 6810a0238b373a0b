/*
 * Mutable bean for one course record: two identifiers, a name, a teacher-names text, creation and
 * invalidation dates, a creator, an enable flag, a state, net-course name and type, and a pass
 * marker. Two int constants give course type codes 1 and 2, and two string constants give optional
 * and required type codes. The shown fields do not tie to either constant set. CourseDao and
 * CourseService move this object in and out.
 */
package com.norvarix.ms.edu.msedu.course.service;

import java.util.Date;

public class Course {
	/**
	 * These int codes are separate from the string type codes below, so a value from one set never
	 * equals a value from the other.
	 */
	public static final int COURSE_TYPE_HISTORY=1;
	public static final int COURSE_TYPE_SCIENCE=2;

//	COURSE_TYPE_1=选修课程，COURSE_TYPE_2,必修课程
	public static final String COURSE_OPT_TYPE="COURSE_TYPE_1";
	public static final String COURSE_REQ_TYPE="COURSE_TYPE_2";
	private java.lang.String  eduCourseID;
	private java.lang.String  courseID;
	private java.lang.String  courseName;
	/**
	 * A single string; no splitting into individual teachers happens here.
	 */
	private java.lang.String  teacherNames;
	/**
	 * Dates are stored by reference, so the getters return the same mutable Date objects, and
	 * changing one changes this course.
	 */
	private java.util.Date createDate;
	private java.util.Date  invalidDate;
	private java.lang.String  createUser;
	/**
	 * Boxed Integers that are null until set; unboxing an unset value throws NullPointerException.
	 */
	private java.lang.Integer  isEnable;
	private java.lang.Integer  state;
	private String netCourseName;
    private String netCourseType;
    /**
     * Null until set, unlike ClassStuInfoModel whose hasPass starts at "HAS_PASS_FALSE".
     */
    private String hasPass;

	public String getHasPass() {
		return hasPass;
	}

	public void setHasPass(String hasPass) {
		this.hasPass = hasPass;
	}

	public String getNetCourseName() {
		return netCourseName;
	}

	public void setNetCourseName(String netCourseName) {
		this.netCourseName = netCourseName;
	}

	public String getNetCourseType() {
		return netCourseType;
	}

	public void setNetCourseType(String netCourseType) {
		this.netCourseType = netCourseType;
	}

	public void setEduCourseID(java.lang.String  eduCourseID){
		this.eduCourseID=eduCourseID;
	}
	public java.lang.String getEduCourseID() {
	    return eduCourseID;
	}
	public void setCourseID(java.lang.String  courseID){
		this.courseID=courseID;
	}
	public java.lang.String getCourseID() {
	    return courseID;
	}
	public void setCourseName(java.lang.String  courseName){
		this.courseName=courseName;
	}
	public java.lang.String getCourseName() {
	    return courseName;
	}
	public void setTeacherNames(java.lang.String  teacherNames){
		this.teacherNames=teacherNames;
	}
	public java.lang.String getTeacherNames() {
	    return teacherNames;
	}
	public void setCreateDate(java.util.Date createDate){
		this.createDate=createDate;
	}
	public java.util.Date getCreateDate() {
	    return createDate;
	}
	public void setInvalidDate(java.util.Date  invalidDate){
		this.invalidDate=invalidDate;
	}
	public java.util.Date getInvalidDate() {
	    return invalidDate;
	}
	public void setCreateUser(java.lang.String  createUser){
		this.createUser=createUser;
	}
	public java.lang.String getCreateUser() {
	    return createUser;
	}
	public void setIsEnable(java.lang.Integer  isEnable){
		this.isEnable=isEnable;
	}
	public java.lang.Integer getIsEnable() {
	    return isEnable;
	}
	public void setState(java.lang.Integer  state){
		this.state=state;
	}
	public java.lang.Integer getState() {
	    return state;
	}
}
