/*
 * Holds only the creator's name, through a getter and setter.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

public class User {//创建人
	private String name;//姓名

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
