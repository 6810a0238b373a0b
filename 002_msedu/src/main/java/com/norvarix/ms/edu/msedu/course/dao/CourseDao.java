/*
 * MyBatis mapper interface whose methods the framework binds to SQL statements that add, update,
 * delete, fetch and list Course rows.
 */
package com.norvarix.ms.edu.msedu.course.dao;

import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CourseDao {

	void addCourse(Course course);

	void updateCourse(Course course);

	/** 删除课程 */
	int deleteCourse(@Param("ids") String[] ids,@Param("date") Date date);

	Course getCourse(String courseId);

	/**
	 * Bound as "query", so the statement reads criteria through that prefix, for example
	 * query.searchCourseName.
	 */
	List<Course> listCourse(@Param("query")CourseQuery query);

}
