package com.norvarix.ms.edu.msedu.stuplan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvarix.ms.MsEduTestBase;
import com.norvarix.stub.remote.RemoteState;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Requests with the gateway headers, and fixtures (department, major, course, term, class,
 * students, teaching plan rows) for the plan tests.
 */
public abstract class PlansTestSupport extends MsEduTestBase {

	@Autowired
	protected JdbcTemplate jdbc;
	@Autowired
	protected ObjectMapper om;

	protected final String sfx = uid();
	/** Sent as authService.SCOPECODE; plans added in a test carry it. */
	protected String scope = "9" + sfx;
	/** Sent as authService.USERID. */
	protected String user = "U-admin";

	protected static String uid() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
	}

	protected static RemoteState remote() {
		return REMOTE.getBean(RemoteState.class);
	}

	/** Sends the request with the gateway headers and name/value parameters; returns the JSON answer. */
	protected JsonNode send(MockHttpServletRequestBuilder request, String... params) throws Exception {
		request.header("authService.USERID", user).header("authService.SCOPECODE", scope);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		return om.readTree(body);
	}

	/** As send, and checks that the answer is a success. */
	protected JsonNode ok(MockHttpServletRequestBuilder request, String... params) throws Exception {
		JsonNode json = send(request, params);
		assertEquals("2000", json.path("code").asText(), json.toString());
		return json;
	}

	/** As send, and checks that the answer is an error with this message. */
	protected void refused(String message, MockHttpServletRequestBuilder request, String... params) throws Exception {
		JsonNode json = send(request, params);
		assertEquals("5000", json.path("code").asText(), json.toString());
		assertEquals(message, json.path("message").asText());
	}

	protected int count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	protected String department() {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_department (DEPARTMENT_ID, DEPARTMENT_NAME, IS_ENABLE) VALUES (?,?,1)", id, "系" + sfx);
		return id;
	}

	protected String major(String departmentId) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_major (MAJOR_ID, DEPARTMENT_ID, MAJOR_TITLE, MAJOR_LEVEL, IS_ENABLE, STATE)"
				+ " VALUES (?,?,?,'高起专',1,2)", id, departmentId, "专业" + sfx);
		return id;
	}

	/** An education course tied to an online course of the stand-in (NC001..NC005); returns its eduCourseID. */
	protected String course(String courseId, String name) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_course (EDU_COURSE_ID, COURSE_ID, COURSE_NAME, IS_ENABLE, STATE, CREATE_DATE)"
				+ " VALUES (?,?,?,1,1,NOW())", id, courseId, name);
		return id;
	}

	/** A term; state 1 = published (active), 0 = not published. */
	protected String term(int state) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_term (TERM_ID, TERM_NAME, START_DATE, IS_ENABLE, STATE) VALUES (?,?,CURDATE(),1,?)",
				id, "学期" + id, state);
		return id;
	}

	protected String classInfo(String majorId, String departmentId) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_class_info (CLASS_INFO_ID, DEPARTMENT_ID, MAJOR_ID, CLA_NAME, CLA_SIZE, IS_ENABLE,"
				+ " SCOPE_CODE, CREATE_DATE) VALUES (?,?,?,?,'2',1,?,NOW())", id, departmentId, majorId, "班" + id, scope);
		return id;
	}

	/** A student record in the class, linked to an ms-ouser user; returns its stuID. */
	protected String student(String classId, String majorId, String departmentId, String userId) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_school_status (STU_ID, STU_NUM, USERNAME, USER_ID, CLASS_INFO_ID, MAJOR_ID,"
				+ " DEPARTMENT_ID, SCH_STATE, IS_ENABLE, CREATE_DATE) VALUES (?,?,?,?,?,?,?,'SCH_STATE_1',1,NOW())",
				id, "N" + id, "学生" + id, userId, classId, majorId, departmentId);
		return id;
	}

	/** A teaching-plan row of the major through the add endpoint; returns its id. */
	protected String teachingPlan(String departmentId, String majorId, String eduCourseId, String... params) throws Exception {
		String[] all = new String[params.length + 6];
		System.arraycopy(new String[] { "departmentID", departmentId, "majorID", majorId, "eduCourseID", eduCourseId }, 0,
				all, 0, 6);
		System.arraycopy(params, 0, all, 6, params.length);
		return ok(post("/workbench/teachingPlan"), all).path("data").path("teachingPlanID").asText();
	}
}
