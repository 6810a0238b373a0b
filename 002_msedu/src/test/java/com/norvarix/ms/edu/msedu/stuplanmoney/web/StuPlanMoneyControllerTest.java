/*
 * Tests the plan-fee endpoints on one plan that the fixture creates without fees. Adding a fee
 * here leaves the plan's totalFee at 0, while deleting fees recomputes the total from the fees
 * that remain. The list only returns fees when it is given a plan.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StuPlanMoneyControllerTest extends PlansTestSupport {

	private static final String PATH = "/workbench/stuPlanMoney";
	private String planId;

	@BeforeEach
	void fixtures() throws Exception {
		String dep = department();
		String major = major(dep);
		planId = ok(post("/workbench/stuPlan"), "classInfoID", classInfo(major, dep), "termID", term(1)).path("data")
				.path("stuPlanID").asText();
	}

	/**
	 * Posts a fee with a remark made from its type, and returns its stuPlanFeeID.
	 */
	private String fee(String type, String fee) throws Exception {
		return ok(post(PATH), "stuPlanID", planId, "feeType", type, "fee", fee, "feeRemarks", "备注" + type).path("data")
				.path("stuPlanFeeID").asText();
	}

	private double totalFee() throws Exception {
		return ok(get("/workbench/stuPlan/" + planId)).path("data").path("totalFee").asDouble();
	}

	@Test
	void addKeepsTheTotal() throws Exception {
		fee("学费", "1000");
		fee("书费", "150");
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_stu_plan_fee WHERE STU_PLAN_ID = ?", planId));
		// Adding fees does not change the plan's total.
		assertEquals(0.0, totalFee());
	}

	@Test
	void updateAndGet() throws Exception {
		String id = fee("学费", "1000");
		// Only the fee is sent; the type and the plan stay as they were.
		ok(put(PATH), "stuPlanFeeID", id, "fee", "1200.5");
		JsonNode row = ok(get(PATH + "/" + id)).path("data");
		assertEquals(1200.5, row.path("fee").asDouble());
		assertEquals("学费", row.path("feeType").asText());
		assertEquals(planId, row.path("stuPlanID").asText());
	}

	@Test
	void deleteRecomputesThePlanTotal() throws Exception {
		String a = fee("学费", "1000");
		String b = fee("书费", "150");
		fee("住宿费", "300");
		ok(delete(PATH), "ids", a, "ids", b);
		// The total is recomputed from the fee that remains: 300.
		assertEquals(300.0, totalFee());
		assertEquals(1, ok(get(PATH), "searchStuPlanID", planId).path("data").size());
	}

	@Test
	void listOfAPlanOnly() throws Exception {
		fee("学费", "1000");
		fee("书费", "150");
		// With pageSize 1, count gives both fees and data holds one.
		JsonNode json = ok(get(PATH), "searchStuPlanID", planId, "pageSize", "1");
		assertEquals(2, json.path("count").asInt());
		assertEquals(1, json.path("data").size());
		// Without searchStuPlanID the list is empty.
		assertEquals(0, ok(get(PATH)).path("data").size());
	}
}
