/*
 * Paging query for class lists. It carries optional search filters by class name, department name,
 * major id, major title, class number, grade and scope code, plus an array of class ids.
 */
package com.norvarix.ms.edu.msedu.classinfo.service;

import com.goldgov.kcloud.core.service.Query;

/**
 * Every filter starts null, so a freshly bound query carries only the parameters present in the
 * request.
 */
public class ClassInfoQuery extends Query<ClassInfo> {
    private String searchClaName;
    private String searchDepartmentName;
    private String searchMajorID;
    private String searchClaNum;
    private String searchMajorTitle;
    private String searchGrade;
    private String searchScopeCode;

    /**
     * Unlike the single-string filters, this holds many values. null leaves it unset, while an
     * empty array is a separate value that has been set.
     */
    private String[] searchClassInfoIDs;

    public String[] getSearchClassInfoIDs() {
        return searchClassInfoIDs;
    }

    public void setSearchClassInfoIDs(String[] searchClassInfoIDs) {
        this.searchClassInfoIDs = searchClassInfoIDs;
    }

    public String getSearchGrade() {
        return searchGrade;
    }

    public void setSearchGrade(String searchGrade) {
        this.searchGrade = searchGrade;
    }

    public String getSearchMajorTitle() {
        return searchMajorTitle;
    }

    public void setSearchMajorTitle(String searchMajorTitle) {
        this.searchMajorTitle = searchMajorTitle;
    }

    public String getSearchMajorID() {
        return searchMajorID;
    }

    public void setSearchMajorID(String searchMajorID) {
        this.searchMajorID = searchMajorID;
    }

    public String getSearchClaNum() {
        return searchClaNum;
    }

    public void setSearchClaNum(String searchClaNum) {
        this.searchClaNum = searchClaNum;
    }

    public void setSearchClaName(String searchClaName){this.searchClaName=searchClaName;}

    public String getSearchClaName(){
        return searchClaName;
    }

    public String getSearchDepartmentName() {
        return searchDepartmentName;
    }

    public void setSearchDepartmentName(String searchDepartmentName) {
        this.searchDepartmentName = searchDepartmentName;
    }

    public String getSearchScopeCode() {
        return searchScopeCode;
    }

    public void setSearchScopeCode(String searchScopeCode) {
        this.searchScopeCode = searchScopeCode;
    }
}
