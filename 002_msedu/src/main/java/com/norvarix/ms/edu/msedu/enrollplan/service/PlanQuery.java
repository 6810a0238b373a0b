/*
 * Filter for listing plans. It extends the framework Query typed to Plan and adds year and
 * plan-name criteria, which Spring binds from request parameters.
 */
package com.norvarix.ms.edu.msedu.enrollplan.service;

import com.goldgov.kcloud.core.service.Query;

public class PlanQuery extends Query<Plan> {
    /**
     * Both criteria stay null when the request omits them, and the list SQL decides what null
     * means.
     */
    private String searchYear;
    private String searchPlanName;

    public void setSearchYear(String searchYear) {
        this.searchYear = searchYear;
    }

    public String getSearchYear() {
        return searchYear;
    }

    public void setSearchPlanName(String searchPlanName) {
        this.searchPlanName = searchPlanName;
    }

    public String getSearchPlanName() {
        return searchPlanName;
    }
}
