package com.norvarix.ms.edu.msedu.schoolstatus.dao;

import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusHisQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusHistory;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 学籍状态 SchoolStatusDao
 */
@Mapper
public interface SchoolStatusDao {
	/**
	 * 添加学籍状态
	 */
	public void addSchoolStatus(SchoolStatus schoolStatus);
	
	/**
	 * 修改学籍状态
	 */
	public void updateSchoolStatus(SchoolStatus schoolStatus);
	
	/**
	 * 根据id删除学籍状态
	 */
	public int deleteSchoolStatus(@Param("ids") String[] ids, @Param("invalidDate") Date invalidDate);
	
	/**
	 * 根据id获取学籍状态
	 */
	public SchoolStatus getSchoolStatus(String id);
	
	/**
	 * 获取学籍状态列表
	 */
	public List<SchoolStatus> listSchoolStatus(@Param("query") SchoolStatusQuery query);

	/**
	 * 统计学籍数量(系部、班级、专业)
	 */
	public int getCount(@Param("query") SchoolStatusQuery query);

	/*添加学籍状态历史*/
	public void addSchoolStatusHistory(SchoolStatusHistory schoolStatusHistory);

	/*获取学籍状态历史*/
	public List<SchoolStatusHistory> getSchoolStatusHistory(@Param("query") SchoolStatusHisQuery query);
}
