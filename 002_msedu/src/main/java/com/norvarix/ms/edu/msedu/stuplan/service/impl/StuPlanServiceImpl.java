/*
 * Implements the learning-plan service by passing each call straight to StuPlanDao, with no checks
 * or changes to the arguments. The only value it adds is the timestamp sent along with deletes.
 * Reads return whatever the DAO returns, so null or empty results reach the controller unchanged.
 */
package com.norvarix.ms.edu.msedu.stuplan.service.impl;

import com.norvarix.ms.edu.msedu.stuplan.dao.StuPlanDao;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanModel;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学习计划
 */
@Service
public class StuPlanServiceImpl implements StuPlanService {
	@Autowired
	private StuPlanDao stuPlanDao;

	@Override
	public void addStuPlan(StuPlan stuPlan) {
		stuPlanDao.addStuPlan(stuPlan);
	}

	@Override
	public void updateStuPlan(StuPlan stuPlan) {
		stuPlanDao.updateStuPlan(stuPlan);
	}

	@Override
	public void deleteStuPlan(String[] ids) {
		// The current time is taken once per call, so every ID in one batch delete gets the same
		// Date.
		stuPlanDao.deleteStuPlan(ids, new Date());
	}

	@Override
	public StuPlan getStuPlan(String id) {
		return stuPlanDao.getStuPlan(id);
	}

	@Override
	public List<StuPlan> listStuPlan(StuPlanQuery query) {
		return stuPlanDao.listStuPlan(query);
	}

	@Override
	public StuPlanModel getStuPlanByClassId(String classInfoId) {
		return stuPlanDao.getStuPlanByClassId(classInfoId);
	}
}
