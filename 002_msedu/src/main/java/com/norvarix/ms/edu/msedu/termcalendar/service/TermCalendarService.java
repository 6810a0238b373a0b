/*
 * Operations the controller calls to add, update, delete, fetch and list term calendars; the shown
 * implementation forwards each to the mapper.
 */
package com.norvarix.ms.edu.msedu.termcalendar.service;

import java.util.Date;
import java.util.List;

public interface TermCalendarService {

	void addTermCalendar(TermCalendar termCalendar);

	void updateTermCalendar(TermCalendar termCalendar);

	void deleteTermCalendar(String[] ids, int state, Date now);

	TermCalendar getTermCalendar(String id, int state);

	List<TermCalendar> listTermCalendar(TermCalendarQuery query);

}
