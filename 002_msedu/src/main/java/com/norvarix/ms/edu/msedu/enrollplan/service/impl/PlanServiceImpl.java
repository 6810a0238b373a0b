/*
 * Spring service that passes each plan operation directly to PlanDao, with no validation and no
 * change to the data. Delete supplies the current time to the mapper and discards the affected-row
 * count it returns.
 */
package com.norvarix.ms.edu.msedu.enrollplan.service.impl;

import com.norvarix.ms.edu.msedu.enrollplan.dao.PlanDao;
import com.norvarix.ms.edu.msedu.enrollplan.service.Plan;
import com.norvarix.ms.edu.msedu.enrollplan.service.PlanQuery;
import com.norvarix.ms.edu.msedu.enrollplan.service.PlanService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PlanServiceImpl implements PlanService {
    @Autowired
    private PlanDao planDao;

    @Override
    public void addPlan(Plan plan) {
        this.planDao.addPlan(plan);
    }

    @Override
    public void updatePlan(Plan plan) {
        this.planDao.updatePlan(plan);
    }

    @Override
    public void deletePlan(String[] ids) {
        // A single Date per call gives every id in the batch the same timestamp.
        this.planDao.deletePlan(ids, new Date());
    }

    @Override
    public Plan getPlan(String id) {
        return this.planDao.getPlan(id);
    }

    @Override
    public List<Plan> listPlan(PlanQuery planQuery) {
        return this.planDao.listPlan(planQuery);
    }
    
}
