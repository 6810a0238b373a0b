/*
 * Class record carried between the web layer and the MyBatis mapper. Plain fields hold the class's
 * own values. department, major and crspEdu hold related objects, and headMasterList holds linked
 * head-teacher entries. userIDs carries a set of user ids alongside the record. Every field has a
 * getter and a setter, and no method holds any logic.
 */
package com.norvarix.ms.edu.msedu.classinfo.service;

import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.major.service.Major;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 班级信息实体类
 */
public class ClassInfo {
    //班级主键id
    private String classInfoID;
    //学院
    private String departmentID;
    //专业
    private String majorID;
    //班级名称
    private String claName;
    //年级
    private String grade;
    //班级号
    private String claNum;
    //班级规模
    private String claSize;
    //班级说明
    private String claIns;
    //创建时间
    private Date createDate;
    //创建人
    private String createUser ;
    //失效时间
    private Date invalidDate;
    //是否禁用
    private int isEnable;
    //关联函授站id
    private String crspEduPK;
    //学习类型
    private String scopeCode;
    //册数
    private Integer termNum;


    /**
     * These hold full related records next to the id fields departmentID, majorID and crspEduPK.
     * Nothing in this class keeps the objects and the ids in step.
     */
    private Department department;
    private Major major;
    private CrspEdu crspEdu;

    //关联班级表中勾选的多个班主任
    private List<HeadMaster> headMasterList = Collections.emptyList();


    /**
     * This has no default, so it stays null unless bound or set; readers must check before
     * iterating.
     */
    private String[] userIDs;

    /**
     * The value is an Integer, so null means unset, and unboxing a null value to int throws
     * NullPointerException.
     */
    public Integer getTermNum() {
        return termNum;
    }

    public void setTermNum(Integer termNum) {
        this.termNum = termNum;
    }

    /**
     * Until a setter replaces it, this returns the shared immutable empty list. Callers can
     * iterate it without a null check, but add throws UnsupportedOperationException.
     */
    public List<HeadMaster> getHeadMasterList() {
        return headMasterList;
    }

    public void setHeadMasterList(List<HeadMaster> headMasterList) {
        this.headMasterList = headMasterList;
    }

    public String[] getUserIDs() {
        return userIDs;
    }

    public void setUserIDs(String[] userIDs) {
        this.userIDs = userIDs;
    }

    public CrspEdu getCrspEdu() {
        return crspEdu;
    }

    public void setCrspEdu(CrspEdu crspEdu) {
        this.crspEdu = crspEdu;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getMajorID() {
        return majorID;
    }

    public void setMajorID(String majorID) {
        this.majorID = majorID;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * This is a primitive, so an unset value reads 0, which is neither of the Constants codes 1
     * and 2.
     */
    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getCrspEduPK() {
        return crspEduPK;
    }

    public void setCrspEduPK(String crspEduPK) {
        this.crspEduPK = crspEduPK;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    public Major getMajor() {
        return major;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public String getClassInfoID() {
        return classInfoID;
    }

    public void setClassInfoID(String classInfoID) {
        this.classInfoID = classInfoID;
    }

    public void setClaName(String claName) {
        this.claName = claName;
    }

    public String getClaName() {
        return claName;
    }

    public void setClaNum(String claNum) {
        this.claNum = claNum;
    }

    public String getClaNum() {
        return claNum;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setClaSize(String claSize) {
        this.claSize = claSize;
    }

    public String getClaSize() {
        return claSize;
    }

    public void setClaIns(String claIns) {
        this.claIns = claIns;
    }

    public String getClaIns() {
        return claIns;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Department getDepartment() {
        return department;
    }

    public String getScopeCode() {
        return scopeCode;
    }

    public void setScopeCode(String scopeCode) {
        this.scopeCode = scopeCode;
    }
}
