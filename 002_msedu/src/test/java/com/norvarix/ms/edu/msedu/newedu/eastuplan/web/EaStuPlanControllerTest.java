/*
 * Exercises the student-plan endpoints: create and read back, partial update by stuPlanId, refusal
 * of an update without it, bulk delete and a paged list. plan posts the given pairs and returns
 * the new stuPlanId.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import org.junit.jupiter.api.Test;

class EaStuPlanControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/eaStuPlan";

	private String plan(String... params) throws Exception {
		return add(PATH, "stuPlanId", params);
	}

	@Test
	void addAndGet() throws Exception {
		for (String fee : new String[] { "1200.50", "800.00" }) {
			String id = plan("classInfoId", "C" + uid(), "totalFee", fee, "electiveCourseStartDate", "2024-03-01",
					"state", "1");
			JsonNode plan = data(PATH + "/" + id);
			// The fee sent as text must come back as the same number, and the date with no time
			// part.
			assertEquals(Double.parseDouble(fee), plan.path("totalFee").asDouble());
			assertEquals("2024-03-01", plan.path("electiveCourseStartDate").asText());
			assertEquals(1, plan.path("state").asInt());
		}
	}

	@Test
	void updateById() throws Exception {
		for (String state : new String[] { "1", "2" }) {
			String id = plan("totalFee", "100", "state", "0");
			send(put(PATH), "stuPlanId", id, "state", state);
			JsonNode plan = data(PATH + "/" + id);
			assertEquals(Integer.parseInt(state), plan.path("state").asInt());
			// Only state was sent, so totalFee must keep the 100 set at creation.
			assertEquals(100.0, plan.path("totalFee").asDouble());
		}
	}

	@Test
	void updateWithoutIdIsRefused() throws Exception {
		String id = plan("state", "0");
		// Without stuPlanId the PUT answers 400 and the stored state stays 0.
		mvc.perform(put(PATH).param("state", "1")).andExpect(status().isBadRequest());
		assertEquals(0, data(PATH + "/" + id).path("state").asInt());
	}

	@Test
	void deletePlans() throws Exception {
		String a = plan("state", "1");
		String b = plan("state", "1");
		send(delete(PATH), "ids", a, "ids", b);
		assertTrue(data(PATH + "/" + a).isNull() && data(PATH + "/" + b).isNull());
	}

	@Test
	void pagedList() throws Exception {
		plan("state", "1");
		plan("state", "1");
		JsonNode page = data(PATH, "current", "1", "size", "2");
		assertEquals(2, page.path("records").size());
		// Plans from other tests share the store, so total is only checked against the two added
		// here.
		assertTrue(page.path("total").asInt() >= 2);
	}
}
