/*
 * Service contract for school calendar records, matching the DAO operations one for one; deletion
 * takes the target ids along with a date and an int state chosen by the caller.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.service;

import java.util.Date;
import java.util.List;

public interface SchoolCalendarService {
	
	public void addSchoolCalendar(SchoolCalendar schoolCalendar);
	
	public void updateSchoolCalendar(SchoolCalendar schoolCalendar);
	
	public void deleteSchoolCalendar(String[] SchoolCalendarIDs, Date invalidDate, int state);
	
	SchoolCalendar getSchoolCalendar(String SchoolCalendarID);
	
	List<SchoolCalendar> listSchoolCalendar(SchoolCalendarQuery query);

}
