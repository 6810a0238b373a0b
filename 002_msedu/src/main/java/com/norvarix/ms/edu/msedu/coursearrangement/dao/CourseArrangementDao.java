package com.norvarix.ms.edu.msedu.coursearrangement.dao;

import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangement;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangementQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CourseArrangementDao {

	/**
	 * 新增课程安排
	 * @param courseArrangement
	 */
	void addCourseArrangement(CourseArrangement courseArrangement);
	
	/**
	 * 修改课程安排
	 * @param courseArrangement
	 */
	void updateCourseArrangement(CourseArrangement courseArrangement);
	
	/**
	 * 删除课程安排
	 * @param ids
	 * @param now
	 * @param state
	 * @return
	 */
	int deleteCourseArrangement(@Param("ids") String[] ids, @Param("now") Date now, @Param("state") int state);
	
	/**
	 * 获取课程安排信息
	 * 
	 * @param id
	 * @param state
	 * @return
	 */
	CourseArrangement getCourseArrangement(@Param("id") String id, @Param("state") int state);

	/**
	 * 查询课程安排信息
	 * 
	 * @param query
	 * @return
	 */
	List<CourseArrangement> listCourseArrangement(@Param("query") CourseArrangementQuery query);
	
	/**
	 * 验证课程安排是否唯一
	 * 
	 * @param query
	 * @return
	 */
	List<CourseArrangement> getOrOnly(@Param("query") CourseArrangement query);

}
