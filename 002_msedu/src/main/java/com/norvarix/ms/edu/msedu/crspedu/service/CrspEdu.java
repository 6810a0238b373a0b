/*
 * Plain data holder for one record, carried from request binding in the controller through the
 * service to the mapper and back. It has no behaviour beyond getters and setters. On add, the
 * controller fills createUserId, createDate and isEnable, and the service then fills scopeCode
 * from the user-centre organization it creates. The controller's listing fills adminUsersName from
 * that organization's admins.
 */
package com.norvarix.ms.edu.msedu.crspedu.service;

import java.util.Date;

public class CrspEdu {
	// 函数点与教学点实体主键
	private String crspEduPk;

	// 函数点与教学点名称
	private String crspEduTitle;

	/**
	 * Sent to the user centre as the organization code on add and update; the controller's add is
	 * rejected when a listing filtered by this code returns any row.
	 */
	private String crspEduCode;

	private String belongInEnterprise;

	// 通信地址
	private String address;

	// 邮编
	private String zipCode;

	private String districtNum;

	// 联系方式座机
	private String phoneNum;

	// 联系方式手机
	private String mobileNum;

	// 联系人
	private String contactPerson;

	// 教学或函授点类型 1.函授点 2.教学点
	private String crspEduType;

	// 创建时间
	private Date createDate;

	// 失效时间
	private Date invalidDate;

	// 创建人用户ID
	private String createUserId;

	// 是否启用
	private Integer isEnable;

	/**
	 * Scope code of the paired user-centre organization, written just after the insert on add;
	 * update and delete use it to find that organization and skip that step when it is null or
	 * empty.
	 */
	private String scopeCode;
	
	// 经度
	private String longitude;
	// 纬度
	private String latitude;
	
	// 管理员名称
	private String adminUsersName;

	/**
	 * Integer codes matching the values documented for crspEduType, which is held as a String, so
	 * comparing them needs a conversion.
	 */
	public static final int TYPE_CRSP = 1;
	// 教学点
	public static final int TYPE_EDU = 2;

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getCrspEduCode() {
		return crspEduCode;
	}

	public void setCrspEduCode(String crspEduCode) {
		this.crspEduCode = crspEduCode;
	}

	public String getBelongInEnterprise() {
		return belongInEnterprise;
	}

	public void setBelongInEnterprise(String belongInEnterprise) {
		this.belongInEnterprise = belongInEnterprise;
	}

	public String getDistrictNum() {
		return districtNum;
	}

	public void setDistrictNum(String districtNum) {
		this.districtNum = districtNum;
	}

	/**
	 * The controller's add sets this to Constants.IS_ENABLE_Y before saving.
	 */
	public Integer getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setInvalidDate(Date invalidDate) {
		this.invalidDate = invalidDate;
	}

	public Date getInvalidDate() {
		return invalidDate;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCrspEduPk(String crspEduPk) {
		this.crspEduPk = crspEduPk;
	}

	public String getCrspEduPk() {
		return crspEduPk;
	}

	public void setCrspEduTitle(String crspEduTitle) {
		this.crspEduTitle = crspEduTitle;
	}

	public String getCrspEduTitle() {
		return crspEduTitle;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getCrspEduType() {
		return crspEduType;
	}

	public void setCrspEduType(String crspEduType) {
		this.crspEduType = crspEduType;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public String getAdminUsersName() {
		return adminUsersName;
	}

	public void setAdminUsersName(String adminUsersName) {
		this.adminUsersName = adminUsersName;
	}
}
