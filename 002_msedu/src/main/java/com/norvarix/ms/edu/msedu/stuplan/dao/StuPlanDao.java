/*
 * MyBatis mapper for stu plan records, called through StuPlanService; the @Param names ids, now
 * and query are the names its mapped statements use to reach the arguments.
 */
package com.norvarix.ms.edu.msedu.stuplan.dao;

import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanModel;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuPlanDao {

	void addStuPlan(StuPlan stuPlan);

	void updateStuPlan(StuPlan stuPlan);

	/**
	 * Takes the current date alongside the IDs and returns the number of affected rows.
	 */
	int deleteStuPlan(@Param("ids") String[] ids, @Param("now") Date now);

	StuPlan getStuPlan(String stuPlanID);

	List<StuPlan> listStuPlan(@Param("query")StuPlanQuery query);

	StuPlanModel getStuPlanByClassId(String classInfoID);
}
