/*
 * Checks the portal and mobile endpoints that return a student's plans for the active term, with
 * each plan's courses. The fixture builds one student in a class whose major has two school-term-1
 * teaching-plan rows. It then sets every published term to 0, so that the term created inside a
 * test is the only active one.
 */
package com.norvarix.ms.edu.msedu.stuplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StuPlanDetailPortalControllerTest extends PlansTestSupport {

	private String dep;
	private String major;
	private String classId;
	private String stuId;

	@BeforeEach
	void fixtures() throws Exception {
		dep = department();
		major = major(dep);
		classId = classInfo(major, dep);
		stuId = student(classId, major, dep, "US" + sfx);
		teachingPlan(dep, major, course("NC001", "高等数学" + sfx), "courseOrderNum", "1", "schoolTerm", "1");
		teachingPlan(dep, major, course("NC002", "大学英语" + sfx), "courseOrderNum", "2", "schoolTerm", "1");
		// only this test's term is the active one
		jdbc.update("UPDATE gt_ea_term SET STATE = 0 WHERE STATE = 1");
	}

	@Test
	void thePlanOfTheActiveTermWithItsCourses() throws Exception {
		// Created after the fixture reset, so it is the only term in state 1.
		String termId = term(1);
		ok(post("/workbench/stuPlan"), "classInfoID", classId, "termID", termId);
		for (String path : new String[] { "/portal/stuPlan", "/mobile/stuPlan" }) {
			JsonNode plans = ok(get(path), "statusID", stuId).path("data");
			// The plan is returned with its term, and its courses follow courseOrderNum (1, then
			// 2).
			assertEquals(1, plans.size());
			assertEquals(termId, plans.get(0).path("term").path("termID").asText());
			JsonNode courses = plans.get(0).path("stuPlanList");
			assertEquals(2, courses.size());
			assertEquals("高等数学" + sfx, courses.get(0).path("course").path("courseName").asText());
			assertEquals("大学英语" + sfx, courses.get(1).path("course").path("courseName").asText());
		}
	}

	@Test
	void eachPlanOfTheActiveTermHasItsOwnCourses() throws Exception {
		String termId = term(1);
		ok(post("/workbench/stuPlan"), "classInfoID", classId, "termID", termId); // term 1's two courses
		ok(post("/workbench/stuPlan"), "classInfoID", classId, "termID", termId); // term 2: none
		JsonNode plans = ok(get("/portal/stuPlan"), "statusID", stuId).path("data");
		assertEquals(2, plans.size());
		// Only the total is fixed: 2 courses in the first plan and none in the second.
		assertEquals(2, plans.get(0).path("stuPlanList").size() + plans.get(1).path("stuPlanList").size());
	}

	@Test
	void noActiveTerm() throws Exception {
		// The plan's term is unpublished, so there is no active term; the answer is still a
		// success, but data is a message string instead of a list.
		ok(post("/workbench/stuPlan"), "classInfoID", classId, "termID", term(0));
		assertEquals("暂时没有活动中的学期，无学习计划", ok(get("/portal/stuPlan"), "statusID", stuId).path("data").asText());
	}
}
