/*
 * A view object that gathers the courses of a teaching plan together with four score totals for
 * display. Callers fill it with addCourse or setCourse and the score setters, then read it back
 * through the getters. No logic links the totals to the course list.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web.model;

import com.norvarix.ms.edu.msedu.course.service.Course;

import java.util.ArrayList;
import java.util.List;

/**教学计划中包含的课程详细信息的视图类
 * 
 *
 */
public class CourseDetail {
	/**
	 * Starts as an empty list, so addCourse works on a fresh object. After setCourse, addCourse
	 * appends to the list that was handed in, not to a copy.
	 */
	private List<Course> course=new ArrayList<Course>();
	/**
	 * All four totals start at zero rather than null, so an unset total reads as 0.
	 */
	private Double reqCourseScore=0D;
	private Double hasReqCourseScore=0D;
	private Double optCourseScore=0D;
	private Double hasOptCourseScore=0D;
	
	public List<Course> getCourse() {
		return course;
	}
	public void setCourse(List<Course> course) {
		this.course = course;
	}
	public void addCourse(Course course){
		this.course.add(course);
	}
	public Double getReqCourseScore() {
		return reqCourseScore;
	}
	public void setReqCourseScore(Double reqCourseScore) {
		this.reqCourseScore = reqCourseScore;
	}
	public Double getHasReqCourseScore() {
		return hasReqCourseScore;
	}
	public void setHasReqCourseScore(Double hasReqCourseScore) {
		this.hasReqCourseScore = hasReqCourseScore;
	}
	public Double getOptCourseScore() {
		return optCourseScore;
	}
	public void setOptCourseScore(Double optCourseScore) {
		this.optCourseScore = optCourseScore;
	}
	public Double getHasOptCourseScore() {
		return hasOptCourseScore;
	}
	public void setHasOptCourseScore(Double hasOptCourseScore) {
		this.hasOptCourseScore = hasOptCourseScore;
	}
}
