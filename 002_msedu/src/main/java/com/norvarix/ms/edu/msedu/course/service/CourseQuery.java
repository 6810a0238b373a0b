/*
 * Search criteria for listing courses, extending the library's Query<Course>. CourseDao.listCourse
 * receives this object bound under the name query. Each criterion is null until set.
 */
package com.norvarix.ms.edu.msedu.course.service;

import com.goldgov.kcloud.core.service.Query;

public class CourseQuery extends Query<Course> {

    private String searchCourseName;
    /**
     * Held as a String, although Course.state is an Integer.
     */
    private String searchState;
    /**
     * The array is stored by reference, so later changes to the caller's array show through in
     * this query.
     */
    private String[] searchEduCourseIDs;
	private String searchCourseID;
	private String searchStuPlanID;


	public String getSearchStuPlanID() {
		return searchStuPlanID;
	}

	public void setSearchStuPlanID(String searchStuPlanID) {
		this.searchStuPlanID = searchStuPlanID;
	}

	public String[] getSearchEduCourseIDs() {
        return searchEduCourseIDs;
    }
    public void setSearchEduCourseIDs(String[] searchEduCourseIDs) {
        this.searchEduCourseIDs = searchEduCourseIDs;
    }
    public String getSearchState() {
        return searchState;
    }
    public void setSearchState(String searchState) {
        this.searchState = searchState;
    }

    public void setSearchCourseName(String searchCourseName) {
        this.searchCourseName = searchCourseName;
    }
    public String getSearchCourseName() {
        return searchCourseName;
    }

	public String getSearchCourseID() {
		return searchCourseID;
	}

	public void setSearchCourseID(String searchCourseID) {
		this.searchCourseID = searchCourseID;
	}
}
