/*
 * Carries the department name filter, alongside the inherited Query fields, from request binding
 * down to the DAO listing query.
 */
package com.norvarix.ms.edu.msedu.department.service;

import com.goldgov.kcloud.core.service.Query;

public class DepartmentQuery extends Query<Department> {

	/** 查询名称 */
	private String searchDepartmentName;

	public void setSearchDepartmentName(String searchDepartmentName) {
		this.searchDepartmentName = searchDepartmentName;
	}

	public String getSearchDepartmentName() {
		return searchDepartmentName;
	}
}
