/*
 * Lists the exam attempts of one score row through the route returned by path(), which a subclass
 * overrides to run the same test on another route. Two attempts go to one row and one to another;
 * the list must hold only the first two, and a request without classStuInfoId must answer 400.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import org.junit.jupiter.api.Test;

class PCEaStuExamControllerTest extends NeweduTestSupport {

	String path() {
		return "/portal/gtEaStuExam";
	}

	@Test
	void listForOneRow() throws Exception {
		String course = course("NC" + uid(), "课程");
		String row = scoreRow("S" + uid(), course);
		for (String score : new String[] { "70", "80" }) {
			add("/workbench/gtEaStuExam", "stuScoreId", "classStuInfoId", row, "score", score);
		}
		add("/workbench/gtEaStuExam", "stuScoreId", "classStuInfoId", scoreRow("S" + uid(), course), "score", "90");
		JsonNode list = data(path(), "classStuInfoId", row);
		assertEquals(2, list.size());
		list.forEach(e -> assertEquals(row, e.path("classStuInfoId").asText()));
		mvc.perform(get(path())).andExpect(status().isBadRequest());
	}
}
