package com.norvarix.ms.edu.msedu.stuhomework.service;

import java.util.List;

public interface StuHomeworkService {
	/**
	 * 添加学生作业
	 * @param stuHomework
	 */
	public void addStuHomework(StuHomework stuHomework);
	
	/**
	 * 更新学生作业
	 * @param stuHomework
	 */
	public void updateStuHomework(StuHomework stuHomework);
	
	/**
	 * 删除学生作业
	 * @param ids
	 */
	public void deleteStuHomework(String[] ids);
	
	/**
	 * 获得学生作业
	 * @param id
	 * @return
	 */
	public StuHomework getStuHomework(String id);
	
	/**
	 * 获取学生作业列表
	 * @param stuHomeworkQuery
	 * @return
	 */
	public List<StuHomework> listStuHomework(StuHomeworkQuery stuHomeworkQuery);
	
	
}
