/*
 * Checks that the portal and mobile score lists return only the requested student's score rows,
 * each joined with its course and, when the course is in the class's plan, with that plan-course
 * row. The fixtures form one class, one term, one published plan holding course C1 but not C2, and
 * two students, where only the first student has a C2 score. Both paths must give the same answer,
 * and a last call checks paging.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/** The portal's and the app's score list of a student (the app's controller inherits the portal's). */
class ClassStuInfoPortalControllerTest extends ClassTestSupport {

	@Test
	void aStudentSeesOwnScoresWithCourseAndPlanCourse() throws Exception {
		String cls = classInfo("A" + sfx);
		String term = term("T" + sfx, 2, null);
		String plan = plan(cls, term, 1);
		String c1 = course("C1" + sfx, "NC001");
		String c2 = course("C2" + sfx, "NC002");
		planCourse(plan, c1, 1);
		String s1 = student(cls, "1" + sfx, "N1" + sfx);
		score(s1, term, cls, c1, plan, 90.0);
		score(s1, term, cls, c2, plan, 70.0);
		// This second student's C1 score must not show up in the first student's list, so the
		// expected count stays at 2.
		score(student(cls, "2" + sfx, "N2" + sfx), term, cls, c1, plan, 80.0);
		for (String path : new String[] { "/portal/classStuInfo", "/mobile/classStuInfo" }) {
			JsonNode list = call(get(path), "searchStuID", s1);
			assertEquals(2, list.path("count").asInt());
			JsonNode first = ok(list).path(0);
			assertEquals("C1" + sfx, first.path("course").path("courseName").asText());
			// The value 30 is the TEACH_HOUR that planCourse always writes.
			assertEquals(30.0, first.path("stuPlanCourse").path("teachHour").asDouble());
			// the second course is not in the plan
			assertEquals("C2" + sfx, ok(list).path(1).path("course").path("courseName").asText());
			// C2 has no row in the plan, so its join comes back as JSON null rather than a missing
			// node.
			assertTrue(ok(list).path(1).path("stuPlanCourse").isNull());
		}
		// With pageSize 1 the data array holds one row, even though two rows match.
		assertEquals(1, ok(call(get("/portal/classStuInfo"), "searchStuID", s1, "pageSize", "1")).size());
	}
}
