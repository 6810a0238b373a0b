/*
 * Declares the service operations for class-student relationships, mostly mirroring
 * ClassStuInfoDao. The delete and state-change methods return nothing where the DAO returns row
 * counts, and getOrOnly answers with a boolean instead of the DAO's list.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import com.norvarix.ms.edu.msedu.classstuinfo.web.model.ClassStuInfoModel;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanModel;

import java.util.List;

public interface ClassStuInfoService {

	/*
	 * 增加班级学生关系信息
	 */
	void addClassStuInfo(ClassStuInfo classStuInfo);
	
	/*
	 * 修改班级学生关系信息
	 */
	void updateClassStuInfo(ClassStuInfo classStuInfo);

	/*
	 * 逻辑删除班级学生关系信息
	 */
	void deleteStateClassStuInfo(String[] ids);
	
	/*
	 * 删除班级学生关系信息  修改状态
	 */
	void alterStateClassStuInfo(String[] ids, String state);
	
	/*
	 * 根据主键ID获取单个班级学生关系
	 */
	ClassStuInfo getClassStuInfo(String classStuInfoID);
	
	/*
	 * 获取班级学生关系信息列表分页
	 */
	List<ClassStuInfo> listClassStuInfo(ClassStuInfoQuery query);
	
	/*
	 * 获取唯一班级人员信息
	 */
	boolean getOrOnly(ClassStuInfo classStuInfo);
	/*
	 * 根据选中的学生，进行添加
	 */
	void addClassStuInfoList( StuPlanModel stuPlanModel,String[] stuIds);

	/**
	 * Takes a term ID and a class ID in addition to the IDs, unlike the DAO's deletes, which take
	 * only IDs.
	 */
	void delClassStuInfoList(String termID, String classInfoID,String[] ids);

	List<ClassStuInfoModel> listTermClassStuInfo(ClassStuInfoQuery query);

	void exportStuInfo(List<ClassStuInfo> list);

	List<ClassStuInfo> getExportList(ClassStuInfoQuery query);

}
