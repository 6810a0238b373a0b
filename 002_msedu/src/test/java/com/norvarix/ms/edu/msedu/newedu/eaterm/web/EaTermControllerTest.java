/*
 * Exercises the term endpoints and the term list joined with student plans. term makes a term with
 * a given enabled flag, and plan makes a plan tying a class to a term with a given state.
 * listTermsWithPublishedPlans uses both to build matching and non-matching pairs, then checks what
 * the list returns with a classInfoId filter and without one.
 */
package com.norvarix.ms.edu.msedu.newedu.eaterm.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EaTermControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/eaTerm";

	private String term(String name, String isEnable) throws Exception {
		return add(PATH, "termId", "termName", name, "isEnable", isEnable, "startDate", "2024-03-01");
	}

	private String plan(String classInfoId, String termId, String state) throws Exception {
		return add("/workbench/eaStuPlan", "stuPlanId", "classInfoId", classInfoId, "termId", termId, "state", state,
				"isEnable", "1");
	}

	@Test
	void addAndGet() throws Exception {
		for (String name : new String[] { "2024春", "2024秋" }) {
			JsonNode term = data(PATH + "/" + term(name, "1"));
			assertEquals(name, term.path("termName").asText());
			assertEquals("2024-03-01", term.path("startDate").asText());
			// A term read on its own carries no plan data, so classInfoId is null.
			assertTrue(term.path("classInfoId").isNull());
		}
	}

	@Test
	void updateById() throws Exception {
		for (String name : new String[] { "2025春", "2025秋" }) {
			String id = term("旧", "1");
			send(put(PATH), "termId", id, "termName", name, "homeworkDeadline", "2025-06-30 18:00:00");
			JsonNode term = data(PATH + "/" + id);
			assertEquals(name, term.path("termName").asText());
			// The deadline is sent with a space before the time and read back in ISO form with a
			// T.
			assertEquals("2025-06-30T18:00:00", term.path("homeworkDeadline").asText());
		}
	}

	@Test
	void updateWithoutIdIsRefused() throws Exception {
		String id = term("旧", "1");
		// Without termId the PUT answers 400 and the name stays.
		mvc.perform(put(PATH).param("termName", "新")).andExpect(status().isBadRequest());
		assertEquals("旧", data(PATH + "/" + id).path("termName").asText());
	}

	@Test
	void deleteTerms() throws Exception {
		String a = term("甲", "1");
		String b = term("乙", "1");
		send(delete(PATH), "ids", a, "ids", b);
		assertTrue(data(PATH + "/" + a).isNull() && data(PATH + "/" + b).isNull());
	}

	/** Enabled terms with a published plan of the class, each with the plan's class, state and id. */
	@Test
	void listTermsWithPublishedPlans() throws Exception {
		String cls = "C" + uid();
		String t1 = term("一", "1");
		String t2 = term("二", "1");
		Map<String, String> plans = new HashMap<>();
		// Maps plan id to term id so that each listed entry's pair can be checked.
		plans.put(plan(cls, t1, "1"), t1);
		plans.put(plan(cls, t2, "1"), t2);
		// Kept out of the filtered list: this unpublished plan (state 0), a plan on a term with
		// isEnable 2, and a published plan of another class.
		plan(cls, t1, "0");
		plan(cls, term("停用", "2"), "1");
		plan("C" + uid(), t1, "1");
		JsonNode list = data(PATH, "classInfoId", cls);
		assertEquals(2, list.size());
		for (JsonNode term : list) {
			assertEquals(plans.get(term.path("stuPlanId").asText()), term.path("termId").asText());
			assertEquals(cls, term.path("classInfoId").asText());
			assertEquals(1, term.path("planState").asInt());
			assertEquals(1, term.path("isEnable").asInt());
		}
		// Without classInfoId, t1 appears once for each published plan of any class: two of its
		// three plans have state 1.
		JsonNode all = data(PATH);
		int ofT1 = 0;
		for (JsonNode term : all) {
			ofT1 += term.path("termId").asText().equals(t1) ? 1 : 0;
		}
		assertEquals(2, ofT1);
	}
}
