/*
 * Inserts fixture rows straight into the tables with JdbcTemplate and sends MockMvc requests with
 * user and scope headers, parsing each answer as JSON. Each row helper returns its new id, and
 * callers pass these on: a class and term go into plan, plan and course go into planCourse, and
 * all of them go into score. The per-instance suffix sfx is put into names, the default user and
 * the scope code, so the scope header sent by call matches the SCOPE_CODE that classInfo writes.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvarix.ms.MsEduTestBase;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Requests and table rows shared by the tests of the class, course-arrangement and score
 * controllers. Every row gets a fresh id, so tests never meet each other's data.
 */
public abstract class ClassTestSupport extends MsEduTestBase {

	@Autowired
	protected JdbcTemplate jdbc;

	@Autowired
	protected ObjectMapper om;

	/**
	 * This holds the first 8 hex characters of a fresh id. Under JUnit's default per-method
	 * lifecycle, each test method gets a new instance and so a new suffix.
	 */
	protected final String sfx = id().substring(0, 8);

	protected static String id() {
		// The id is a random UUID with its hyphens removed, which gives 32 lowercase hex
		// characters.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** Sends the request with name/value parameters and the user headers, and returns the JSON answer. */
	protected JsonNode call(MockHttpServletRequestBuilder request, String... params) throws Exception {
		return callAs("U" + sfx, request, params);
	}

	protected JsonNode callAs(String user, MockHttpServletRequestBuilder request, String... params) throws Exception {
		// Parameters are read as name/value pairs. An odd count throws
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// The HTTP status is not checked here, so error answers are parsed too, and ok or refused
		// then judge the code field.
		String body = mvc.perform(request.header("authService.USERID", user).header("authService.SCOPECODE", "S" + sfx))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		return om.readTree(body);
	}

	protected static JsonNode ok(JsonNode json) {
		// The code "2000" means success. The whole JSON is the failure message, so an assertion
		// failure shows the server's answer.
		assertEquals("2000", json.path("code").asText(), json.toString());
		return json.path("data");
	}

	protected static void refused(JsonNode json, String message) {
		assertEquals(message, json.path("message").asText(), json.toString());
		// Any code other than "2000" counts as a refusal here.
		assertEquals(false, "2000".equals(json.path("code").asText()));
	}

	protected int count(String sql, Object... args) {
		// queryForObject expects the query to give exactly one row, as a COUNT does.
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	protected String classInfo(String name) {
		String id = id();
		jdbc.update("INSERT INTO gt_ea_class_info (CLASS_INFO_ID, CLA_NAME, CLA_NUM, IS_ENABLE, SCOPE_CODE, CREATE_DATE)"
				+ " VALUES (?, ?, ?, 1, ?, NOW())", id, name, "N" + id, "S" + sfx);
		return id;
	}

	/** A class of a new major. */
	protected String classWithMajor(String name, String majorTitle) {
		String cls = classInfo(name);
		String major = id();
		jdbc.update("INSERT INTO gt_ea_major (MAJOR_ID, MAJOR_TITLE, IS_ENABLE, STATE) VALUES (?, ?, 1, 1)", major, majorTitle);
		// The major is set only after the class exists, so classes made by classInfo alone have a
		// null MAJOR_ID.
		jdbc.update("UPDATE gt_ea_class_info SET MAJOR_ID = ? WHERE CLASS_INFO_ID = ?", major, cls);
		return cls;
	}

	/** A term; state 1 = the active one, scoreEnd = last day for scores (null: none). */
	protected String term(String name, int state, Timestamp scoreEnd) {
		String id = id();
		jdbc.update("INSERT INTO gt_ea_term (TERM_ID, TERM_NAME, START_DATE, IS_ENABLE, STATE, SCORE_END_TIME)"
				+ " VALUES (?, ?, '2000-01-01', 1, ?, ?)", id, name, state, scoreEnd);
		return id;
	}

	/** A school-status record of a student with its user row. */
	protected String student(String classId, String stuNum, String name) {
		String id = id();
		jdbc.update("INSERT INTO gt_ea_user (USER_ID, NAME, GENDER, MOBILE_NUMBER) VALUES (?, ?, 2, '139')", "u" + id, name);
		jdbc.update("INSERT INTO gt_ea_school_status (STU_ID, STU_NUM, USERNAME, CLASS_INFO_ID, USER_ID, GRADE, MAJOR_LEVEL)"
				+ " VALUES (?, ?, ?, ?, ?, '2020', 'MAJOR_LEVEL_2')", id, stuNum, name, classId, "u" + id);
		// This copies the class's MAJOR_ID onto the student. The class therefore needs its major
		// before the student is made; otherwise the copied value is null.
		jdbc.update("UPDATE gt_ea_school_status s JOIN gt_ea_class_info c ON c.CLASS_INFO_ID = s.CLASS_INFO_ID"
				+ " SET s.MAJOR_ID = c.MAJOR_ID WHERE s.STU_ID = ?", id);
		return id;
	}

	/** A course of the school, linked to a course of ms-course. */
	protected String course(String name, String netCourseId) {
		String id = id();
		jdbc.update("INSERT INTO gt_ea_course (EDU_COURSE_ID, COURSE_ID, COURSE_NAME, IS_ENABLE) VALUES (?, ?, ?, 1)", id,
				netCourseId, name);
		return id;
	}

	/** A study plan; state 1 = published. */
	protected String plan(String classId, String termId, int state) {
		String id = id();
		jdbc.update("INSERT INTO gt_ea_stu_plan (STU_PLAN_ID, CLASS_INFO_ID, TERM_ID, IS_ENABLE, STATE, CREATE_DATE)"
				+ " VALUES (?, ?, ?, 1, ?, NOW())", id, classId, termId, state);
		return id;
	}

	protected String planCourse(String planId, String eduCourseId, int order) {
		String id = id();
		// Exam form, hours and the 40/60 score split are fixed for every plan course.
		jdbc.update("INSERT INTO gt_ea_stu_plan_course (STU_PLAN_COURSE_ID, STU_PLAN_ID, EDU_COURSE_ID, COURSE_ORDER_NUM,"
				+ " EXAM_FORM, TEACH_HOUR, PRACTICE_HOUR, DAILY_SCORE_PERCENT, FINAL_SCORE_PERCENT)"
				+ " VALUES (?, ?, ?, ?, 'EXAM', 30, 10, 40, 60)", id, planId, eduCourseId, order);
		return id;
	}

	/** A score row. */
	protected String score(String stuId, String termId, String classId, String eduCourseId, String planId, Double course) {
		String id = id();
		// The one value fills the daily, exam and course scores. For example, 70.0 gives
		// HAS_PASS_TRUE, while 59.9 or null gives HAS_PASS_FALSE.
		jdbc.update("INSERT INTO gt_ea_class_stu_info (CLASS_STU_INFO_ID, STU_ID, TERM_ID, CLASS_INFO_ID, EDU_COURSE_ID,"
				+ " STU_PLAN_ID, PEACE_TIME_SCORE, EXAM_SCORE, COURSE_SCORE, HAS_PASS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				id, stuId, termId, classId, eduCourseId, planId, course, course, course,
				course != null && course >= 60 ? "HAS_PASS_TRUE" : "HAS_PASS_FALSE");
		return id;
	}
}
