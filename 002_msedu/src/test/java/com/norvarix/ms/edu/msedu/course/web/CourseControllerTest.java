/*
 * Tests course add, get, list search, publish-state change, update and delete, and the rule that
 * course names are unique. Each test puts its uid key into its course names, so searching by that
 * key finds only its own courses. The codes NC001 to NC003 are sent as online course ids, and the
 * listed netCourseName is expected to be that course's name in ms-course.
 */
package com.norvarix.ms.edu.msedu.course.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import java.util.Set;

import org.junit.jupiter.api.Test;

class CourseControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/course";

	private String add(String name, String netCourseId) throws Exception {
		JsonNode data = ok(post(PATH, "courseName", name, "courseID", netCourseId, "teacherNames", "王建国"));
		// createUser is filled from the USER header that send attaches.
		assertEquals(USER, data.path("createUser").asText());
		return data.path("eduCourseID").asText();
	}

	@Test
	void addGetListPublishDelete() throws Exception {
		String key = uid();
		String a = add("数学" + key, "NC001");
		String b = add("英语" + key, "NC002");

		// each listed course carries the name of its online course from ms-course
		JsonNode list = ok(get(PATH, "searchCourseName", key));
		assertEquals(2, list.size());
		// The names are compared as a Set because the test does not depend on list order.
		assertEquals(Set.of("高等数学", "大学英语"), Set.of(list.get(0).path("netCourseName").asText(),
				list.get(1).path("netCourseName").asText()));

		ok(put(PATH + "/editpublish", "ids", a, "ids", b, "state", "2"));
		// Sending no ids leaves the state of both courses at 2, as the following get shows.
		ok(put(PATH + "/editpublish", "state", "1")); // no ids: nothing changes
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals(2, one.path("state").asInt());
		assertEquals("数学" + key, one.path("courseName").asText());

		ok(put(PATH, "eduCourseID", a, "courseName", "数学" + key + "A", "courseID", "NC003"));
		list = ok(get(PATH, "searchCourseName", key + "A"));
		// After the update points the course at NC003, the listed online name follows that new id.
		assertEquals("计算机应用基础", list.get(0).path("netCourseName").asText());

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchCourseName", key)).isEmpty());
	}

	@Test
	void courseNameMustBeUnique() throws Exception {
		String key = uid();
		String a = add("数学" + key, "NC001");
		add("英语" + key, "NC002");

		// A duplicate name is refused both when adding and when renaming another course to it.
		refused(post(PATH, "courseName", "数学" + key, "courseID", "NC004"), "该课程名称已存在");
		refused(put(PATH, "eduCourseID", a, "courseName", "英语" + key), "该课程名称已存在");
		// keeping its own name is no clash
		ok(put(PATH, "eduCourseID", a, "courseName", "数学" + key, "teacherNames", "李晓梅"));

		JsonNode list = ok(get(PATH, "searchCourseName", key));
		assertEquals(2, list.size());
		assertEquals("数学" + key, ok(get(PATH + "/" + a)).path("courseName").asText());
	}
}
