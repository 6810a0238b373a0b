/*
 * Holds the NetCourse list that both course-list calls read from the reply's data property.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import java.util.List;

public class CourseInfoList {
    private List<NetCourse> data;

    public List<NetCourse> getData() {
        return data;
    }

    public void setData(List<NetCourse> data) {
        this.data = data;
    }
}
