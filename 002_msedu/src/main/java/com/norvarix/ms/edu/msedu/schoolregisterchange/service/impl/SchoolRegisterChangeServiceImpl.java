/*
 * Implements the service by passing each call unchanged to the MyBatis mapper. It adds no
 * validation, mapping or transaction annotation of its own.
 */
package com.norvarix.ms.edu.msedu.schoolregisterchange.service.impl;

import com.norvarix.ms.edu.msedu.schoolregisterchange.dao.SchoolRegisterChangeDao;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChange;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChangeQuery;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChangeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SchoolRegisterChangeServiceImpl implements SchoolRegisterChangeService {
    /**
     * Field injection; the mapper bean must exist when Spring builds this service.
     */
    @Autowired
    private SchoolRegisterChangeDao schoolRegisterChangeDao;

    /**
     * This one mapper call serves both the controller's add endpoint and its update endpoint.
     */
    @Override
    public void updateSchoolRegisterChange(SchoolRegisterChange schoolRegisterChange) {
        schoolRegisterChangeDao.updateSchoolRegisterChange(schoolRegisterChange);
    }

    @Override
    public SchoolRegisterChange getSchoolRegisterChange(String id) {
        return schoolRegisterChangeDao.getSchoolRegisterChange(id);
    }

    @Override
    public List<SchoolRegisterChange> listSchoolRegisterChange(SchoolRegisterChangeQuery query) {
        // Paging settings travel inside query; the returned list is not yet attached to it, which
        // the controller does afterwards.
        return schoolRegisterChangeDao.listSchoolRegisterChange(query);
    }
}
