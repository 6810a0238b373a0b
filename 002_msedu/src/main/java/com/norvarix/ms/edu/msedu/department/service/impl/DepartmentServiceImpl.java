/*
 * Implements department operations by passing each call straight to DepartmentDao, with two
 * additions. Deletion stamps the current time as the delete date, and the major check asks
 * MajorService for majors filtered by department ID. No validation happens here; the controller
 * runs its duplicate-name and has-majors checks before calling in.
 */
package com.norvarix.ms.edu.msedu.department.service.impl;

import com.norvarix.ms.edu.msedu.department.dao.DepartmentDao;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentQuery;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;
import com.norvarix.ms.edu.msedu.major.service.MajorQuery;
import com.norvarix.ms.edu.msedu.major.service.MajorService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DepartmentServiceImpl implements DepartmentService {

	@Autowired
	private DepartmentDao departmentDao;

	@Autowired
	private MajorService majorService;

	@Override
	public void addDepartment(Department department) {
		departmentDao.addDepartment(department);
	}

	@Override
	public void updateDepartment(Department department) {
		departmentDao.updateDepartment(department);
	}

	@Override
	public void deleteDepartment(String[] ids) {
		// The date is taken once per call, so every ID in the batch gets the same value.
		departmentDao.deleteDepartment(ids, new Date());
	}

	@Override
	public Department getDepartment(String departmentID) {
		return departmentDao.getDepartment(departmentID);
	}

	@Override
	public List<Department> listDepartment(DepartmentQuery query) {
		return departmentDao.listDepartment(query);
	}

	@Override
	public boolean checkHaveMajor(String departmentID) {
		// Only the department ID filter is set. Any result, for example one major with that
		// department ID, yields true; an empty list yields false.
		MajorQuery query = new MajorQuery();
		query.setQueryDepartmentID(departmentID);
		if (majorService.listMajor(query).size() != 0) {
			return true;
		}
		return false;
	}
}
