/*
 * Holds one course entry of a study plan: the stored columns first, then fields that are only
 * filled for display, such as the joined Course and the term, class, department and major names.
 * Lombok generates the accessors. The seven-argument constructor covers the common creation case.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.service;

import com.norvarix.ms.edu.msedu.course.service.Course;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A course of a study plan (gt_ea_stu_plan_course), with display fields filled by the controllers.
 */
@Getter
@Setter
public class StuPlanCourse {

    private String stuPlanCourseID;
    private String stuPlanID;
    private String eduCourseID;
    private Integer courseOrderNum;
    private String courseType;
    // 考试形式
    private String examForm;
    /**
     * Hours are Double, so fractional hours are allowed and an unset value stays null.
     */
    private Double teachHour;
    private Double practiceHour;
    private Date examBookStartDate;
    private Date examBookEndDate;
    private Date examStartDate;
    private Date examEndDate;
    // 平时成绩、期末成绩所占百分比
    private Double dailyScorePercent;
    private Double finalScorePercent;

    // not stored: filled for display
    private Course course;
    private String termName;
    private String termID;
    private String classID;
    private String className;
    private String stuNum;
    private String departmentName;
    private String majorName;
    private String majorLevel;
    private String crspID;
    private String crspName;

    /**
     * Declared explicitly because the other constructor would otherwise suppress the default one,
     * and setter-based filling needs it.
     */
    public StuPlanCourse() {
    }

    /**
     * Leaves stuPlanCourseID, the exam dates, both score percents and every display field null, so
     * the id must be assigned separately before the row can be keyed.
     */
    public StuPlanCourse(String stuPlanID, String eduCourseID, Integer courseOrderNum, String courseType,
                         String examForm, Double teachHour, Double practiceHour) {
        this.stuPlanID = stuPlanID;
        this.eduCourseID = eduCourseID;
        this.courseOrderNum = courseOrderNum;
        this.courseType = courseType;
        this.examForm = examForm;
        this.teachHour = teachHour;
        this.practiceHour = practiceHour;
    }
}
