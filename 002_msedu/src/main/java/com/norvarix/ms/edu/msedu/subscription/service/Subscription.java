/*
 * Holds one signing record as it moves between the controller, the service and the MyBatis mapper,
 * with plain getters and setters and no logic of its own. Flat fields hold the record's own values
 * and keys. The User, Department, ClassInfo, Major, SchoolStatus and CrspEdu fields hold related
 * objects, each a separate holder rather than a flat column. The controller's add, update, get and
 * list paths all bind, pass or return this type.
 */
package com.norvarix.ms.edu.msedu.subscription.service;

import java.util.Date;

/**
 * 签约管理。
 */
public class Subscription {

	/**
	 * The controller's add path never sets this key. The update endpoint documents it as a bound
	 * query parameter.
	 */
	private String contractid;//签约信息编号
	
	private String stuID;//学号
	
	private String contactNum;//联系电话
	
	/**
	 * Campus key as sent by the client; the campus title is held separately in crspEdu.
	 */
	private String crspEduPk;//校区
	
	private String stuInst;//指导老师

	private Date signingTime;//签约时间
	
	private String contUnti;//签约单位
	
	private String contRemark;//备注（必填项）
	
	/**
	 * Overwritten with the server time on add, so a createDate sent by the client is ignored
	 * there.
	 */
	private Date createDate;//创建时间
	
	/**
	 * Filled from the authService.USERID request header on add, overwriting any value bound from
	 * the request.
	 */
	private String createUserId;//创建人ID--创建该【签约管理】的用户(员工)
	
	/**
	 * Deletion hands the DAO CoreUtils.ACTIVE_NO as the new state and the current time as the
	 * deletion time. Add sets state to CoreUtils.ACTIVE_YES.
	 */
	private Date invalidDate;//无效化时间

	
//	状态 1有效|2无效
	private int state;

	private User user;//创建人
	
	private Department department;//部门
	
	private ClassInfo classInfo;//班级信息
	
	private Major major;//专业
	
	private SchoolStatus schoolStatus;//学籍状态
	
	private CrspEdu crspEdu;//校区
	
	

	public CrspEdu getCrspEdu() {
		return crspEdu;
	}
	public void setCrspEdu(CrspEdu crspEdu) {
		this.crspEdu = crspEdu;
	}
	public SchoolStatus getSchoolStatus() {
		return schoolStatus;
	}
	public void setSchoolStatus(SchoolStatus schoolStatus) {
		this.schoolStatus = schoolStatus;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public String getCreateUserId() {
		return createUserId;
	}
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
	public Date getInvalidDate() {
		return invalidDate;
	}
	public void setInvalidDate(Date invalidDate) {
		this.invalidDate = invalidDate;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public Major getMajor() {
		return major;
	}
	public void setMajor(Major major) {
		this.major = major;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public Department getDepartment() {
		return department;
	}
	public void setDepartment(Department department) {
		this.department = department;
	}
	public ClassInfo getClassInfo() {
		return classInfo;
	}
	public void setClassInfo(ClassInfo classInfo) {
		this.classInfo = classInfo;
	}
	public void setContractid(String contractid) {
		this.contractid = contractid;
	}
	public String getContractid() {
		return contractid;
	}
	
	public void setStuID(String stuID) {
		this.stuID = stuID;
	}
	public String getStuID() {
		return stuID;
	}
	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}
	public String getContactNum() {
		return contactNum;
	}
	public String getCrspEduPk() {
		return crspEduPk;
	}
	public void setCrspEduPk(String crspEduPk) {
		this.crspEduPk = crspEduPk;
	}
	public void setStuInst(String stuInst) {
		this.stuInst = stuInst;
	}
	public String getStuInst() {
		return stuInst;
	}
	public void setSigningTime(Date signingTime) {
		this.signingTime = signingTime;
	}
	public Date getSigningTime() {
		return signingTime;
	}
	public void setContUnti(String contUnti) {
		this.contUnti = contUnti;
	}
	public String getContUnti() {
		return contUnti;
	}
	public void setContRemark(String contRemark) {
		this.contRemark = contRemark;
	}
	public String getContRemark() {
		return contRemark;
	}
}
