/*
 * Exercises the workbench homework-score endpoints: add, update, get, batch delete and title
 * search. Every row is tied to the class-student id "CS" plus the per-instance suffix, so the
 * counts and searches see only this test's rows.
 */
package com.norvarix.ms.edu.msedu.stuhomework.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.Test;

class StuHomeworkControllerTest extends PlansTestSupport {

	private static final String PATH = "/workbench/stuHomework";

	/**
	 * Posts a title prefixed with the suffix and a fixed score of 85.5, and returns the stuScoreID
	 * from the answer.
	 */
	private String add(String title, String scoreTime) throws Exception {
		return ok(post(PATH), "title", sfx + title, "scoreTime", scoreTime, "score", "85.5", "classStuInfoID", "CS" + sfx)
				.path("data").path("stuScoreID").asText();
	}

	private int rows() {
		return count("SELECT COUNT(*) FROM gt_ea_stu_homework WHERE CLASS_STU_INFO_ID = ?", "CS" + sfx);
	}

	@Test
	void addSeveral() throws Exception {
		add("作业一", "2024-03-01 10:00:00");
		// A date without a time is accepted, as well as a full timestamp.
		add("作业二", "2024-03-02");
		assertEquals(2, rows());
	}

	@Test
	void addRefusedWithoutUser() throws Exception {
		// Uses mvc directly, so the gateway headers that send adds are left out; the request must
		// fail with 400 and store no row.
		mvc.perform(post(PATH).param("title", "作业" + sfx).param("classStuInfoID", "CS" + sfx))
				.andExpect(status().isBadRequest());
		assertEquals(0, rows());
	}

	@Test
	void updateAndGet() throws Exception {
		String id = add("作业一", "2024-03-01");
		// Only the score is sent, and the title must stay as it was.
		ok(put(PATH), "stuScoreID", id, "score", "92");
		JsonNode row = ok(get(PATH + "/" + id)).path("data");
		assertEquals(92.0, row.path("score").asDouble());
		assertEquals(sfx + "作业一", row.path("title").asText());
	}

	@Test
	void deleteSeveral() throws Exception {
		String a = add("作业一", "2024-03-01");
		String b = add("作业二", "2024-03-02");
		add("作业三", "2024-03-03");
		// Repeating the ids parameter deletes both rows in one request, which leaves the third.
		ok(delete(PATH), "ids", a, "ids", b);
		assertEquals(1, rows());
	}

	@Test
	void listByTitleNewestFirst() throws Exception {
		add("作业一", "2024-03-01");
		add("作业二", "2024-03-05");
		add("测验", "2024-03-09");
		// The search text is the shared start of the first two titles, so the third is left out;
		// the first row returned must be the one with the later scoreTime (03-05 before 03-01).
		JsonNode rows = ok(get(PATH), "searchTitle", sfx + "作业").path("data");
		assertEquals(2, rows.size());
		assertEquals(sfx + "作业二", rows.get(0).path("title").asText());
	}
}
