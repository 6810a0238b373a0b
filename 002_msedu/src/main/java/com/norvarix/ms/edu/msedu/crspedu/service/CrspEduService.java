package com.norvarix.ms.edu.msedu.crspedu.service;

import java.util.List;

public interface CrspEduService {

	/**
	 * 新增函数点与教学点实体
	 * 
	 * @param crspEdu
	 */
	void addCrspEdu(CrspEdu crspEdu) throws Exception;

	/**
	 * 更新函数点与教学点实体
	 * 
	 * @param crspEdu
	 */
	void updateCrspEdu(CrspEdu crspEdu,String userScopeCode) throws Exception;

	/**
	 * 批量删除函数点与教学点实体
	 * 
	 * @param crspEduIds
	 */
	void deleteCrspEdu(String[] crspEduIds,String userScopeCode) throws Exception;

	/**
	 * 根据函数点与教学点实体ID查询函数点与教学点实体信息
	 * 
	 * @param crspEduId
	 * @return
	 */
	CrspEdu getCrspEdu(String crspEduId);

	/**
	 * 分页查询函数点与教学点实体信息
	 * 
	 * @param query
	 * @return
	 */
	List<CrspEdu> listCrspEdu(CrspEduQuery query);

}
