/*
 * Runs the workbench enrolment plans through add, search by year and name, a partial update and
 * delete. The year is built from uid(), so the year search sees only this test's two plans, and
 * add() also checks that createUserId equals USER.
 */
package com.norvarix.ms.edu.msedu.enrollplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class PlanControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/plan";

	private String add(String year, String name) throws Exception {
		JsonNode data = ok(post(PATH, "year", year, "planName", name, "intro", "计划"));
		assertEquals(USER, data.path("createUserId").asText());
		return data.path("planId").asText();
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String year = "Y" + uid();
		String a = add(year, "春季招生计划");
		String b = add(year, "秋季招生计划");

		assertEquals(2, ok(get(PATH, "searchYear", year)).size());
		// The name search uses the fragment 秋季 and must return only plan b.
		JsonNode list = ok(get(PATH, "searchYear", year, "searchPlanName", "秋季"));
		assertEquals(1, list.size());
		assertEquals(b, list.get(0).path("planId").asText());

		ok(put(PATH, "planId", a, "intro", "修改后"));
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals("修改后", one.path("intro").asText());
		// Updating only intro leaves planName unchanged.
		assertEquals("春季招生计划", one.path("planName").asText());

		ok(delete(PATH, a, b));
		// One delete request naming both plans removes both from the year search.
		assertTrue(ok(get(PATH, "searchYear", year)).isEmpty());
	}
}
