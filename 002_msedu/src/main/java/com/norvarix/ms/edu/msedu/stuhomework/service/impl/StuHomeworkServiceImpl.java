/*
 * Implements the homework service by passing each call straight to the injected mapper with the
 * same arguments and returning its result. It adds no checks or conversion of its own. Spring
 * registers it as a service bean and fills the mapper field by injection, so the mapper must be
 * available as a bean before any method here is called.
 */
package com.norvarix.ms.edu.msedu.stuhomework.service.impl;

import com.norvarix.ms.edu.msedu.stuhomework.dao.StuHomeworkDao;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomework;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomeworkQuery;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomeworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StuHomeworkServiceImpl implements StuHomeworkService {
	@Autowired
	private StuHomeworkDao stuHomeworkDao;

	@Override
	public void addStuHomework(StuHomework stuHomework) {
		stuHomeworkDao.addStuHomework(stuHomework);
	}

	@Override
	public void updateStuHomework(StuHomework stuHomework) {
		stuHomeworkDao.updateStuHomework(stuHomework);
	}

	@Override
	public void deleteStuHomework(String[] ids) {
		// The row count that the mapper returns is discarded here, because the interface method
		// returns void.
		stuHomeworkDao.deleteStuHomework(ids);
	}

	@Override
	public StuHomework getStuHomework(String id) {
		return stuHomeworkDao.getStuHomework(id);
	}

	@Override
	public List<StuHomework> listStuHomework(StuHomeworkQuery stuHomeworkQuery) {
		return stuHomeworkDao.listStuHomework(stuHomeworkQuery);
	}
}
