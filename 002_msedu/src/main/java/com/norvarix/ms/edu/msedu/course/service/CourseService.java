/*
 * Service contract that adds, updates, deletes, fetches and lists courses; delete takes only the
 * IDs.
 */
package com.norvarix.ms.edu.msedu.course.service;

import java.util.List;

public interface CourseService {

	void addCourse(Course course);

	void updateCourse(Course course);

	void deleteCourse(String[] eduCourseIds);

	Course getCourse(String eduCourseID);

	List<Course> listCourse(CourseQuery query);

}
