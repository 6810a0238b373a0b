/*
 * Mutable bean for one stu plan: class, term, total fee, elective-course window, creation and
 * invalidation data and state flags, plus display names carried beside the IDs. StuPlanDao both
 * stores and returns it, and StuPlanService exposes the same bean.
 */
package com.norvarix.ms.edu.msedu.stuplan.service;

import java.util.Date;

public class StuPlan {

    /**
     * Shared Integer codes 1 and 2, named for publish and recall.
     */
    public static Integer STU_PLAN_PUBLISH = 1;
    public static Integer STU_PLAN_RECALL = 2;
    
    /**
     * String key used by getStuPlan and by the ids array of deleteStuPlan.
     */
    private String stuPlanID;
    /**
     * References a class and a term by ID; claName and termName below hold matching names.
     */
    private String classInfoID;
    private String termID;
    /**
     * Boxed Double, so null means no fee was set, distinct from 0.0.
     */
    private Double totalFee;
    /**
     * Start and end of the elective-course window; nothing here checks that the start precedes the
     * end.
     */
    private Date electiveCourseStartDate;
    private Date electiveCourseEndDate;
    /**
     * Creation and invalidation timestamps kept together with the creating user below.
     */
    private Date createDate;
    private Date invalidDate;
    private String createUser;
    /**
     * Boxed Integer flags, null until set; StuPlanQuery filters on searchIsEnable and searchState.
     */
    private Integer isEnable;
    private Integer state;
    /**
     * Matched by searchScopeCode in StuPlanQuery.
     */
    private String scopeCode;
    /**
     * Display names kept next to the IDs; StuPlanQuery searches on searchClassName,
     * searchTermTitle and searchMajorTitle.
     */
    private String claName;
    private String termName;
    private String majorTitle;

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getClaName() {
        return claName;
    }

    public void setClaName(String claName) {
        this.claName = claName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setStuPlanID(String stuPlanID) {
		this.stuPlanID = stuPlanID;
	}
    
    public String getStuPlanID() {
		return stuPlanID;
	}
    
    public void setClassInfoID(String classInfoID) {
		this.classInfoID = classInfoID;
	}
    
    public String getClassInfoID() {
		return classInfoID;
	}
    
    public void setTermID(String termID) {
		this.termID = termID;
	}
    
    public String getTermID() {
		return termID;
	}
    
    public void setTotalFee(Double totalFee) {
		this.totalFee = totalFee;
	}
    
    public Double getTotalFee() {
		return totalFee;
	}
    
    public void setElectiveCourseStartDate(Date electiveCourseStartDate) {
		this.electiveCourseStartDate = electiveCourseStartDate;
	}
    
    public Date getElectiveCourseStartDate() {
		return electiveCourseStartDate;
	}
    
    public void setElectiveCourseEndDate(Date electiveCourseEndDate) {
		this.electiveCourseEndDate = electiveCourseEndDate;
	}
    
    public Date getElectiveCourseEndDate() {
		return electiveCourseEndDate;
	}
    
    public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
    
    public Date getCreateDate() {
		return createDate;
	}
    
    public void setInvalidDate(Date invalidDate) {
		this.invalidDate = invalidDate;
	}
    
    public Date getInvalidDate() {
		return invalidDate;
	}
    
    public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
    
    public String getCreateUser() {
		return createUser;
	}
    
    public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}
    
    public Integer getIsEnable() {
		return isEnable;
	}
    
    public void setState(Integer state) {
		this.state = state;
	}
    
    public Integer getState() {
		return state;
	}

    public String getScopeCode() {
        return scopeCode;
    }

    public void setScopeCode(String scopeCode) {
        this.scopeCode = scopeCode;
    }
}
