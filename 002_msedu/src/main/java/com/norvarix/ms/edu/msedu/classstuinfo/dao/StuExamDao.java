/*
 * MyBatis mapper for make-up exam records: deleteStuExam binds its ID array as "ids" and returns
 * the affected row count, and listStuExam receives its StuExamQuery filter under the name "query".
 */
package com.norvarix.ms.edu.msedu.classstuinfo.dao;

import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExam;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExamQuery;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuExamDao {
	
	/*
	 * 增加学生补考信息
	 */
	void addStuExam(StuExam stuExam);
	
	/*
	 * 更新学生补考信息
	 */
	void updateStuExam(StuExam stuExam);

	/*
	 * 删除学生补考信息
	 */
	int deleteStuExam(@Param("ids")String[] ids);
	
	/*
	 * 根据主键ID获取单个学生补考信息
	 */
	StuExam getStuExam(String stuExamID);
	
	/*
	 * 获取学生补考信息列表分页
	 */
	List<StuExam> listStuExam(@Param("query") StuExamQuery query);

}
