/*
 * Spring service that forwards each teaching-plan operation straight to the injected MyBatis
 * mapper, with no checks, conversions or transaction handling of its own.
 */
package com.norvarix.ms.edu.msedu.teachingplan.service.impl;

import com.norvarix.ms.edu.msedu.teachingplan.dao.TeachingPlanDao;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TeachingPlanServiceImpl implements TeachingPlanService {

	@Autowired
	private TeachingPlanDao teachingPlanDao;

	@Override
	public void addTeachingPlan(TeachingPlan teachingPlan) {
		teachingPlanDao.addTeachingPlan(teachingPlan);
	}

	@Override
	public void updateTeachingPlan(TeachingPlan teachingPlan) {
		teachingPlanDao.updateTeachingPlan(teachingPlan);
	}

	@Override
	public void deleteTeachingPlan(String[] ids) {
		// The mapper's deleted-row count is dropped, so callers cannot tell whether any ID
		// matched.
		teachingPlanDao.deleteTeachingPlan(ids);
	}

	@Override
	public TeachingPlan getTeachingPlan(String teachingPlanID) {
		return teachingPlanDao.getTeachingPlan(teachingPlanID);
	}

	@Override
	public List<TeachingPlan> listTeachingPlan(TeachingPlanQuery query) {
		return teachingPlanDao.listTeachingPlan(query);
	}

	@Override
	public List<String> listCourseID(String majorID) {
		return teachingPlanDao.listCourseID(majorID);
	}

	/**
	 * 通过专业id获取教学计划课程
	 */
	@Override
	public List<TeachingPlan> GetWordInfo(String majorID) {
		// GetWordInfo maps to the mapper's getTeachingByMajorID; the names differ, but the major
		// ID is passed on unchanged.
		return teachingPlanDao.getTeachingByMajorID(majorID);
	}
}
