/*
 * MyBatis mapper for enrollment plan rows. It offers insert, update, batch delete by id with a
 * timestamp, fetch by id and a filtered list, with the SQL bound outside this interface.
 */
package com.norvarix.ms.edu.msedu.enrollplan.dao;

import com.norvarix.ms.edu.msedu.enrollplan.service.Plan;
import com.norvarix.ms.edu.msedu.enrollplan.service.PlanQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlanDao {

    void addPlan(Plan plan);

    void updatePlan(Plan plan);

    int deletePlan(@Param("ids") String[] ids, @Param("invalidDate") Date invalidDate);

    Plan getPlan(String id);

    List<Plan>  listPlan(@Param("query") PlanQuery planQuery);
}
