/*
 * Wraps the one NetCourse that getCourseInfo reads from the reply's data property.
 */
package com.norvarix.ms.edu.msedu.feignclient;

public class CourseInfoData {
    private NetCourse data;

    public NetCourse getData() {
        return data;
    }

    public void setData(NetCourse data) {
        this.data = data;
    }
}
