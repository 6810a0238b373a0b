/*
 * MyBatis mapper declaring the persistence operations for school calendar records: insert, update,
 * a batch delete keyed by an id array with a date and state, fetch by id, and list by query.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.dao;

import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendar;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendarQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SchoolCalendarDao {

	public void addSchoolCalendar(SchoolCalendar schoolCalendar);

	public void updateSchoolCalendar(SchoolCalendar schoolCalendar);

	public int deleteSchoolCalendar(@Param("ids") String[] ids, @Param("invalidDate") Date invalidDate,@Param("state") int state);

	SchoolCalendar getSchoolCalendar(String SchoolCalendarID);

	List<SchoolCalendar> listSchoolCalendar(@Param("query") SchoolCalendarQuery query);

}
