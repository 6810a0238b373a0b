/*
 * Carries a class's ID together with its display name, a plain holder with no checks on either
 * field.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

public class ClassInfo {

	private String classInfoID;
	//班级（所属班级)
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
