/*
 * Service layer for user records that forwards each create, update, delete, fetch and list call
 * straight to the injected DAO. Only creation adds logic, stamping the creation time before the
 * insert.
 */
package com.norvarix.ms.edu.msedu.gteauser.service.impl;

import com.norvarix.ms.edu.msedu.gteauser.dao.GtEaUserDao;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserQuery;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GtEaUserServiceImpl implements GtEaUserService {

	@Autowired
	private GtEaUserDao gtEaUserDao;

	@Override
	public void addGtEaUser(GtEaUser gtEaUser) {
		// Overwrites any creation date the caller set, so the time stored is the one taken here,
		// even when the web layer already stamped it.
		gtEaUser.setCreateDate(new Date());
		gtEaUserDao.addGtEaUser(gtEaUser);
	}

	@Override
	public void updateGtEaUser(GtEaUser gtEaUser) {
		gtEaUserDao.updateGtEaUser(gtEaUser);
	}

	@Override
	public void deleteGtEaUser(String[] id) {
		gtEaUserDao.deleteGtEaUser(id);
	}

	@Override
	public GtEaUser getGtEaUser(String id) {
		return gtEaUserDao.getGtEaUser(id);
	}

	@Override
	public List<GtEaUser> listGtEaUser(GtEaUserQuery query) {
		return gtEaUserDao.listGtEaUser(query);
	}


}
