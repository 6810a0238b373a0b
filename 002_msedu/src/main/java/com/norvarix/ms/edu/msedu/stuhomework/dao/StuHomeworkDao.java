package com.norvarix.ms.edu.msedu.stuhomework.dao;

import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomework;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomeworkQuery;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuHomeworkDao {
	/**
	 * 添加学生成绩
	 * @param stuHomework
	 */
	public void addStuHomework(StuHomework stuHomework);
	
	/**
	 * 更新学生成绩
	 * @param stuHomework
	 */
	public void updateStuHomework(StuHomework stuHomework);
	
	/**
	 * 删除学生成绩
	 * @param ids
	 * @return
	 */
	public int deleteStuHomework(@Param("ids")String[] ids);
	
	/**
	 * 获取学生成绩
	 * @param stuScoreID
	 * @return
	 */
	public StuHomework getStuHomework(String stuScoreID);
	
	/**
	 * 获取学生成绩列表
	 * @param stuHomeworkQuery
	 * @return
	 */
	public List<StuHomework> listStuHomework(@Param("query")StuHomeworkQuery stuHomeworkQuery);
	
}
