/*
 * Holds a learning-duration message that LearnDurationReceiver reads from JSON. The receiver uses
 * only userID, courseID and thisLearnTime. The other fields are plain properties, and the nested
 * learningObject groups a duration with a source type and a terminal code.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.synclearntime;

public class LearnDurationMessage {

	private String userID;
	private String loginID;
	private String courseID;
	private String coursewareID;
	private String userCourseID;
	private Double learningCourseProgress;
	private Boolean coursePassed;
	private Double learningHour;
	/**
	 * The field shares its name with its nested type, so references to learningObject inside this
	 * class resolve by context to either the field or the type.
	 */
	private learningObject learningObject;
	private Long currentLearnTime;
	/**
	 * The receiver adds this value to each matched record's stored total. When it is null, nothing
	 * is updated.
	 */
	private Long thisLearnTime;

	// 学习时长数据
	public void setLearningObject(long duration, int sourceType, int terminal){
		// Convenience overload that always builds a new learningObject from the three values,
		// replacing any existing one rather than editing it.
		this.setLearningObject(new learningObject(duration, sourceType, terminal));
	}

	public Long getThisLearnTime() {
		return thisLearnTime;
	}

	public void setThisLearnTime(Long thisLearnTime) {
		this.thisLearnTime = thisLearnTime;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getCourseID() {
		return courseID;
	}

	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}

	public String getCoursewareID() {
		return coursewareID;
	}

	public void setCoursewareID(String coursewareID) {
		this.coursewareID = coursewareID;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public learningObject getLearningObject() {
		return learningObject;
	}

	/**
	 * This one-argument form is the setter that JSON binding can use for the learningObject
	 * property, since the three-argument overload does not have a bean setter's shape.
	 */
	public void setLearningObject(learningObject learningObject) {
		this.learningObject = learningObject;
	}

	public Boolean getCoursePassed() {
		return coursePassed;
	}

	public void setCoursePassed(Boolean coursePassed) {
		this.coursePassed = coursePassed;
	}

	public Double getLearningHour() {
		return learningHour;
	}

	public void setLearningHour(Double learningHour) {
		this.learningHour = learningHour;
	}

	public Double getLearningCourseProgress() {
		return learningCourseProgress;
	}

	public void setLearningCourseProgress(Double learningCourseProgress) {
		this.learningCourseProgress = learningCourseProgress;
	}

	public String getUserCourseID() {
		return userCourseID;
	}

	public void setUserCourseID(String userCourseID) {
		this.userCourseID = userCourseID;
	}

	public Long getCurrentLearnTime() {
		return currentLearnTime;
	}

	public void setCurrentLearnTime(Long currentLearnTime) {
		this.currentLearnTime = currentLearnTime;
	}

	/**
	 * It is static and public with a no-argument constructor, so JSON binding can create it
	 * without an outer instance and then fill it through the setters.
	 */
	public static class learningObject {
		
		public learningObject() {}

		public learningObject(long duration, int sourceType, int terminal) {
			this.duration=duration;
			this.sourceType=sourceType;
			this.terminal=terminal;
		}
		private long duration;
		private int sourceType;
		private int terminal;

		public long getDuration() {
			return duration;
		}

		public void setDuration(long duration) {
			this.duration = duration;
		}

		public int getSourceType() {
			return sourceType;
		}

		public void setSourceType(int sourceType) {
			this.sourceType = sourceType;
		}

		public int getTerminal() {
			return terminal;
		}

		public void setTerminal(int terminal) {
			this.terminal = terminal;
		}
	}
}
