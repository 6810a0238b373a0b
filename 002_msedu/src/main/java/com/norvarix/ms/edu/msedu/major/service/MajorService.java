/*
 * Service contract for major records; unlike MajorDao.deleteMajor, deleteMajor here takes only the
 * ids and leaves the timestamp to the implementation.
 */
package com.norvarix.ms.edu.msedu.major.service;

import java.util.List;

public interface  MajorService {

	int addMajor(Major major);

	int updateMajor(Major major);

	int deleteMajor(String[] ids);

	Major getMajor(String id);

	List<Major> listMajor(MajorQuery query);

	List<Major> listMajorByPortal(MajorQuery query);
}
