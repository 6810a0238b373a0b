/*
 * One entry in a student's record-change history: which student, the school values before and
 * after, when, and by whom. SchoolStatusDao adds these entries and returns lists of them for a
 * SchoolStatusHisQuery.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import java.util.Date;

public class SchoolStatusHistory {
    /*历史记录id*/
    private String statusHisID;
    /*学生ID*/
    private String StuID;
    /*调整前学校*/
    private String AdjBeforeSchool;
    /*调整后学校*/
    private String AdjAfterSchool;
    /*调整时间*/
    private Date AdjDate;
    /*调整人*/
    private String AdjUser;


    public String getStatusHisID() {
        return statusHisID;
    }

    public void setStatusHisID(String statusHisID) {
        this.statusHisID = statusHisID;
    }

    /**
     * The fields start with a capital letter while the accessors follow bean naming, so the
     * property is exposed as stuID. The setters assign the field without this because the
     * parameter name differs from it in case.
     */
    public String getStuID() {
        return StuID;
    }

    public void setStuID(String stuID) {
        StuID = stuID;
    }

    public String getAdjBeforeSchool() {
        return AdjBeforeSchool;
    }

    public void setAdjBeforeSchool(String adjBeforeSchool) {
        AdjBeforeSchool = adjBeforeSchool;
    }

    public String getAdjAfterSchool() {
        return AdjAfterSchool;
    }

    public void setAdjAfterSchool(String adjAfterSchool) {
        AdjAfterSchool = adjAfterSchool;
    }

    public Date getAdjDate() {
        return AdjDate;
    }

    public void setAdjDate(Date adjDate) {
        AdjDate = adjDate;
    }

    public String getAdjUser() {
        return AdjUser;
    }

    public void setAdjUser(String adjUser) {
        AdjUser = adjUser;
    }
}
