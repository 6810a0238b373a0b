/*
 * List filter for fee lines carrying only the plan ID. The service returns an empty list when this
 * ID is null or empty.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.service;

import com.goldgov.kcloud.core.service.Query;

public class StuPlanMoneyQuery extends Query<StuPlanMoney> {

    /**
     * 学习计划ID
     */
    private String searchStuPlanID;

    public void setSearchStuPlanID(String searchStuPlanID) {
        this.searchStuPlanID = searchStuPlanID;
    }

    public String getSearchStuPlanID() {
        return searchStuPlanID;
    }
}
