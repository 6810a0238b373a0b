/*
 * Paging query for brochure lists, with one free-text search field that the mapper reads as
 * query.searchBrocjures.
 */
package com.norvarix.ms.edu.msedu.brochures.service;

import com.goldgov.kcloud.core.service.Query;

/**
 * 招生简章--查询类
 */
public class BrochuresQuery extends Query<Brochures> {
    private String searchBrocjures;

    public String getSearchBrocjures() {
        return searchBrocjures;
    }

    public void setSearchBrocjures(String searchBrocjures) {
        this.searchBrocjures = searchBrocjures;
    }
}
