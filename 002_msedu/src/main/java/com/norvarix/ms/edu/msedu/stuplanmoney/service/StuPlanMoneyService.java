/*
 * Operations on the fee lines of a study plan. Listing is scoped by plan ID. Deleting takes
 * several IDs at once and reports no count.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.service;

import java.util.List;

public interface StuPlanMoneyService {
    /*新增学习计划管理费用*/
    void addStuPlanMoney(StuPlanMoney stuPlanMoney);

    /*更新学习计划管理费用*/
    void updateStuPlanMoney(StuPlanMoney stuPlanMoney);

    /*删除学习计划管理费用*/
    void deleteStuPlanMoney(String[] stuPlanMoneyIDs);

    /*查询学习计划管理费用*/
    StuPlanMoney getStuPlanMoney(String stuPlanFeeID);

    /*查询学习计划管理费用*/
    List<StuPlanMoney> listStuPlanMoney(StuPlanMoneyQuery query);
}
