/*
 * Spring service bean that forwards each TermCalendarService call to the injected MyBatis mapper
 * with the same arguments, adding no validation or conversion. Its only state is the mapper
 * reference, which Spring injects before any call.
 */
package com.norvarix.ms.edu.msedu.termcalendar.service.impl;

import com.norvarix.ms.edu.msedu.termcalendar.dao.TermCalendarDao;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendar;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendarQuery;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendarService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TermCalendarServiceImpl implements TermCalendarService {

	@Autowired
	private TermCalendarDao termCalendarDao;

	@Override
	public void addTermCalendar(TermCalendar termCalendar) {
		termCalendarDao.addTermCalendar(termCalendar);
	}

	@Override
	public void updateTermCalendar(TermCalendar termCalendar) {
		termCalendarDao.updateTermCalendar(termCalendar);
	}

	@Override
	public void deleteTermCalendar(String[] ids, int state, Date now) {
		// The count returned by the mapper is not passed on; this method returns nothing.
		termCalendarDao.deleteTermCalendar(ids, state, now);
	}

	@Override
	public TermCalendar getTermCalendar(String id, int state) {
		return termCalendarDao.getTermCalendar(id, state);
	}

	@Override
	public List<TermCalendar> listTermCalendar(TermCalendarQuery query) {
		return termCalendarDao.listTermCalendar(query);
	}

}
