/*
 * MyBatis mapper interface for GtEaUser rows; the names given in @Param are the names its mapped
 * statements must use.
 */
package com.norvarix.ms.edu.msedu.gteauser.dao;

import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserQuery;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface GtEaUserDao {

	void addGtEaUser(GtEaUser gtEaUser);

	void updateGtEaUser(GtEaUser gtEaUser);

	/**
	 * Takes an array, so one call removes several rows.
	 */
	void deleteGtEaUser(@Param("ids") String[] ids);

	GtEaUser getGtEaUser(String id);

	List<GtEaUser> listGtEaUser(@Param("query") GtEaUserQuery query);
}
