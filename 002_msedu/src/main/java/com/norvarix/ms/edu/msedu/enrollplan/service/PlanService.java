/*
 * Service contract for plans. Delete takes ids only, leaving the timestamp to the implementation.
 */
package com.norvarix.ms.edu.msedu.enrollplan.service;

import java.util.List;

public interface PlanService {
     void addPlan(Plan plan);
     void updatePlan(Plan plan);

    void deletePlan(String[] ids);

    Plan getPlan(String id);

    List<Plan> listPlan(PlanQuery planQuery);

}
