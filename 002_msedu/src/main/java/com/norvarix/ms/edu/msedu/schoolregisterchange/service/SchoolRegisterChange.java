/*
 * Carries one student-status change record between the controller, the service and the MyBatis
 * mapper, joining the student's status fields with the change's own type, date and remark. Related
 * rows appear twice: as key strings (departmentID, majorID, classInfoID, userID, crspEduPk) and as
 * nested objects (department, major, classInfo, gtEaUser, crspEdu). The class only stores values
 * and keeps no link between a key field and its nested object, so setting one leaves the other as
 * it was. Spring fills it from request parameters through the setters, and the getters feed the
 * JSON responses.
 */
package com.norvarix.ms.edu.msedu.schoolregisterchange.service;

import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.major.service.Major;

import java.util.Date;

/**
 * 功能：学籍异动信息
 */
public class SchoolRegisterChange {
    /**
     * 学籍信息id
     */
    private String stuID;

    /**
     * 准考证号
     */
    private String examineeNum;

    /**
     * 学号
     */
    private String stuNum;

    /**
     * 籍生类型
     */
    private String stuAdd;

    /**
     * 学制年限
     */
    private String yearPro;

    /**
     * 学习形式
     */
    private String learnModa;

    /**
     * 入校日期
     */
    private Date enrolDate;

    /**
     * 学籍状态
     */
    private String schState;

    /**
     * 学籍说明
     */
    private String schRemark;

    /**
     * 系部id
     */
    private String departmentID;

    /**
     * 专业id
     */
    private String majorID;

    /**
     * 外键
     */
    private String userID;

    /**
     * 班级id
     */
    private String classInfoID;

    /**
     * 异动类型
     */
    private String unusualType;

    /**
     * 异动日期
     */
    private Date unusualDate;

    /**
     * 异动说明
     */
    private String unusualRemark;

    /**
     * 创建账号id
     */
    private String createUser;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 无效时间
     */
    private Date invalidDate;

    /**
     * 状态 1 是有效,0 无效
     */
    private Integer state;

    /**
     * 是否在校
     */
    private String isAtSchool;

    /**
     * 生源渠道
     */
    private String originCode;

    /**
     * 籍贯
     */
    private String nativePlace;

    /**
     * 对应教育部专业
     */
    private String crspEduPk;

    /**
     * 户口地址
     */
    private String domicilePlace;

    /**
     * 个人信息(业务员信息)
     */
    private GtEaUser gtEaUser;

    /**
     * 系部
     */
    private Department department;

    /**
     * 班级
     */
    private ClassInfo classInfo;

    /**
     * 专业
     */
    private Major major;

    /**
     * 对应教育部专业
     */
    private CrspEdu crspEdu;

    /**
     * Its setter sits further down at setUnusualType. The controller documents unusualType as
     * required on add and update, but nothing in this class enforces it.
     */
    public String getUnusualType() {
        return unusualType;
    }

    /**
     * Holds the nested object, set separately from crspEduPk, so a null here does not mean
     * crspEduPk is null.
     */
    public CrspEdu getCrspEdu() { return crspEdu; }

    public void setCrspEdu(CrspEdu crspEdu) { this.crspEdu = crspEdu; }

    public String getDomicilePlace() {
        return domicilePlace;
    }

    public void setDomicilePlace(String domicilePlace) {
        this.domicilePlace = domicilePlace;
    }

    /**
     * Kept as a String, not a boolean, so whatever value the caller supplies is stored unchanged.
     */
    public String getIsAtSchool() {
        return isAtSchool;
    }

    public void setIsAtSchool(String isAtSchool) {
        this.isAtSchool = isAtSchool;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getNativePlace() { return nativePlace; }

    public void setNativePlace(String nativePlace) { this.nativePlace = nativePlace; }

    public String getCrspEduPk() {
        return crspEduPk;
    }

    public void setCrspEduPk(String crspEduPk) {
        this.crspEduPk = crspEduPk;
    }

    /**
     * stuID is the key the controller marks as required on add and update, and the id the
     * read-by-id endpoint passes along. The setter accepts null or empty values without checks.
     */
    public void setStuID(String stuID) {
        this.stuID = stuID;
    }

    public String getStuID() {
        return stuID;
    }

    public void setExamineeNum(String examineeNum) {
        this.examineeNum = examineeNum;
    }

    public String getExamineeNum() {
        return examineeNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public String getStuNum() {
        return stuNum;
    }

    public void setStuAdd(String stuAdd) {
        this.stuAdd = stuAdd;
    }

    public String getStuAdd() {
        return stuAdd;
    }

    public void setYearPro(String yearPro) {
        this.yearPro = yearPro;
    }

    public String getYearPro() {
        return yearPro;
    }

    public String getLearnModa() {
        return learnModa;
    }

    public void setLearnModa(String learnModa) {
        this.learnModa = learnModa;
    }

    public void setUnusualType(String unusualType) {
        this.unusualType = unusualType;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object show through
     * this field. The same holds for every Date field in this class.
     */
    public void setEnrolDate(Date enrolDate) {
        this.enrolDate = enrolDate;
    }

    public Date getEnrolDate() {
        return enrolDate;
    }

    /**
     * gtEaUser, department, classInfo and major are plain holders that stay null until something
     * sets them.
     */
    public GtEaUser getGtEaUser() {
        return gtEaUser;
    }

    public void setGtEaUser(GtEaUser gtEaUser) {
        this.gtEaUser = gtEaUser;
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

    public Major getMajor() {
        return major;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public void setSchState(String schState) {
        this.schState = schState;
    }

    public String getSchState() {
        return schState;
    }

    public void setSchRemark(String schRemark) {
        this.schRemark = schRemark;
    }

    public String getSchRemark() {
        return schRemark;
    }

    /**
     * departmentID, majorID, classInfoID and userID hold keys only; changing one does not update
     * the matching nested object.
     */
    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setMajorID(String majorID) {
        this.majorID = majorID;
    }

    public String getMajorID() {
        return majorID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setClassInfoID(String classInfoID) {
        this.classInfoID = classInfoID;
    }

    public String getClassInfoID() {
        return classInfoID;
    }

    /**
     * unusualDate is marked required by the controller. Spring converts the request string into
     * this Date during binding, so a value it cannot convert fails there, before the service is
     * called.
     */
    public void setUnusualDate(Date unusualDate) {
        this.unusualDate = unusualDate;
    }

    public Date getUnusualDate() {
        return unusualDate;
    }

    public void setUnusualRemark(String unusualRemark) {
        this.unusualRemark = unusualRemark;
    }

    public String getUnusualRemark() {
        return unusualRemark;
    }

    /**
     * createUser and createDate are not among the controller's documented parameters, yet request
     * binding can still set them because public setters exist.
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * invalidDate pairs with the mapper's delete, which takes an invalidDate together with the ids
     * it marks.
     */
    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    /**
     * state is an Integer, so null is a third possible value besides the 1 (valid) and 0 (invalid)
     * named in its field comment; nothing here checks the range.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getState() {
        return state;
    }

}
