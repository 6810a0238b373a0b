package com.norvarix.ms.edu.msedu.schoolstatus.service;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 学籍状态 SchoolStatusService
 */
public interface SchoolStatusService {

	/**
	 * 添加学籍状态
	 */
	public String addSchoolStatus(SchoolStatus schoolStatus, String scopeCode) throws Exception;
	
	/**
	 * 修改学籍状态
	 */
	public void updateSchoolStatus(SchoolStatus schoolStatus);
	
	/**
	 * 根据id删除学籍状态
	 */
	public void deleteSchoolStatus(String[] ids);
	
	/**
	 * 根据id获取学籍状态
	 */
	public SchoolStatus getSchoolStatus(String id);
	
	/**
	 * 获取学籍状态列表
	 */
	public List<SchoolStatus> listSchoolStatus(SchoolStatusQuery query);

	/*添加学籍状态历史*/
	public void addSchoolStatusHistory(SchoolStatusHistory schoolStatusHistory);

	/*获取学籍状态历史*/
	public List<SchoolStatusHistory> getSchoolStatusHis(SchoolStatusHisQuery query);

	/*上传学员信息*/
	public UserImportResult importUser(MultipartFile file, String extension, String userId, String scopeCode) throws Exception;
}
