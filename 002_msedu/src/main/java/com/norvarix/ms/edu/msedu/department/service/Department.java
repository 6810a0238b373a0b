/*
 * Mutable bean for one department: name, enrolment code, remark, intro, creator, creation time and
 * an isEnable flag, with a getter and setter per field. The only constant is the active value 1.
 */
package com.norvarix.ms.edu.msedu.department.service;

import java.util.Date;

/**
 * A department (系部). Deleting sets isEnable to 2 and records the time in the table.
 */
public class Department {

	/** 有效 */
	public static final Integer IS_ENABLE_ACTIVE = 1;

	/**
	 * A String id that nothing here generates or checks; it stays null until set.
	 */
	private String departmentId;
	private String departmentName;
	/** 专业招生代码 */
	private String enrolmentCode;
	private String remark;
	private String departmentIntro;
	private String createUser;
	/**
	 * The getter returns the held Date itself, so changes made through it affect this department.
	 */
	private Date createDate;
	/**
	 * Compare with IS_ENABLE_ACTIVE using equals: both are Integer objects, and == holds only when
	 * both come from the Integer.valueOf cache.
	 */
	private Integer isEnable;

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getEnrolmentCode() {
		return enrolmentCode;
	}

	public void setEnrolmentCode(String enrolmentCode) {
		this.enrolmentCode = enrolmentCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDepartmentIntro() {
		return departmentIntro;
	}

	public void setDepartmentIntro(String departmentIntro) {
		this.departmentIntro = departmentIntro;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}
}
