/*
 * Carries the search filters for plan-course and assigned-teacher lists, on top of the paging
 * settings inherited from Query. The service hands it to the mapper unchanged, and the mapper
 * reads these fields through the "query" parameter name. Each filter is a plain String that stays
 * null until its setter is called.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.service;

import com.goldgov.kcloud.core.service.Query;

/**
 * The type parameter is only passed on to Query; no field here uses it.
 */
public class StuPlanCourseQuery<T> extends Query<T> {

    /**
     * The portal controller sets only this filter, together with a page size of -1 so that every
     * course of one plan comes back.
     */
    private String searchStuPlanID;//查询教学计划
    private String searchEduCourseID;//查询教学课程
    private String searchCourseName;//查询课程名称
    private String searchTermID;//查询学期

    /**
     * These three have no inline note, and what the mapper matches them against is not shown here.
     */
    private String searchStuPlanCourseID;
    private String searchTeacherName;
    private String searchTeacherID;

    public String getSearchCourseName() {
        return searchCourseName;
    }

    public void setSearchCourseName(String searchCourseName) {
        this.searchCourseName = searchCourseName;
    }

    public String getSearchEduCourseID() {
        return searchEduCourseID;
    }

    public void setSearchEduCourseID(String searchEduCourseID) {
        this.searchEduCourseID = searchEduCourseID;
    }

    public void setSearchStuPlanID(String searchStuPlanID) {
        this.searchStuPlanID = searchStuPlanID;
    }

    public String getSearchStuPlanID() {
        return searchStuPlanID;
    }

    public String getSearchStuPlanCourseID() {
        return searchStuPlanCourseID;
    }

    public void setSearchStuPlanCourseID(String searchStuPlanCourseID) {
        this.searchStuPlanCourseID = searchStuPlanCourseID;
    }

    public String getSearchTeacherName() {
        return searchTeacherName;
    }

    public void setSearchTeacherName(String searchTeacherName) {
        this.searchTeacherName = searchTeacherName;
    }

    public String getSearchTeacherID() {
        return searchTeacherID;
    }

    public void setSearchTeacherID(String searchTeacherID) {
        this.searchTeacherID = searchTeacherID;
    }

    public String getSearchTermID() {
        return searchTermID;
    }

    public void setSearchTermID(String searchTermID) {
        this.searchTermID = searchTermID;
    }
}
