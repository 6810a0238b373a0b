/*
 * Checks the /workbench/teachingPlan/test endpoint, which answers the same eight demo rows
 * whatever paging is asked for. It echoes the requested currentPage and pageSize back in the
 * response.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.Test;

class TestControllerTest extends PlansTestSupport {

	@Test
	void answersItsDemoRowsWithTheQueryPaging() throws Exception {
		JsonNode json = ok(get("/workbench/teachingPlan/test"), "currentPage", "2", "pageSize", "5");
		JsonNode rows = json.path("data");
		// Eight rows come back although pageSize is 5, so the paging values are echoed, not
		// applied.
		assertEquals(8, rows.size());
		assertEquals("大学英语1(上)", rows.get(0).path("courseName").asText());
		assertEquals("数据库及其应用", rows.get(7).path("courseName").asText());
		assertEquals("公共基础课", rows.get(7).path("courseType").asText());
		assertEquals(2, json.path("currentPage").asInt());
		assertEquals(5, json.path("pageSize").asInt());
	}
}
