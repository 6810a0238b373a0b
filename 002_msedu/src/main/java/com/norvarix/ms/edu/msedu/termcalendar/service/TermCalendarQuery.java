package com.norvarix.ms.edu.msedu.termcalendar.service;

import com.goldgov.kcloud.core.service.Query;

/**
 * Filters for listTermCalendar. The list endpoint always sets state 1, so voided records stay out.
 */
public class TermCalendarQuery extends Query<TermCalendar> {

	private String searchTermCalendarName;
	private int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getSearchTermCalendarName() {
		return searchTermCalendarName;
	}

	public void setSearchTermCalendarName(String searchTermCalendarName) {
		this.searchTermCalendarName = searchTermCalendarName;
	}
}
