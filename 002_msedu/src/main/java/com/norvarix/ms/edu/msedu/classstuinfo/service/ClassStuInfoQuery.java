/*
 * Carries the filters for class-student list queries on top of the inherited Query base, and the
 * DAO receives an instance under the name "query". The type parameter T is passed straight to
 * Query<T>, whereas StuExamQuery fixes its type; the DAO and service methods use the raw
 * ClassStuInfoQuery type. Every filter is a nullable field with a plain getter and setter, and
 * nothing here checks ranges or how filters combine.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import com.goldgov.kcloud.core.service.Query;

public class ClassStuInfoQuery<T> extends Query<T> {

    private String searchYear;
    private String searchTermType;
    /**
     * These are the begin and end of an exam-score filter, stored as Float although ClassStuInfo
     * keeps examScore as a Double. Nothing here checks that the begin value does not exceed the
     * end value.
     */
    private Float searchExamScoreBegin;
    private Float searchExamScoreEnd;
    /**
     * searchStuID and searchStuNum are separate filters, matching ClassStuInfo's separate stuId
     * and stuNum fields.
     */
    private String searchStuID;
    /**
     * This is the only array-valued filter, for matching several courses at once, and it may be
     * null or empty. The getter returns the stored array itself, so a caller's changes to it show
     * up in this query.
     */
    private String[] searchEduCourseIDs;
    private String searchTermID;
    private String searchClassInfoID;
    private String searchScopeCode;
    private String searchName;
    private String searchClaName;
    private String searchCourseName;
    private String searchGrade;
    private String searchMajorName;
    private String searchStuNum;
    private String searchStuPlanID;

    /**
     * state is the one filter without the search prefix, and this class defines no allowed values
     * for it.
     */
    private String state;


    public String getSearchTermID() {
        return searchTermID;
    }

    public void setSearchTermID(String searchTermID) {
        this.searchTermID = searchTermID;
    }

    public String getSearchClassInfoID() {
        return searchClassInfoID;
    }

    public void setSearchClassInfoID(String searchClassInfoID) {
        this.searchClassInfoID = searchClassInfoID;
    }

    public String getSearchGrade() {
        return searchGrade;
    }

    public void setSearchGrade(String searchGrade) {
        this.searchGrade = searchGrade;
    }

    public String getSearchMajorName() {
        return searchMajorName;
    }

    public void setSearchMajorName(String searchMajorName) {
        this.searchMajorName = searchMajorName;
    }

    public String getSearchStuNum() {
        return searchStuNum;
    }

    public void setSearchStuNum(String searchStuNum) {
        this.searchStuNum = searchStuNum;
    }

    public String[] getSearchEduCourseIDs() {
        return searchEduCourseIDs;
    }

    public void setSearchEduCourseIDs(String[] searchEduCourseIDs) {
        this.searchEduCourseIDs = searchEduCourseIDs;
    }

    public String getState() {
        return state;
    }

    public String getSearchStuID() {
        return searchStuID;
    }

    public void setSearchStuID(String searchStuID) {
        this.searchStuID = searchStuID;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Float getSearchExamScoreBegin() {
        return searchExamScoreBegin;
    }

    public void setSearchExamScoreBegin(Float searchExamScoreBegin) {
        this.searchExamScoreBegin = searchExamScoreBegin;
    }

    public Float getSearchExamScoreEnd() {
        return searchExamScoreEnd;
    }

    public void setSearchExamScoreEnd(Float searchExamScoreEnd) {
        this.searchExamScoreEnd = searchExamScoreEnd;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchClaName() {
        return searchClaName;
    }

    public void setSearchClaName(String searchClaName) {
        this.searchClaName = searchClaName;
    }

    public String getSearchCourseName() {
        return searchCourseName;
    }

    public void setSearchCourseName(String searchCourseName) {
        this.searchCourseName = searchCourseName;
    }

    public void setSearchYear(String searchYear) {
        this.searchYear = searchYear;
    }

    public String getSearchYear() {
        return searchYear;
    }

    public void setSearchTermType(String searchTermType) {
        this.searchTermType = searchTermType;
    }

    public String getSearchTermType() {
        return searchTermType;
    }


    public String getSearchScopeCode() {
        return searchScopeCode;
    }

    public void setSearchScopeCode(String searchScopeCode) {
        this.searchScopeCode = searchScopeCode;
    }

    public String getSearchStuPlanID() {
        return searchStuPlanID;
    }

    public void setSearchStuPlanID(String searchStuPlanID) {
        this.searchStuPlanID = searchStuPlanID;
    }
}
