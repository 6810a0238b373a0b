/*
 * Holds one student number, carried inside a Subscription separately from its own stuID field.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

/**
 * 用于 校方信息中的学生信息  在签约管理中关联起来
 */
public class SchoolStatus {// 学籍状态

	private String stuNum;//学号
	
	public String getStuNum() {
		return stuNum;
	}
	public void setStuNum(String stuNum) {
		this.stuNum = stuNum;
	}
}
