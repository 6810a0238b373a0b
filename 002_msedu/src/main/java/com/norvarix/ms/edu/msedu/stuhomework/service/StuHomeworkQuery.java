/*
 * Adds a title search value to the inherited Query type when listing homework entries.
 */
package com.norvarix.ms.edu.msedu.stuhomework.service;

import com.goldgov.kcloud.core.service.Query;

public class StuHomeworkQuery extends Query<StuHomework>{
	/**
	 * 标题
	 */
	private String searchTitle;

	public void setSearchTitle(String searchTitle) {
		this.searchTitle=searchTitle;
	}

	public String getSearchTitle(){
		return this.searchTitle;
	}

}
