/*
 * Service contract for stu plans that mirrors StuPlanDao, except delete takes only the IDs and
 * returns nothing.
 */
package com.norvarix.ms.edu.msedu.stuplan.service;

import java.util.List;

public interface StuPlanService {

	void addStuPlan(StuPlan stuplan);

	void updateStuPlan(StuPlan stuplan);

	void deleteStuPlan(String[] ids);

	StuPlan getStuPlan(String stuPlanID);

	List<StuPlan> listStuPlan(StuPlanQuery query);

	StuPlanModel getStuPlanByClassId(String classInfoID);
}
