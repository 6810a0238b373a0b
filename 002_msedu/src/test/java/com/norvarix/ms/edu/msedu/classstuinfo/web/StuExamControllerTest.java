/*
 * Runs add, get, update, list, delete and a header check against the exam endpoints, all on one
 * made-up score-row id. That id, row, is fresh for each test instance and is never inserted as a
 * score row, so the counts filtered on it see only this test's exams. The add helper always sends
 * hasPass 1 and score 70, appends any extra name/value pairs, and returns the stored key.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class StuExamControllerTest extends ClassTestSupport {

	private static final String PATH = "/workbench/stuExam";

	private final String row = id();

	private String add(String title, String reexamine, String time, String... more) throws Exception {
		// Passing more through call lets a test add fields such as its own stuScoreID.
		JsonNode exam = ok(call(post(PATH).param("title", title).param("hasReexamine", reexamine).param("scoreTime", time)
				.param("hasPass", "1").param("score", "70").param("classStuInfoID", row), more));
		return exam.path("stuScoreID").asText();
	}

	private int exams() {
		return count("SELECT COUNT(*) FROM gt_ea_stu_exam WHERE CLASS_STU_INFO_ID = ?", row);
	}

	@Test
	void addGetUpdateAndList() throws Exception {
		String a = add("A" + sfx, "1", "2024-05-06 07:08");
		String b = add("B" + sfx, "2", "2024-06-01");
		// A key made by the server has 32 characters, the same as id().
		assertEquals(32, a.length());
		JsonNode got = ok(call(get(PATH + "/" + a)));
		assertEquals("A" + sfx + " 70.0 1", got.path("title").asText() + " " + got.path("score").asDouble() + " " + got.path("hasPass").asInt());
		// The update sends only the key and score, and the next lines check that the score changed
		// while the title kept its value.
		ok(call(put(PATH), "stuScoreID", a, "score", "88.5"));
		assertEquals(88.5, ok(call(get(PATH + "/" + a))).path("score").asDouble());
		assertEquals("A" + sfx, ok(call(get(PATH + "/" + a))).path("title").asText());
		JsonNode list = call(get(PATH), "searchClassStuInfoID", row);
		assertEquals(2, list.path("count").asInt());
		// The test expects exam b, which was added second with the later scoreTime, first in the
		// list.
		assertEquals(b, ok(list).path(0).path("stuScoreID").asText());
		assertEquals(a, ok(call(get(PATH), "searchClassStuInfoID", row, "searchHasReexamine", "1")).path(0).path("stuScoreID").asText());
		// The title search matches on the test's own suffix, so only exam B is counted.
		assertEquals(1, call(get(PATH), "searchTitle", "B" + sfx).path("count").asInt());
	}

	@Test
	void addKeepsAGivenKey() throws Exception {
		assertEquals("k" + sfx, add("A" + sfx, "1", "2024-05-06", "stuScoreID", "k" + sfx));
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_stu_exam WHERE STU_SCORE_ID = ?", "k" + sfx));
	}

	@Test
	void deleteRemovesEveryId() throws Exception {
		String a = add("A" + sfx, "1", "2024-05-06");
		String b = add("B" + sfx, "1", "2024-05-07");
		add("C" + sfx, "1", "2024-05-08");
		ok(call(delete(PATH), "ids", a, "ids", b));
		assertEquals(1, exams());
	}

	@Test
	void addWithoutUserIsRefused() throws Exception {
		// This calls mvc directly, so no user or scope headers are sent. It expects 400, and the
		// count below shows that no row was written.
		mvc.perform(post(PATH).param("title", "A" + sfx).param("classStuInfoID", row)).andExpect(status().isBadRequest());
		assertEquals(0, exams());
	}
}
