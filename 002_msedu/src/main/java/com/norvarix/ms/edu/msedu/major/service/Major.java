/*
 * Mutable data holder for one major: identity, department link, teaching and score settings, fees,
 * lifecycle fields and display text. Instances go from MajorServiceImpl to MajorDao on add and
 * update, and come back from getMajor and the two list queries. Each field has a plain getter and
 * setter with no checks, so any value, including null for object fields, is stored as given.
 */
package com.norvarix.ms.edu.msedu.major.service;

import java.util.Date;

public class Major {
    /**
     * Integer codes for two major types; nothing in this class reads them, and the majorType field
     * itself holds a String.
     */
    public static final int MAJOR_TYPE_HISTORY = 1;
    public static final int MAJOR_TYPE_SCIENCE = 2;
    /**
     * Nothing here generates values, so a new Major has null in every String, Double and Date
     * field until a setter runs.
     */
    private String majorId;
    private String departmentId;
    private String teachType;
    private String majorTitle;
    private String majorCode;
    private String majorType;
    private String majorLevel;
    private String majorDesc;
    /**
     * Scores and fees use boxed Double, so an unset value stays null rather than 0.0, and code
     * that unboxes them must check for null first.
     */
    private Double totalScore;
    private Double requireCourseScore;
    private Double selectCourseScore;
    private String schoolLength;
    /**
     * Primitive int fields such as termNum, isEnable, state, orderID and stuNum default to 0 and
     * can never be null, so a stored 0 cannot be told apart from a value that was never set.
     */
    private int termNum;
    private Double tuitionFees;
    private int isEnable;
    /**
     * Stays null unless a caller sets it; nothing in this class stamps the current time.
     */
    private Date createDate;
    private String createUser;
    /**
     * Separate from the Date that MajorServiceImpl.deleteMajor creates, which reaches the DAO as
     * its own argument rather than through this field.
     */
    private Date invalidDate;
    private int state;
    private String majorPhoto;
    private String majorDetail;
    private String entryNotice;
    private String examGraduate;
    /**
     * Has its own setter beside departmentId, and nothing here keeps the name and the id
     * consistent with each other.
     */
    private String departmentName;

    /**
     * The orderID and stuNum fields are declared below their accessors; Java allows fields
     * anywhere in the class body, so this order has no effect.
     */
    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    private int orderID;

    public int getStuNum() {
        return stuNum;
    }

    public void setStuNum(int stuNum) {
        this.stuNum = stuNum;
    }

    private int stuNum;

    public String getExamGraduate() {
        return examGraduate;
    }

    public void setExamGraduate(String examGraduate) {
        this.examGraduate = examGraduate;
    }

    public String getTeachType() {
        return teachType;
    }

    public void setTeachType(String teachType) {
        this.teachType = teachType;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }

    public String getMajorDetail() {
        return majorDetail;
    }

    public void setMajorDetail(String majorDetail) {
        this.majorDetail = majorDetail;
    }

    public String getEntryNotice() {
        return entryNotice;
    }

    public void setEntryNotice(String entryNotice) {
        this.entryNotice = entryNotice;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getMajorType() {
        return majorType;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getMajorDesc() {
        return majorDesc;
    }

    public void setMajorDesc(String majorDesc) {
        this.majorDesc = majorDesc;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getMajorLevel() {
        return majorLevel;
    }

    public void setMajorLevel(String majorLevel) {
        this.majorLevel = majorLevel;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    public Double getRequireCourseScore() {
        return requireCourseScore;
    }

    public void setRequireCourseScore(Double requireCourseScore) {
        this.requireCourseScore = requireCourseScore;
    }

    public Double getSelectCourseScore() {
        return selectCourseScore;
    }

    public void setSelectCourseScore(Double selectCourseScore) {
        this.selectCourseScore = selectCourseScore;
    }

    public String getSchoolLength() {
        return schoolLength;
    }

    public void setSchoolLength(String schoolLength) {
        this.schoolLength = schoolLength;
    }

    public int getTermNum() {
        return termNum;
    }

    public void setTermNum(int termNum) {
        this.termNum = termNum;
    }

    public Double getTuitionFees() {
        return tuitionFees;
    }

    public void setTuitionFees(Double tuitionFees) {
        this.tuitionFees = tuitionFees;
    }

    /**
     * Returns the raw int, and the class gives no meaning to particular values.
     */
    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    /**
     * Plain int with no range check; whatever is set is returned unchanged.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }
}
