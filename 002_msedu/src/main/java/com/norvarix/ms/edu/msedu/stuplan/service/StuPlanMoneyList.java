/*
 * Wraps a list of StuPlanMoney items under the single property stuPlanList, so a whole list
 * travels as one object.
 */
package com.norvarix.ms.edu.msedu.stuplan.service;

import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoney;

import java.util.List;

public class StuPlanMoneyList {
    private List<StuPlanMoney> stuPlanList;

    public List<StuPlanMoney> getStuPlanList() {
        return stuPlanList;
    }

    public void setStuPlanList(List<StuPlanMoney> stuPlanList) {
        this.stuPlanList = stuPlanList;
    }
}
