/*
 * Service contract for enrollment data. Delete takes only ids, so the implementation chooses the
 * timestamp the mapper receives.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.service;

import java.util.List;

public interface EnrollmentdataService {
    void addEnrollmentdata(Enrollmentdata enrollmentdata);

    void updateEnrollmentdata(Enrollmentdata enrollmentdata);

    void deleteEnrollmentdata(String[] ids);

    Enrollmentdata getEnrollmentdata(String id);

    List<Enrollmentdata> listEnrollmentdata(EnrollmentdataQuery enrollmentdataQuery);

}
