/*
 * Filter object for SchoolStatusDao.getSchoolStatusHistory, adding one student ID criterion to the
 * inherited Query.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import com.goldgov.kcloud.core.service.Query;

public class SchoolStatusHisQuery extends Query<SchoolStatusHistory>{
    private String searchStuID;

    public String getSearchStuID() {
        return searchStuID;
    }

    public void setSearchStuID(String searchStuID) {
        this.searchStuID = searchStuID;
    }
}
