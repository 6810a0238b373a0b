/*
 * Filter for listing enrollment data. It extends the framework Query typed to Enrollmentdata and
 * adds a year and a file-name criterion, which Spring binds from request parameters.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.service;

import com.goldgov.kcloud.core.service.Query;

public class EnrollmentdataQuery extends Query<Enrollmentdata> {
    /**
     * Both criteria stay null when the request omits them, and the list SQL decides how null is
     * treated.
     */
    private String searchYear;
    private String searchFileName;

    public void setSearchYear(String searchYear) {
        this.searchYear = searchYear;
    }

    public String getSearchYear() {
        return searchYear;
    }

    public void setSearchFileName(String searchFileName) {
        this.searchFileName = searchFileName;
    }

    public String getSearchFileName() {
        return searchFileName;
    }
}
