/*
 * Filter criteria for major listings, passed as the query argument of MajorDao.listMajor and
 * listMajorByPortal. It extends the generic Query base typed to Major and inherits what that base
 * carries. Every filter is a String that is null until set, and the setters do no checks.
 */
package com.norvarix.ms.edu.msedu.major.service;

import com.goldgov.kcloud.core.service.Query;

public class MajorQuery extends Query<Major> {
    /**
     * queryMajorType is a String, matching Major.majorType rather than the int codes in Major's
     * constants.
     */
    private String queryMajorTitle;
    private String queryMajorType;
    private String queryDepartmentName;

    private String queryMajorLevel;
    private String querySchoolLength;

    private String queryMajorCode;
    public String getQueryMajorCode() {
        return queryMajorCode;
    }
    public void setQueryMajorCode(String queryMajorCode) {
        this.queryMajorCode = queryMajorCode;
    }

    private String queryTeachType;
    /**
     * queryState is a String while Major.state is an int, so any conversion between them happens
     * outside this class.
     */
    private String queryState;
    public String getQueryState() {
        return queryState;
    }

    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }
    /**
     * queryDepartmentID is declared below its accessors; it and queryDepartmentName are separate
     * fields, and setting one leaves the other unchanged.
     */
    public String getQueryDepartmentID() {
        return queryDepartmentID;
    }

    public void setQueryDepartmentID(String queryDepartmentID) {
        this.queryDepartmentID = queryDepartmentID;
    }

    private String queryDepartmentID;
    public String getQueryMajorLevel() {
        return queryMajorLevel;
    }

    public void setQueryMajorLevel(String queryMajorLevel) {
        this.queryMajorLevel = queryMajorLevel;
    }


    public String getQueryDepartmentName() {
        return queryDepartmentName;
    }

    public void setQueryDepartmentName(String queryDepartmentName) {
        this.queryDepartmentName = queryDepartmentName;
    }


    public String getQueryMajorTitle() {
        return queryMajorTitle;
    }

    public void setQueryMajorTitle(String queryMajorTitle) {
        this.queryMajorTitle = queryMajorTitle;
    }

    public String getQueryMajorType() {
        return queryMajorType;
    }

    public void setQueryMajorType(String queryMajorType) {
        this.queryMajorType = queryMajorType;
    }

    public String getQuerySchoolLength() {
        return querySchoolLength;
    }

    public void setQuerySchoolLength(String querySchoolLength) {
        this.querySchoolLength = querySchoolLength;
    }



    public String getQueryTeachType() {
        return queryTeachType;
    }

    public void setQueryTeachType(String queryTeachType) {
        this.queryTeachType = queryTeachType;
    }
}
