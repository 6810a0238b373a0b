/*
 * MyBatis mapper for teaching-plan rows: it inserts and updates plans, deletes them by an array of
 * IDs, fetches one, lists plans matching a TeachingPlanQuery, and lists course IDs or plans for a
 * major.
 */
package com.norvarix.ms.edu.msedu.teachingplan.dao;

import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TeachingPlanDao {

	public void addTeachingPlan(TeachingPlan teachingPlan);

	public void updateTeachingPlan(TeachingPlan teachingPlan);

	public int deleteTeachingPlan(@Param("ids") String[] ids);

	public TeachingPlan getTeachingPlan(String teachingPlanID);

	public List<TeachingPlan> listTeachingPlan(@Param("query") TeachingPlanQuery query);
	
	public List<String> listCourseID(@Param("majorID") String majorID);

	/**
	 * 通过专业ID获取教学计划信息
	 */
    public List<TeachingPlan> getTeachingByMajorID(@Param("MajorID") String majorID);
}
