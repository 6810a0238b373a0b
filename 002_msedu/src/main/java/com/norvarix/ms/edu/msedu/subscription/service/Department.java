/*
 * Holds only a department's name, through a getter and setter.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

public class Department {//系部
	private String departmentName;//系部名称

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	
}
