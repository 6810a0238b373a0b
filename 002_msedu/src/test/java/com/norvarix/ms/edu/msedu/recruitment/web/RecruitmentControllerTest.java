/*
 * Runs recruitment entries through add, filtered list, partial update and delete under
 * /workbench/recruitment. A uid in the unit name keeps every list query limited to the two entries
 * made here.
 */
package com.norvarix.ms.edu.msedu.recruitment.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class RecruitmentControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/recruitment";

	private String add(String unit, String time, String num) throws Exception {
		// Returns the recruitid field read from the data of the add answer.
		JsonNode data = ok(post(PATH, "unitName", unit, "recStatus", "会计", "recTime", time, "recPlace", "烟台",
				"hiringNum", num, "unitIntro", "简介", "jobContent", "记账", "jobRequi", "持证"));
		return data.path("recruitid").asText();
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String unit = "单位" + uid();
		String a = add(unit, "2030/05/01 09:30", "3");
		String b = add(unit, "2030/06/01 14:00", "5");

		assertEquals(2, ok(get(PATH, "queryUnitName", unit)).size());
		// With a start date of 2030-05-15 and a hiring number of 5, only b passes, posted on
		// 2030-06-01 with 5 places. a, posted on 2030-05-01 with 3 places, fails both filters.
		JsonNode list = ok(get(PATH, "queryUnitName", unit, "queryRecTimeStart", "2030-05-15", "queryHiringNum", "5"));
		assertEquals(1, list.size());
		assertEquals(b, list.get(0).path("recruitid").asText());

		ok(put(PATH, "recruitid", a, "recPlace", "青岛"));
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals("青岛", one.path("recPlace").asText());
		// The update sent only recPlace, yet hiringNum still reads 3, so fields left out of an
		// update keep their stored values.
		assertEquals(3, one.path("hiringNum").asInt());
		assertEquals(1, one.path("state").asInt());

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "queryUnitName", unit)).isEmpty());
	}
}
