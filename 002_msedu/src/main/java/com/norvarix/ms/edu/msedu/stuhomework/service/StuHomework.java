/*
 * Holds one scored homework entry: its ID, title, time of scoring, numeric score and the ID of the
 * class enrolment row it belongs to. Plain getters and setters let the mapper fill and read it,
 * and score stays null when unset because it is a boxed Double.
 */
package com.norvarix.ms.edu.msedu.stuhomework.service;

import java.util.Date;

public class StuHomework {

	private String stuScoreID;

	private String title;

	private Date scoreTime;

	private Double score;

	private String classStuInfoID;

	public void setStuScoreID(String stuScoreID) {
		this.stuScoreID=stuScoreID;
	}

	public String getStuScoreID() {
		return this.stuScoreID;
	}

	public void setTitle(String title) {
		this.title=title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setScoreTime(Date scoreTime) {
		this.scoreTime=scoreTime;
	}

	public Date getScoreTime() {
		return this.scoreTime;
	}

	public void setScore(Double score) {
		this.score=score;
	}

	public Double getScore() {
		return this.score;
	}

	public void setClassStuInfoID(String classStuInfoID) {
		this.classStuInfoID=classStuInfoID;
	}

	public String getClassStuInfoID() {
		return this.classStuInfoID;
	}



}
