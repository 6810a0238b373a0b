/*
 * MyBatis mapper for study-plan fee lines: insert, update, batch delete, fetch by ID and list by
 * filter. The @Param names "ids" and "query" are the names the mapped statements use to reach the
 * arguments.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.dao;

import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoney;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyQuery;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Delete returns the affected-row count, which the service discards.
 */
@Mapper
public interface StuPlanMoneyDao {
    /*新增学习计划费用*/
    void addStuPlanMoney(StuPlanMoney stuPlanMoney);

    /*更新学习计划费用*/
    void updateStuPlanMoney(StuPlanMoney stuPlanMoney);

    /*删除学习计划费用*/
    int deleteStuPlanMoney(@Param("ids") String[] stuPlanFeeIDs);

    /*查询学习计划费用*/
    StuPlanMoney getStuPlanMoney(String stuPlanFeeID);

    /*分页查询学习计划费用*/
    List<StuPlanMoney> listStuPlanMoney(@Param("query") StuPlanMoneyQuery query);
}
