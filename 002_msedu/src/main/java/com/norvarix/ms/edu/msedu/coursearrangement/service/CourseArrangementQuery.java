/*
 * Holds the filters for listing course arrangements and extends the framework Query, which the
 * controller later fills with the result list. Its fields bind from request parameters by setter
 * name. The service passes the whole object to the DAO and passes the course name filter to the
 * remote course lookup.
 */
package com.norvarix.ms.edu.msedu.coursearrangement.service;

import com.goldgov.kcloud.core.service.Query;

/**
 * 课程安排查询器
 */
public class CourseArrangementQuery extends Query<CourseArrangement> {
   
    /**
     * Primitive, so it is 0 until set; the list endpoint always overwrites it with
     * CoreUtils.ACTIVE_YES, whatever the client sent.
     */
    private int state; //状态
    
    private String searchYear; // 查询学年
    private String searchTermType; // 查询学期
    /**
     * Used twice: sent to CourseFeignClient.listCourseInfo to fetch courses, and carried to the
     * DAO inside the query.
     */
    private String searchCourseName;//查询课程名称
    private String searchClsName;//查询班级名称
    private String searchClsID;//查询班级编号
    private String searchCourseCheckType;
    
	public String getSearchCourseCheckType() {
		return searchCourseCheckType;
	}

	public void setSearchCourseCheckType(String searchCourseCheckType) {
		this.searchCourseCheckType = searchCourseCheckType;
	}

	public String getSearchClsID() {
		return searchClsID;
	}

	public void setSearchClsID(String searchClsID) {
		this.searchClsID = searchClsID;
	}


	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getSearchCourseName() {
		return searchCourseName;
	}

	public void setSearchCourseName(String searchCourseName) {
		this.searchCourseName = searchCourseName;
	}

	public String getSearchClsName() {
		return searchClsName;
	}

	public void setSearchClsName(String searchClsName) {
		this.searchClsName = searchClsName;
	}

	public void setSearchYear(String year) {
        this.searchYear = year;
    }

    public String getSearchYear() {
        return this.searchYear;
    }

	public String getSearchTermType() {
		return searchTermType;
	}

	public void setSearchTermType(String searchTermType) {
		this.searchTermType = searchTermType;
	}
    
    
}
