/*
 * Holds a class's id and name as a plain mutable bean, referenced from CourseArrangement through
 * its classinfo field.
 */
package com.norvarix.ms.edu.msedu.coursearrangement.service;

public class ClassInfo {
    private String classInfoID;
	private String clsName;
	public String getClassInfoID() {
		return classInfoID;
	}
	public void setClassInfoID(String classInfoID) {
		this.classInfoID = classInfoID;
	}
	public String getClsName() {
		return clsName;
	}
	public void setClsName(String clsName) {
		this.clsName = clsName;
	}
	
}
