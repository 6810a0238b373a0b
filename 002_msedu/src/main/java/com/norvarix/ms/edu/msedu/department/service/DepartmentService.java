/*
 * Defines department operations: create, update, batch delete by IDs, fetch by ID, filtered
 * listing, and a check for whether any major is linked to a department.
 */
package com.norvarix.ms.edu.msedu.department.service;

import java.util.List;

public interface DepartmentService {

	/**
	 * 新增系部
	 */
	public void addDepartment(Department department);

	/**
	 * 更新系部
	 */
	public void updateDepartment(Department department);

	/**
	 * 删除系部
	 */
	public void deleteDepartment(String[] ids);

	/**
	 * 根据系部ID查询系部信息
	 */
	public Department getDepartment(String departmentID);

	/**
	 * 分页查询系部
	 */
	public List<Department> listDepartment(DepartmentQuery query);

	/**
	 * 判断系部下是否包含专业
	 */
	public boolean checkHaveMajor(String departmentID);
}
