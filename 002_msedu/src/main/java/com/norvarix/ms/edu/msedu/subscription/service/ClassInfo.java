/*
 * Holds one class name, carried inside a Subscription as its classInfo.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

public class ClassInfo {//班级信息
	private String claName;//班级名称

	public String getClaName() {
		return claName;
	}

	public void setClaName(String claName) {
		this.claName = claName;
	}
	
}
