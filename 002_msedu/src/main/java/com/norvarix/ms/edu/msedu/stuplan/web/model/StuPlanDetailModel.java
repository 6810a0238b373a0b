/*
 * Holds one study plan's details for the portal response: its term, the elective-course start and
 * end dates, and the plan-course entries gathered through addStuPlan.
 */
package com.norvarix.ms.edu.msedu.stuplan.web.model;

import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.term.service.Term;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 教学计划详情信息
 */
public class StuPlanDetailModel {

    private List<StuPlanCourse> stuPlanList;//学习信息列表
    private Date electiveCourseStartDate;//选课开始日期

    private Date electiveCourseEndDate;//选课结束日期
    private Term term;//学期信息

    /**
     * Starts with an empty list and a blank Term, so addStuPlan works at once and getTerm is
     * non-null until setTerm is given null.
     */
    public StuPlanDetailModel(){
        this.stuPlanList = new ArrayList<StuPlanCourse>();
        this.term = new Term();
    }

    public Date getElectiveCourseStartDate() {
        return electiveCourseStartDate;
    }

    public void setElectiveCourseStartDate(Date electiveCourseStartDate) {
        this.electiveCourseStartDate = electiveCourseStartDate;
    }

    public Date getElectiveCourseEndDate() {
        return electiveCourseEndDate;
    }

    public void setElectiveCourseEndDate(Date electiveCourseEndDate) {
        this.electiveCourseEndDate = electiveCourseEndDate;
    }

    public List<StuPlanCourse> getStuPlanList() {
        return stuPlanList;
    }

    /**
     * Stores the caller's list reference as is, so later addStuPlan calls write into that same
     * list.
     */
    public void setStuPlanList(List<StuPlanCourse> stuPlanList) {
        this.stuPlanList = stuPlanList;
    }

    public Term getTerm() {
        return term;
    }

    public void setTerm(Term term) {
        this.term = term;
    }

    /**
     * Appends to whatever list is current; if setStuPlanList supplied an unmodifiable list, this
     * add throws.
     */
    public void addStuPlan(StuPlanCourse stuPlanCourse) {
        this.stuPlanList.add(stuPlanCourse);
    }
}
