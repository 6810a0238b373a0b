/*
 * Passes each create, update, batch delete, single lookup and list call on exam detail records
 * straight to StuExamDao, with no checks, conversion or enrichment.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service.impl;

import com.norvarix.ms.edu.msedu.classstuinfo.dao.StuExamDao;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExam;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExamQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExamService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StuExamServiceImpl implements StuExamService {
	
	/**
	 * The DAO is injected by Spring, and every method here delegates to it unchanged.
	 */
	@Autowired
	private StuExamDao stuExamDao;

	@Override
	public void addStuExam(StuExam stuExam) {
		stuExamDao.addStuExam(stuExam);
	}

	@Override
	public void updateStuExam(StuExam stuExam) {
		stuExamDao.updateStuExam(stuExam);
	}

	@Override
	public void deleteStuExam(String[] ids) {
		stuExamDao.deleteStuExam(ids);
	}

	@Override
	public StuExam getStuExam(String id) {
		return stuExamDao.getStuExam(id);
	}

	@Override
	public List<StuExam> listStuExam(StuExamQuery query) {
		return stuExamDao.listStuExam(query);
	}
}
