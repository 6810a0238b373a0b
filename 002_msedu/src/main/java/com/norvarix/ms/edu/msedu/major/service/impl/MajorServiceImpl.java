/*
 * Spring service implementing MajorService by forwarding each call straight to the injected
 * MajorDao and returning its result unchanged.
 */
package com.norvarix.ms.edu.msedu.major.service.impl;

import com.norvarix.ms.edu.msedu.major.dao.MajorDao;
import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorQuery;
import com.norvarix.ms.edu.msedu.major.service.MajorService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MajorServiceImpl implements MajorService{

	/**
	 * Field injection, so a MajorDao bean must be available in the Spring context when this
	 * service is created.
	 */
	@Autowired
	private MajorDao majorDao;


    @Override
	public int addMajor(Major major) {
		return majorDao.addMajor(major);
	}

    @Override
	public int updateMajor(Major major) {
		return majorDao.updateMajor(major);
	}

    @Override
	public int deleteMajor(String[] ids) {
		// Stamps the deletion with the current server time, created once per call, so every id in
		// the array is passed the same Date.
		return majorDao.deleteMajor(ids,new Date());
	}

    @Override
	public Major getMajor(String id) {
		return majorDao.getMajor(id);
	}

    @Override
	public List<Major> listMajor(MajorQuery query) {
		return majorDao.listMajor(query);
	}

    @Override
    public List<Major> listMajorByPortal(MajorQuery query) {
        return majorDao.listMajorByPortal(query);
    }
}
