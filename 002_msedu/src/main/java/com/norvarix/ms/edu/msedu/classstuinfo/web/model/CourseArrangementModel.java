/*
 * Groups CourseArrangement entries into three lists for AM, PM and Night. Each list starts empty
 * and non-null.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web.model;

import java.util.ArrayList;
import java.util.List;

public class CourseArrangementModel {
	/**
	 * Getters return the live list, so callers may add entries directly, and setters replace the
	 * reference with whatever list is passed, including null.
	 */
	private List<CourseArrangement> am = new ArrayList<CourseArrangement>();
	private List<CourseArrangement> pm = new ArrayList<CourseArrangement>();
	private List<CourseArrangement> night = new ArrayList<CourseArrangement>();

	public List<CourseArrangement> getAm() {
		return am;
	}
	public void setAm(List<CourseArrangement> am) {
		this.am = am;
	}
	public List<CourseArrangement> getPm() {
		return pm;
	}
	public void setPm(List<CourseArrangement> pm) {
		this.pm = pm;
	}
	public List<CourseArrangement> getNight() {
		return night;
	}
	public void setNight(List<CourseArrangement> night) {
		this.night = night;
	}
}
