/*
 * Teaching-plan operations offered to the web layer: save, change, delete by ID array, fetch one,
 * list by query, and list course IDs or plans of a major.
 */
package com.norvarix.ms.edu.msedu.teachingplan.service;

import java.util.List;

public interface TeachingPlanService {

    public void addTeachingPlan(TeachingPlan teachingPlan);

    public void updateTeachingPlan(TeachingPlan teachingPlan);

	public void deleteTeachingPlan(String[] ids);

	public TeachingPlan getTeachingPlan(String teachingPlanID);
	
	public List<TeachingPlan> listTeachingPlan(TeachingPlanQuery query);
	
	public List<String> listCourseID(String majorID);
	/**
	 * 通过专业id获取教学计划课程
	 */
	public List<TeachingPlan> GetWordInfo(String majorID);
}
