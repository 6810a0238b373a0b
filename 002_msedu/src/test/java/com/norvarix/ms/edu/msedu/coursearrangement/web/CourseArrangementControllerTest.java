/*
 * Tests course arrangements: adding them, reading them with their joined course and class,
 * updating them, and listing them with filters. It also covers the rule of one course per class,
 * year and term, the rule that begin may not be after end, and deletion that only marks rows. The
 * add helper always sends courseName "old", year 2024 and check type EXAM, while the answers are
 * expected to carry course names from ms-course. live counts a class's rows with STATE 1 straight
 * from the table.
 */
package com.norvarix.ms.edu.msedu.coursearrangement.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.classstuinfo.web.ClassTestSupport;

import org.junit.jupiter.api.Test;

class CourseArrangementControllerTest extends ClassTestSupport {

	private JsonNode add(String cls, String courseID, String termType, String begin, String end) throws Exception {
		return call(post("/workbench/courseArrangement"), "classInfoId", cls, "courseID", courseID, "courseName", "old",
				"year", "2024", "termType", termType, "courseCheckType", "EXAM", "beginTime", begin, "endTime", end);
	}

	private int live(String cls) {
		return count("SELECT COUNT(*) FROM gt_ea_course_arrangement WHERE CLASS_INFO_ID = ? AND STATE = 1", cls);
	}

	@Test
	void addGetUpdateAndList() throws Exception {
		String cls = classInfo("A" + sfx);
		JsonNode a = ok(add(cls, "NC001", "1", "2024-03-01", "2024-06-30"));
		assertEquals("U" + sfx, a.path("createUser").asText());
		String id = a.path("courseArrangementID").asText();
		// A begin time equal to the end time is accepted.
		ok(add(cls, "NC002", "1", "2024-03-01", "2024-03-01"));
		JsonNode got = ok(call(get("/workbench/courseArrangement/" + id)));
		assertEquals("高等数学", got.path("course").path("courseName").asText());
		assertEquals("A" + sfx, got.path("classinfo").path("clsName").asText());
		// The update leaves out year, and the later read shows that 2024 is kept.
		ok(call(put("/workbench/courseArrangement"), "courseArrangementID", id, "courseCheckType", "TEST",
				"beginTime", "2024-04-01", "endTime", "2024-07-01"));
		got = ok(call(get("/workbench/courseArrangement/" + id)));
		assertEquals("TEST", got.path("courseCheckType").asText());
		assertEquals("2024", got.path("year").asText());

		JsonNode list = call(get("/workbench/courseArrangement"), "searchClsID", cls);
		assertEquals(2, list.path("count").asInt());
		// the names come from ms-course, not from what was stored
		java.util.Set<String> names = new java.util.TreeSet<>();
		ok(list).forEach(c -> names.add(c.path("courseName").asText()));
		// The names were stored as "old", but the list shows the ms-course names of NC001 and
		// NC002, which the TreeSet sorts.
		assertEquals("[大学英语, 高等数学]", names.toString());
		// The filters combine: only the arrangement that was changed to TEST matches class name,
		// term type 1 and check type TEST together.
		assertEquals(1, ok(call(get("/workbench/courseArrangement"), "searchClsName", "A" + sfx, "searchTermType", "1",
				"searchCourseCheckType", "TEST")).size());
	}

	@Test
	void oneCoursePerClassYearAndTermAndBeginNotAfterEnd() throws Exception {
		String cls = classInfo("A" + sfx);
		String id = ok(add(cls, "NC001", "1", "2024-03-01", "2024-06-30")).path("courseArrangementID").asText();
		// The same class, course, year and term is refused even when the dates differ.
		refused(add(cls, "NC001", "1", "2024-09-01", "2024-12-30"), "同一学年学期的该班级已有该课程");
		refused(add(cls, "NC003", "1", "2024-06-30", "2024-03-01"), "开始时间大于结束时间");
		// Neither refused add stored a row, so only the first arrangement is live.
		assertEquals(1, live(cls));
		refused(call(put("/workbench/courseArrangement"), "courseArrangementID", id, "beginTime", "2024-07-01",
				"endTime", "2024-06-01"), "开始时间大于结束时间");
		// The refused update left the stored begin time at its first value.
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_course_arrangement WHERE COURSE_ARRANGEMENT_ID = ?"
				+ " AND BEGIN_TIME = '2024-03-01'", id));
		// the same course in another term, or in another class, is allowed
		ok(add(cls, "NC001", "2", "2024-09-01", "2024-12-30"));
		ok(add(classInfo("B" + sfx), "NC001", "1", "2024-03-01", "2024-06-30"));
		// The class now has two live rows, one for each term. Class B's row is counted under its
		// own class.
		assertEquals(2, live(cls));
	}

	@Test
	void deleteMarksTheArrangementsDeleted() throws Exception {
		String cls = classInfo("A" + sfx);
		String a = ok(add(cls, "NC001", "1", "2024-03-01", "2024-06-30")).path("courseArrangementID").asText();
		String b = ok(add(cls, "NC002", "1", "2024-03-01", "2024-06-30")).path("courseArrangementID").asText();
		ok(add(cls, "NC003", "1", "2024-03-01", "2024-06-30"));
		ok(call(delete("/workbench/courseArrangement"), "ids", a, "ids", b));
		// Deleting sets STATE 2 and INVALID_DATE while the rows stay in the table, and the list
		// then shows only the third arrangement.
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_course_arrangement WHERE CLASS_INFO_ID = ? AND STATE = 2"
				+ " AND INVALID_DATE IS NOT NULL", cls));
		assertEquals(1, call(get("/workbench/courseArrangement"), "searchClsID", cls).path("count").asInt());
		// Reading a deleted arrangement still gives success, but with null data.
		assertTrue(ok(call(get("/workbench/courseArrangement/" + a))).isNull());
		// a deleted arrangement no longer holds its place
		ok(add(cls, "NC001", "1", "2024-03-01", "2024-06-30"));
	}
}
