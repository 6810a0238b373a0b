package com.norvarix.ms.edu.msedu.stuplan.service;

import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;

import java.util.List;

/**
 * A study plan with the courses it holds: what enrols students in a class's plan.
 */
public class StuPlanModel extends StuPlan {

    private List<StuPlanCourse> courses;

    public List<StuPlanCourse> getCourses() {
        return courses;
    }

    public void setCourses(List<StuPlanCourse> courses) {
        this.courses = courses;
    }
}
