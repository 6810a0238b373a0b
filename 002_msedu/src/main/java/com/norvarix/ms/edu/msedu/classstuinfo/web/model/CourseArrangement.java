/*
 * Mutable bean for one scheduled teaching session: class, course, teacher, location, date, time
 * slot, section number, learning hours, start and end times, a preformatted date string and an
 * edit flag. Three string constants name the AM, PM and Night slots. Nothing here checks that
 * timeSlot holds one of them. Getters and setters only store and return values.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web.model;

import java.util.Date;

public class CourseArrangement {

	/**
	 * Values are compared as exact strings, and NIGHT is "Night" in mixed case unlike the other
	 * two, so a test against "NIGHT" would not match.
	 */
	public static final String AM = "AM";
	public static final String PM = "PM";
	public static final String NIGHT = "Night";

	private String classCourseID;
	private String location;
	private String teacherID;
	private String teacherName;
	private String faceCourseID;
	private String faceCourseName;
	/**
	 * trainingDate and trainingDateStr are independent fields, and setting one never updates the
	 * other, so callers that fill both must keep them consistent.
	 */
	private java.util.Date trainingDate;
	private java.lang.String timeSlot;
	private java.lang.Integer courseSectionSer;
	/**
	 * Boxed Double, so fractional hours such as 1.5 are allowed; it is null until set.
	 */
	private java.lang.Double learningHour;
	/**
	 * Start and end times are plain strings with no parsing, format check or start-before-end
	 * check.
	 */
	private String startTime;
	private String endTime;
	private String classID;

	private String trainingDateStr;

	/**
	 * Boxed Boolean that is null until set, so using getIsCanEdit() directly in an if condition
	 * throws NullPointerException on an unset instance.
	 */
	private Boolean isCanEdit;

	public void setClassCourseID(String classCourseID) {
		this.classCourseID = classCourseID;
	}

	public String getClassCourseID() {
		return classCourseID;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setTeacherID(String teacherID) {
		this.teacherID = teacherID;
	}

	public String getTeacherID() {
		return teacherID;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setFaceCourseID(String faceCourseID) {
		this.faceCourseID = faceCourseID;
	}

	public String getFaceCourseID() {
		return faceCourseID;
	}

	public void setFaceCourseName(String faceCourseName) {
		this.faceCourseName = faceCourseName;
	}

	public String getFaceCourseName() {
		return faceCourseName;
	}

	public void setTrainingDate(java.util.Date trainingDate) {
		this.trainingDate = trainingDate;
	}

	public java.util.Date getTrainingDate() {
		return trainingDate;
	}

	public void setTimeSlot(java.lang.String timeSlot) {
		this.timeSlot = timeSlot;
	}

	public java.lang.String getTimeSlot() {
		return timeSlot;
	}

	public void setCourseSectionSer(java.lang.Integer courseSectionSer) {
		this.courseSectionSer = courseSectionSer;
	}

	public java.lang.Integer getCourseSectionSer() {
		return courseSectionSer;
	}

	public void setLearningHour(java.lang.Double learningHour) {
		this.learningHour = learningHour;
	}

	public java.lang.Double getLearningHour() {
		return learningHour;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public String getClassID() {
		return classID;
	}

	public String getTrainingDateStr() {
		return trainingDateStr;
	}

	public void setTrainingDateStr(String trainingDateStr) {
		this.trainingDateStr = trainingDateStr;
	}

	public Boolean getIsCanEdit() {
		return isCanEdit;
	}

	public void setIsCanEdit(Boolean isCanEdit) {
		this.isCanEdit = isCanEdit;
	}
}
