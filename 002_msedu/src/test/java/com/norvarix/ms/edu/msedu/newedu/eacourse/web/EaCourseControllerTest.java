/*
 * Exercises the course endpoints: create and read back, partial update by eduCourseId, refusal of
 * an update without it, bulk delete and a paged list. Each test makes its own courses with random
 * courseId suffixes, and where the shared store matters it checks only lower bounds.
 */
package com.norvarix.ms.edu.msedu.newedu.eacourse.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import org.junit.jupiter.api.Test;

class EaCourseControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/eaCourse";

	@Test
	void addAndGet() throws Exception {
		for (String name : new String[] { "高等数学", "大学英语" }) {
			String id = add(PATH, "eduCourseId", "courseId", "NC001", "courseName", name, "teacherNames", "王建国",
					"createDate", "2024-03-01 08:00:00", "isEnable", "1");
			JsonNode course = data(PATH + "/" + id);
			assertEquals(name, course.path("courseName").asText());
			// A date sent with a space between day and time comes back in ISO form with a T.
			assertEquals("2024-03-01T08:00:00", course.path("createDate").asText());
		}
	}

	@Test
	void updateById() throws Exception {
		for (String name : new String[] { "管理学", "统计学" }) {
			String id = course("NC" + uid(), "旧名");
			send(put(PATH), "eduCourseId", id, "courseName", name);
			JsonNode course = data(PATH + "/" + id);
			assertEquals(name, course.path("courseName").asText());
			// Only courseName was sent, yet courseId keeps its "NC" prefix, so fields left out of
			// the PUT are not cleared.
			assertEquals("NC", course.path("courseId").asText().substring(0, 2));
		}
	}

	@Test
	void updateWithoutIdIsRefused() throws Exception {
		String id = course("NC" + uid(), "旧名");
		// Without eduCourseId the PUT answers 400 and the stored name stays.
		mvc.perform(put(PATH).param("courseName", "新名")).andExpect(status().isBadRequest());
		assertEquals("旧名", data(PATH + "/" + id).path("courseName").asText());
	}

	@Test
	void deleteCourses() throws Exception {
		String a = course("NC" + uid(), "甲");
		String b = course("NC" + uid(), "乙");
		send(delete(PATH), "ids", a, "ids", b);
		assertTrue(data(PATH + "/" + a).isNull() && data(PATH + "/" + b).isNull());
	}

	@Test
	void pagedList() throws Exception {
		course("NC" + uid(), "甲");
		course("NC" + uid(), "乙");
		course("NC" + uid(), "丙");
		JsonNode page = data(PATH, "current", "1", "size", "2");
		assertEquals(2, page.path("records").size());
		assertEquals(1, page.path("current").asInt());
		// The total counts every course in the store, so only a lower bound of the three added
		// here is checked.
		assertTrue(page.path("total").asInt() >= 3);
	}
}
