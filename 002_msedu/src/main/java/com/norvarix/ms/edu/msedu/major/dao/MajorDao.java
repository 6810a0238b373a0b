/*
 * MyBatis mapper for major records, with the implementation generated from @Mapper; the @Param
 * names are how mapping statements refer to each argument.
 */
package com.norvarix.ms.edu.msedu.major.dao;

import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MajorDao {

	int addMajor(Major major);

	int updateMajor(Major major);

	/**
	 * The timestamp is a parameter, so the caller chooses it; MajorServiceImpl passes the current
	 * time.
	 */
	int deleteMajor(@Param("ids")String[] ids,@Param("invalidDate") Date invalidDate);

	Major getMajor(@Param("id")String id);

	List<Major> listMajor(@Param("query")MajorQuery query);

	List<Major> listMajorByPortal(@Param("query")MajorQuery query);
}
