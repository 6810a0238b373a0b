/*
 * Service operations for make-up exam records, matching StuExamDao except that deleteStuExam
 * returns nothing where the DAO returns a row count.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import java.util.List;

public interface StuExamService {
	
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
	void deleteStuExam(String[] ids);
	
	/*
	 * 根据主键ID获取单个学生补考信息
	 */
	StuExam getStuExam(String stuExamID);
	
	/*
	 * 获取学生补考信息列表分页
	 */
	List<StuExam> listStuExam(StuExamQuery query);
	
}
