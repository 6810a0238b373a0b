/*
 * Spring service that forwards each enrollment data operation straight to the MyBatis mapper, with
 * no checks and no change to the data. The only added step is in delete, which stamps the current
 * time for the mapper call. Delete drops the mapper's affected-row count, so callers cannot tell
 * how many rows changed.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.service.impl;

import com.norvarix.ms.edu.msedu.enrollmentdata.dao.EnrollmentdataDao;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.Enrollmentdata;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.EnrollmentdataQuery;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.EnrollmentdataService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnrollmentdataServiceImpl implements EnrollmentdataService {
    /**
     * Spring injects this field, so an instance created with plain new has a null mapper and fails
     * on the first call.
     */
    @Autowired
    private EnrollmentdataDao enrollmentdataDao;

    @Override
    public void addEnrollmentdata(Enrollmentdata enrollmentdata) {
        this.enrollmentdataDao.addEnrollmentdata(enrollmentdata);
    }

    @Override
    public void updateEnrollmentdata(Enrollmentdata enrollmentdata) {
        this.enrollmentdataDao.updateEnrollmentdata(enrollmentdata);
    }

    @Override
    public void deleteEnrollmentdata(String[] ids) {
        // One Date is created per call, so every id in the batch receives the same timestamp.
        this.enrollmentdataDao.deleteEnrollmentdata(ids, new Date());
    }

    @Override
    public Enrollmentdata getEnrollmentdata(String id) {
        return this.enrollmentdataDao.getEnrollmentdata(id);
    }

    @Override
    public List<Enrollmentdata> listEnrollmentdata(EnrollmentdataQuery enrollmentdataQuery) {
      return this.enrollmentdataDao.listEnrollmentdata(enrollmentdataQuery);
    }

}
