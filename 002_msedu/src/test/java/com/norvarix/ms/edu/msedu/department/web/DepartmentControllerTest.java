/*
 * Drives the workbench department endpoints through the send, ok, refused, get, put and delete
 * helpers of the catalog test support. Each test builds department names around uid() and searches
 * by that key, so it counts only its own departments. The tests cover the full add, read, list,
 * update and delete cycle, the unique-name rule on add and update, and the refusal to delete
 * departments that still hold majors.
 */
package com.norvarix.ms.edu.msedu.department.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class DepartmentControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/department";

	private JsonNode add(String name) throws Exception {
		// The caller name goes in the USERNAME header, Base64-encoded from UTF-8 bytes; the first
		// test expects createUser to hold the decoded text.
		String userName = Base64.getEncoder().encodeToString("张老师".getBytes(StandardCharsets.UTF_8));
		return send(MockMvcRequestBuilders.post(PATH).header("authService.USERNAME", userName), "departmentName", name,
				"departmentIntro", "简介", "enrolmentCode", "E1");
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String key = uid();
		JsonNode data = ok(add("系" + key + "一"));
		assertEquals("张老师", data.path("createUser").asText());
		String a = data.path("departmentId").asText();
		String b = ok(add("系" + key + "二")).path("departmentId").asText();

		// The key sits in the middle of both names, so the name search matches on a fragment.
		assertEquals(2, ok(get(PATH, "searchDepartmentName", key)).size());

		// The update resends the department's own name, which must not clash with itself;
		// enrolmentCode, not sent, keeps the value E1.
		ok(put(PATH, "departmentId", a, "departmentName", "系" + key + "一", "remark", "备注"));
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals("备注", one.path("remark").asText());
		assertEquals("E1", one.path("enrolmentCode").asText());

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchDepartmentName", key)).isEmpty());
	}

	@Test
	void nameMustBeUnique() throws Exception {
		String key = uid();
		ok(add("系" + key + "一"));
		String b = ok(add("系" + key + "二")).path("departmentId").asText();

		// A second add under a taken name and a rename of b to that name are both refused with the
		// same message.
		refused(add("系" + key + "一"), "\"系" + key + "一\"系部已存在");
		refused(put(PATH, "departmentId", b, "departmentName", "系" + key + "一"), "\"系" + key + "一\"系部已存在");

		assertEquals(2, ok(get(PATH, "searchDepartmentName", key)).size());
		assertEquals("系" + key + "二", ok(get(PATH + "/" + b)).path("departmentName").asText());
	}

	@Test
	void deleteRefusedWhileItHasMajors() throws Exception {
		String key = uid();
		String a = ok(add("系" + key + "一")).path("departmentId").asText();
		String b = ok(add("系" + key + "二")).path("departmentId").asText();
		ok(post("/workbench/major", "majorTitle", "专业" + key, "majorType", "1", "departmentId", a, "majorCode", key,
				"totalScore", "0", "requireCourseScore", "0", "selectCourseScore", "0"));

		// b has no majors, yet the delete naming b and a is refused as a whole and both
		// departments remain.
		refused(delete(PATH, b, a), "门类下包含专业，不能删除");
		assertEquals(2, ok(get(PATH, "searchDepartmentName", key)).size());
	}
}
