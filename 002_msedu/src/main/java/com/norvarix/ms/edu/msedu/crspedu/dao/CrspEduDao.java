/*
 * MyBatis mapper that stores and reads CrspEdu rows; the @Param names ids, invalidDate and query
 * are the keys its statements use for the id array, the removal date and the search object.
 */
package com.norvarix.ms.edu.msedu.crspedu.dao;

import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CrspEduDao {

	void addCrspEdu(CrspEdu crspEdu);

	/**
	 * The service's add calls this right after the insert, to store the scope code the user centre
	 * returned.
	 */
	void updateCrspEdu(CrspEdu crspEdu);

	/**
	 * 删除函数点与教学点实体
	 * 
	 * @param crspEduIds
	 * @param invalidDate
	 */
	int deleteCrspEdu(@Param("ids") String[] crspEduIds, @Param("invalidDate") Date invalidDate);

	/**
	 * 根据函数点与教学点实体ID获取函数点与教学点实体信息
	 * 
	 * @param crspEduID
	 */
	CrspEdu getCrspEdu(String crspEduID);

	/**
	 * 分页查询函数点与教学点实体信息
	 * 
	 * @param query
	 */
	List<CrspEdu> listCrspEdu(@Param("query")CrspEduQuery query);
}
