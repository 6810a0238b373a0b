/*
 * Mutable bean for one enrollment plan: name, year, intro, creator, creation time and state, with
 * a getter and setter per field and no logic.
 */
package com.norvarix.ms.edu.msedu.enrollplan.service;

import java.util.Date;

/**
 * One enrollment plan (招生计划). State 1 is valid, 2 deleted.
 */
public class Plan {
    /**
     * Nothing here generates or checks the id; it is null until a setter fills it.
     */
    private String planId;
    private String planName;
    /**
     * Kept as a String, so ordering by year is textual.
     */
    private String year;
    private String intro;
    private String createUserId;
    private Date createDate;
    /**
     * Integer, so a plan built without a state holds null rather than 1 or 2.
     */
    private Integer state;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
