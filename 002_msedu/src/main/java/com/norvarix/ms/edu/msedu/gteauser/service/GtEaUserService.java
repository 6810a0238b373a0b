/*
 * Declares the GtEaUser operations: add, update, delete by an array of ids, fetch one by id, and
 * list by a GtEaUserQuery.
 */
package com.norvarix.ms.edu.msedu.gteauser.service;

import java.util.List;

public interface GtEaUserService {

	void addGtEaUser(GtEaUser gtEaUser);

	void updateGtEaUser(GtEaUser gtEaUser);

	void deleteGtEaUser(String[] id);

	GtEaUser getGtEaUser(String id);

	List<GtEaUser> listGtEaUser(GtEaUserQuery query);
}
