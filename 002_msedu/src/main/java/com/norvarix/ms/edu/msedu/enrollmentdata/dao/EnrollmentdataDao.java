/*
 * MyBatis mapper for enrollment data rows. It covers insert, update, delete of an id batch, fetch
 * by id and a filtered list, and the SQL is bound to these method names outside the interface.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.dao;

import com.norvarix.ms.edu.msedu.enrollmentdata.service.Enrollmentdata;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.EnrollmentdataQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EnrollmentdataDao {
    void addEnrollmentdata(Enrollmentdata enrollmentdata);

    void updateEnrollmentdata(Enrollmentdata enrollmentdata);

    int deleteEnrollmentdata(@Param("ids") String[] ids, @Param("invalidDate") Date invalidDate);

    Enrollmentdata getEnrollmentdata(String id);

    List<Enrollmentdata> listEnrollmentdata(@Param("query") EnrollmentdataQuery enrollmentdataQuery);

}
