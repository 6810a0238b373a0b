/*
 * Holds one make-up exam score record, linked to a class-student relationship through
 * classStuInfoID. Its ID field is stuScoreID, while the DAO's lookup parameter is called
 * stuExamID.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import java.util.Date;

public class StuExam {
	
	private String stuScoreID;
	
	private String title;
	
	private Date scoreTime;
	
	private Integer hasReexamine;

	/**
	 * An Integer here, while ClassStuInfo keeps its pass state as HAS_PASS strings, so values
	 * cannot be copied between the two types directly.
	 */
	private Integer hasPass;
	
	private Double score;
	
	private String classStuInfoID;

	public void setStuScoreID(String stuScoreID) {
		this.stuScoreID = stuScoreID;
	}

	public String getStuScoreID() {
		return stuScoreID;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	
	public void setScoreTime(Date scoreTime) {
		this.scoreTime = scoreTime;
	}

	public Date getScoreTime() {
		return scoreTime;
	}
	
	public void setHasReexamine(Integer hasReexamine) {
		this.hasReexamine = hasReexamine;
	}

	public Integer getHasReexamine() {
		return hasReexamine;
	}
	
	public void setHasPass(Integer hasPass) {
		this.hasPass = hasPass;
	}

	public Integer getHasPass() {
		return hasPass;
	}
	
	public void setScore(Double score) {
		this.score = score;
	}

	public Double getScore() {
		return score;
	}
	
	public void setClassStuInfoID(String classStuInfoID) {
		this.classStuInfoID = classStuInfoID;
	}

	public String getClassStuInfoID() {
		return classStuInfoID;
	}
	
}
