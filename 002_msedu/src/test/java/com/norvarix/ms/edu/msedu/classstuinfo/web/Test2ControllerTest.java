/*
 * Calls the sample endpoints under /workbench/classStuInfo/test and checks chosen fields of their
 * fixed answers by position. No fixture rows are inserted here, so the expected values come from
 * the endpoints themselves.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/** The front-end samples: each answers the data it builds. */
class Test2ControllerTest extends ClassTestSupport {

	private static final String PATH = "/workbench/classStuInfo/test";

	@Test
	void scoreGroups() throws Exception {
		JsonNode groups = ok(call(get(PATH)));
		assertEquals("信息检索 大学计算机基础", groups.path(0).path("courseName").asText() + " " + groups.path(1).path("courseName").asText());
		// The second group is expected to hold six score children, and the fifth (index 4) has a
		// daily score of 100.
		assertEquals(6, groups.path(1).path("children").size());
		assertEquals(100.0, groups.path(1).path("children").path(4).path("peaceTimeScore").asDouble());
	}

	@Test
	void mapSamples() throws Exception {
		JsonNode t2 = call(get(PATH + "/t2"));
		assertEquals(4, t2.path("count").asInt());
		assertEquals("会计4班", ok(t2).path(3).path("className").asText());
		JsonNode t3 = ok(call(get(PATH + "/t3")));
		assertEquals(2, t3.path(1).path("children").size());
		assertEquals("4", ok(call(get(PATH + "/t4"))).path(3).path("auditState").asText());
		assertEquals("李老师", ok(call(get(PATH + "/t5"))).path(2).path("name").asText());
		// The weekday sample answers with an empty courseArrangementModel.
		assertEquals(0, ok(call(get(PATH + "/getWeekDayCourseArrangement"))).path("courseArrangementModel").size());
	}

	@Test
	void samplesNeedTheScopeHeader() throws Exception {
		// Going to mvc directly sends no headers, and the test expects 400 when the scope header
		// is missing.
		mvc.perform(get(PATH + "/t2")).andExpect(status().isBadRequest());
	}
}
