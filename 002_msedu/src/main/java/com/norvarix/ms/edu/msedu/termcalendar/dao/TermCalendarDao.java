/*
 * MyBatis mapper for term calendar rows. The service forwards each call here unchanged, and the
 * SQL binds arguments through the @Param names ids, state, now, id and query.
 */
package com.norvarix.ms.edu.msedu.termcalendar.dao;

import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendar;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendarQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TermCalendarDao {

	void addTermCalendar(TermCalendar termCalendar);

	void updateTermCalendar(TermCalendar termCalendar);

	/**
	 * Returns an int count, which the service does not pass on.
	 */
	int deleteTermCalendar(@Param("ids") String[] ids, @Param("state") int state, @Param("now") Date now);

	TermCalendar getTermCalendar(@Param("id") String id, @Param("state") int state);

	List<TermCalendar> listTermCalendar(@Param("query") TermCalendarQuery query);

}
