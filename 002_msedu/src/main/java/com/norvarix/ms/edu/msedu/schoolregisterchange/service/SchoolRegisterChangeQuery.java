/*
 * Holds the filters for listing student-status change records. The controller binds it from
 * request parameters, and it reaches the mapper as the parameter named query. Paging settings and
 * the result list live in the Query base class, and the controller stores the mapper's rows back
 * into this same object before returning it. Each filter is an optional field that stays null when
 * its parameter is absent.
 */
package com.norvarix.ms.edu.msedu.schoolregisterchange.service;

import com.goldgov.kcloud.core.service.Query;

import java.util.Date;

/**
 * The type argument ties setResultList to lists of SchoolRegisterChange, which is what the
 * controller passes in.
 */
public class SchoolRegisterChangeQuery extends Query<SchoolRegisterChange> {

    /**
     * 查询姓名
     */
    private String searchName;

    /**
     * 查询学号
     */
    private String searchStuNum;

    /**
     * 性别
     */
    private String searchGender;

    /**
     * 学习形式
     */
    private String searchLearnModa;

    /**
     * 学籍状态
     */
    private String searchSchState;

    /**
     * 系部id
     */
    private String searchDepartmentID;

    /**
     * 专业id
     */
    private String searchMajorID;

    /**
     * 班级id
     */
    private String searchClassInfoID;

    /**
     * 政治面貌
     */
    private String searchPolitical;

    /**
     * 对应教育部专业
     */
    private String searchCrspEduPk;

    /**
     * 异动日期
     */
    private Date searchUnusualDate;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 异动类型
     */
    private String searchUnusualType;

    /**
     * startTime and endTime bound the change-date range. The class does not check that startTime
     * comes before endTime, and either one may be null.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * searchGender filters on a person attribute that the change record itself has no field for.
     */
    public String getSearchGender() {
        return searchGender;
    }

    public String getSearchLearnModa() {
        return searchLearnModa;
    }

    public String getSearchPolitical() {
        return searchPolitical;
    }

    public void setSearchPolitical(String searchPolitical) {
        this.searchPolitical = searchPolitical;
    }

    /**
     * searchCrspEduPk, searchPolitical and searchUnusualDate have setters, so they bind from
     * request parameters even though the controller's docs leave them out.
     */
    public String getSearchCrspEduPk() {
        return searchCrspEduPk;
    }

    public void setSearchCrspEduPk(String searchCrspEduPk) {
        this.searchCrspEduPk = searchCrspEduPk;
    }

    /**
     * searchUnusualDate is a single date, kept apart from the startTime to endTime range.
     */
    public Date getSearchUnusualDate() {
        return searchUnusualDate;
    }

    public void setSearchUnusualDate(Date searchUnusualDate) {
        this.searchUnusualDate = searchUnusualDate;
    }

    public void setSearchGender(String searchGender) {
        this.searchGender = searchGender;
    }

    public void setSearchLearnModa(String searchLearnModa) {
        this.searchLearnModa = searchLearnModa;
    }

    public String getSearchUnusualType() {
        return searchUnusualType;
    }

    public void setSearchUnusualType(String searchUnusualType) {
        this.searchUnusualType = searchUnusualType;
    }

    /**
     * The same query object is read by the mapper and later returned to the client along with the
     * results.
     */
    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSearchStuNum(String searchStuNum) {
        this.searchStuNum = searchStuNum;
    }

    public String getSearchStuNum() {
        return searchStuNum;
    }

    public void setSearchSchState(String searchSchState) {
        this.searchSchState = searchSchState;
    }

    public String getSearchSchState() {
        return searchSchState;
    }

    public void setSearchDepartmentID(String searchDepartmentID) {
        this.searchDepartmentID = searchDepartmentID;
    }

    public String getSearchDepartmentID() {
        return searchDepartmentID;
    }

    public void setSearchMajorID(String searchMajorID) {
        this.searchMajorID = searchMajorID;
    }

    public String getSearchMajorID() {
        return searchMajorID;
    }

    public void setSearchClassInfoID(String searchClassInfoID) {
        this.searchClassInfoID = searchClassInfoID;
    }

    public String getSearchClassInfoID() {
        return searchClassInfoID;
    }


}
