/*
 * Declares the MyBatis data-access calls for department records: insert, update, lookup by ID,
 * query-driven listing, and a batch delete that takes the IDs together with a caller-supplied
 * date.
 */
package com.norvarix.ms.edu.msedu.department.dao;

import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DepartmentDao {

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
	public int deleteDepartment(@Param("ids") String[] ids, @Param("invalidDate") Date invalidDate);

	/**
	 * 根据系部ID查询系部信息
	 */
	public Department getDepartment(String departmentID);

	/**
	 * 分页查询系部
	 */
	public List<Department> listDepartment(@Param("query") DepartmentQuery query);

}
