/*
 * Search criteria for listing stu plans, passed to StuPlanDao.listStuPlan under the name query. It
 * extends the library Query typed to StuPlan, which supplies paging and the result list, and adds
 * optional filters that stay null when a request omits them.
 */
package com.norvarix.ms.edu.msedu.stuplan.service;

import com.goldgov.kcloud.core.service.Query;

public class StuPlanQuery extends Query<StuPlan> {
	private String searchClassName;
	private String searchTermTitle;
	private String searchClassInfoID;
	private String searchTermID;
	/**
	 * Boxed Double so an absent fee filter stays null rather than becoming 0.0.
	 */
	private Double searchTotalFee;
	private String searchMajorTitle;
	/**
	 * Held as a String although StuPlan.state is an Integer, so any comparison depends on how the
	 * mapped statement treats the text.
	 */
	private String searchState;

    public String getSearchState() {
        return searchState;
    }

    public void setSearchState(String searchState) {
        this.searchState = searchState;
    }

    public String getSearchMajorTitle() {
        return searchMajorTitle;
    }

    public void setSearchMajorTitle(String searchMajorTitle) {
        this.searchMajorTitle = searchMajorTitle;
    }

    public String getSearchClassName() {
        return searchClassName;
    }

    public void setSearchClassName(String searchClassName) {
        this.searchClassName = searchClassName;
    }

    public String getSearchTermTitle() {
        return searchTermTitle;
    }

    public void setSearchTermTitle(String searchTermTitle) {
        this.searchTermTitle = searchTermTitle;
    }

    public void setSearchClassInfoID(String searchClassInfoID) {
		this.searchClassInfoID = searchClassInfoID;
	}
	
	public String getSearchClassInfoID() {
		return searchClassInfoID;
	}
	
	public void setSearchTermID(String searchTermID) {
		this.searchTermID = searchTermID;
	}
	
	public String getSearchTermID() {
		return searchTermID;
	}
	
	public void setSearchTotalFee(Double searchTotalFee) {
		this.searchTotalFee = searchTotalFee;
	}
	
	public Double getSearchTotalFee() {
		return searchTotalFee;
	}

    public String getSearchScopeCode() {
        return searchScopeCode;
    }

    public void setSearchScopeCode(String searchScopeCode) {
        this.searchScopeCode = searchScopeCode;
    }

    /**
     * Declared after its accessors; field order has no effect on binding in Java.
     */
    private String searchScopeCode;

    public Integer getSearchIsEnable() {
        return searchIsEnable;
    }

    public void setSearchIsEnable(Integer searchIsEnable) {
        this.searchIsEnable = searchIsEnable;
    }

    /**
     * Integer filter matched against StuPlan.isEnable; null when the request omits it.
     */
    private Integer searchIsEnable;
}
