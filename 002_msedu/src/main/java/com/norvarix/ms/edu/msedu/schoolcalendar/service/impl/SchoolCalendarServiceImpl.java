/*
 * Spring service that forwards each call unchanged to the injected MyBatis mapper. It adds no
 * checks of its own, so duplicate-name validation and the stamping of create fields happen in the
 * controller before these methods run.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.service.impl;

import com.norvarix.ms.edu.msedu.schoolcalendar.dao.SchoolCalendarDao;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendar;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendarQuery;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendarService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SchoolCalendarServiceImpl implements SchoolCalendarService {
	
	@Autowired
	private SchoolCalendarDao schoolCalendarDao;
	
	public void addSchoolCalendar(SchoolCalendar schoolCalendar) {
		schoolCalendarDao.addSchoolCalendar(schoolCalendar);
	}
	
	public void updateSchoolCalendar(SchoolCalendar schoolCalendar) {
		schoolCalendarDao.updateSchoolCalendar(schoolCalendar);;
	}
	
	/**
	 * The parameters are renamed now and invalid here, but they keep the interface's order; the
	 * affected-row count returned by the DAO is discarded.
	 */
	public void deleteSchoolCalendar(String[] SchoolCalendarIDs,Date now,int invalid) {
		schoolCalendarDao.deleteSchoolCalendar(SchoolCalendarIDs,now,invalid);
	}
	
	/**
	 * Returns whatever the mapper yields, which under MyBatis is null when no row matches the id.
	 */
	public SchoolCalendar getSchoolCalendar(String SchoolCalendarID) {
		return schoolCalendarDao.getSchoolCalendar(SchoolCalendarID);
	}
	
	public List<SchoolCalendar> listSchoolCalendar(SchoolCalendarQuery query){
		return schoolCalendarDao.listSchoolCalendar(query);
	}

}
