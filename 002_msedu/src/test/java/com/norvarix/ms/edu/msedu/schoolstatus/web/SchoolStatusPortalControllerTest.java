/*
 * Checks the school-status read endpoints that are served under both the portal and the mobile
 * prefixes, using rows inserted straight into the database. Each test run gets a fresh suffix so
 * that student numbers and term names match only its own rows. The fixture builds a student record
 * in a class, a record with no class, two terms, a plan for term 1 only, and three scores. Every
 * test repeats its requests for each prefix in BASES, so both prefixes must give the same answers.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.schoolstatus.SchoolStatusTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The portal endpoints, also served under /mobile by the subclass controller.
 */
class SchoolStatusPortalControllerTest extends SchoolStatusTestSupport {

	/**
	 * Each test loops over both prefixes, so one assertion covers the portal path and the mobile
	 * path.
	 */
	private static final String[] BASES = { "/portal/schoolstatus", "/mobile/schoolstatus" };
	/**
	 * Set anew before each test and appended to student numbers and term names, so rows left by
	 * other tests never match.
	 */
	private String sfx;
	private String stuId;
	private String noClass;
	private String term1;
	private String term2;

	/**
	 * Inserts an enabled term with the given name and start date and returns its generated id.
	 */
	private String term(String name, String start) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_term (TERM_ID, TERM_NAME, START_DATE, IS_ENABLE) VALUES (?,?,?,1)", id, name, start);
		return id;
	}

	/**
	 * Inserts an enabled course tied to the given course code and names it after its own id, so
	 * every course has a distinct name; returns the new id.
	 */
	private String course(String courseId) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_course (EDU_COURSE_ID, COURSE_ID, COURSE_NAME, IS_ENABLE, CREATE_DATE)"
				+ " VALUES (?,?,?,1,NOW())", id, courseId, "课" + id);
		return id;
	}

	/**
	 * A record in a class with a plan for term 1 holding courses 1 and 2; scores: term 1 course 1
	 * passed, course 2 not passed; term 2 course 3 passed. A second record has no class.
	 */
	@BeforeEach
	void fixtures() {
		sfx = uid();
		String classId = classInfo("BH" + sfx);
		stuId = record("A" + sfx, null, null, null, classId);
		noClass = record("B" + sfx, null, null, null, null);
		term1 = term("学期一" + sfx, "2023-09-01");
		term2 = term("学期二" + sfx, "2024-03-01");
		String c1 = course("NC001");
		String c2 = course("NC002");
		String c3 = course("NC003");
		// The plan is in state 2 and covers term 1 only, so term 2 has scores but no plan.
		String plan = uid();
		jdbc.update("INSERT INTO gt_ea_stu_plan (STU_PLAN_ID, CLASS_INFO_ID, TERM_ID, IS_ENABLE, STATE, CREATE_DATE)"
				+ " VALUES (?,?,?,1,2,NOW())", plan, classId, term1);
		// Only courses 1 and 2 get plan rows; course 3 is scored in term 2 without a plan row.
		for (String c : new String[] { c1, c2 }) {
			jdbc.update("INSERT INTO gt_ea_stu_plan_course (STU_PLAN_COURSE_ID, STU_PLAN_ID, EDU_COURSE_ID) VALUES (?,?,?)",
					uid(), plan, c);
		}
		score(stuId, classId, term1, c1, "HAS_PASS_TRUE");
		score(stuId, classId, term1, c2, "HAS_PASS_FALSE");
		score(stuId, classId, term2, c3, "HAS_PASS_TRUE");
	}

	@Test
	void getOne() throws Exception {
		for (String base : BASES) {
			// The student number is the one given to the record in the fixture.
			assertEquals("A" + sfx, send(get(base + "/" + stuId)).path("data").path("stuNum").asText());
		}
	}

	@Test
	void stuCourseInfoOfTermWithCourseAndPlanCourse() throws Exception {
		for (String base : BASES) {
			JsonNode rows = send(get(base + "/getStuCourseInfo"), "schoolStatusID", stuId, "termID", term1).path("data");
			// Term 1 has two scored courses, and each row must carry its course and its plan
			// course under the same eduCourseID.
			assertEquals(2, rows.size(), rows.toString());
			for (JsonNode row : rows) {
				assertEquals(row.path("eduCourseID").asText(), row.path("course").path("eduCourseID").asText());
				assertEquals(row.path("eduCourseID").asText(), row.path("stuPlanCourse").path("eduCourseID").asText());
			}
			// term 2 has no plan of the class: the course is still attached
			JsonNode noPlan = send(get(base + "/getStuCourseInfo"), "schoolStatusID", stuId, "termID", term2).path("data");
			assertEquals(1, noPlan.size());
			assertEquals(noPlan.get(0).path("eduCourseID").asText(), noPlan.get(0).path("course").path("eduCourseID").asText());
			// A record without a class gets an empty list.
			JsonNode none = send(get(base + "/getStuCourseInfo"), "schoolStatusID", noClass, "termID", term1);
			assertEquals(0, none.path("data").size());
		}
	}

	@Test
	void learnFileCountsPassedPerTerm() throws Exception {
		for (String base : BASES) {
			Map<String, String> results = new HashMap<>();
			// Each entry is keyed by termID, and its value joins the term name with the JSON text
			// of its result array, so one map comparison checks both.
			for (JsonNode term : send(get(base + "/learnFile/" + stuId)).path("data")) {
				results.put(term.path("termID").asText(), term.path("termName").asText() + term.path("result"));
			}
			// These arrays follow the fixture: term 1 has two scores, one HAS_PASS_TRUE and one
			// HAS_PASS_FALSE, which gives [2,1,1]; term 2 has one passed score, which gives
			// [1,1,0].
			assertEquals(Map.of(term1, "学期一" + sfx + "[2,1,1]", term2, "学期二" + sfx + "[1,1,0]"), results);
			// A record with no class gets an empty list.
			assertEquals(0, send(get(base + "/learnFile/" + noClass)).path("data").size());
		}
	}
}
