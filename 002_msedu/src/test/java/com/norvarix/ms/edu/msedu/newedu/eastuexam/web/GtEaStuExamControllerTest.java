/*
 * Checks that the exam-attempt endpoints keep a score row's exam score at its best attempt and its
 * course score at 40% of the daily score plus 60% of that exam score. Each test gets a fresh
 * course from the @BeforeEach method, builds rows with daily score 80 through row, adds attempts
 * with attempt and reads both scores back with scores. With daily 80 the fixed part is 32, so an
 * exam of 70 gives 74, 85 gives 83 and 95 gives 89.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GtEaStuExamControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/gtEaStuExam";

	private String course;

	/**
	 * Runs before each test, so every test's rows belong to a course of their own.
	 */
	@BeforeEach
	void course() throws Exception {
		course = course("NC" + uid(), "课程");
	}

	/** A score row with daily score 80, weighted 40% daily and 60% exam. */
	private String row() throws Exception {
		return scoreRow("S" + uid(), course, "peaceTimeScore", "80");
	}

	private String attempt(String row, String score, String time) throws Exception {
		// Every attempt is stored with hasPass 1, hasReexamine 2 and a title of "考试" plus its
		// score, which the list tests use to tell attempts apart.
		return add(PATH, "stuScoreId", "classStuInfoId", row, "score", score, "scoreTime", time, "title", "考试" + score,
				"hasPass", "1", "hasReexamine", "2");
	}

	/** Asserts the row's exam score and course score. */
	private void scores(String row, double exam, double total) throws Exception {
		JsonNode json = data("/workbench/eaClassStuInfo/" + row);
		assertEquals(exam, json.path("examScore").asDouble());
		assertEquals(total, json.path("courseScore").asDouble());
	}

	@Test
	void addTakesBestAttempt() throws Exception {
		String row = row();
		String first = attempt(row, "70", "2024-01-01 09:00");
		scores(row, 70, 74);
		attempt(row, "85", "2024-02-01 09:00");
		scores(row, 85, 83);
		// A lower, later attempt does not replace the best one: the row keeps 85 and 83.
		attempt(row, "60", "2024-03-01 09:00");
		scores(row, 85, 83);
		assertEquals("考试70", data(PATH + "/" + first).path("title").asText());
	}

	@Test
	void updateRecomputes() throws Exception {
		String row = row();
		String first = attempt(row, "70", "2024-01-01 09:00");
		attempt(row, "85", "2024-02-01 09:00");
		// Raising the first attempt to 95 makes it the best: 32 + 95*0.6 = 32 + 57 = 89.
		send(put(PATH), "stuScoreId", first, "classStuInfoId", row, "score", "95");
		scores(row, 95, 89);
		// the student info ID may be left out: the stored one is used
		send(put(PATH), "stuScoreId", first, "score", "75");
		// Lowering that attempt to 75 leaves 85 as the best, so the course score goes back to 83.
		scores(row, 85, 83);
	}

	@Test
	void deleteRecomputes() throws Exception {
		String row = row();
		String a = attempt(row, "70", "2024-01-01 09:00");
		String b = attempt(row, "85", "2024-02-01 09:00");
		send(delete(PATH), "ids", b);
		scores(row, 70, 74);
		send(delete(PATH), "ids", a);
		// With no attempts left the exam score is 0 and the course score is only the daily part,
		// 32.
		scores(row, 0, 32);
	}

	@Test
	void deleteWithoutIdsIsRefused() throws Exception {
		String row = row();
		attempt(row, "70", "2024-01-01 09:00");
		// With no ids the controller's error comes out of mvc.perform as an exception whose cause
		// carries the message, and the attempt is kept.
		Exception e = assertThrows(Exception.class, () -> mvc.perform(delete(PATH)));
		assertTrue(e.getCause().getMessage().contains("未选中任何数据"), e.getCause().getMessage());
		assertEquals(1, data(PATH + "/listEaStuExam", "classStuInfoId", row).size());
	}

	@Test
	void delByStuInfoId() throws Exception {
		String a = row();
		String b = row();
		attempt(a, "70", "2024-01-01 09:00");
		attempt(a, "85", "2024-02-01 09:00");
		attempt(b, "60", "2024-01-01 09:00");
		// An empty classStuInfoId deletes nothing.
		send(delete(PATH + "/delByStuInfoId"), "classStuInfoId", "");
		assertEquals(2, data(PATH + "/listEaStuExam", "classStuInfoId", a).size());
		send(delete(PATH + "/delByStuInfoId"), "classStuInfoId", a);
		assertEquals(0, data(PATH + "/listEaStuExam", "classStuInfoId", a).size());
		assertEquals(1, data(PATH + "/listEaStuExam", "classStuInfoId", b).size());
		// Deleting by row removes the attempts but leaves the row's scores unchanged.
		scores(a, 85, 83);
	}

	@Test
	void pagedListNewestFirst() throws Exception {
		String row = row();
		attempt(row, "70", "2024-01-01 09:00");
		attempt(row, "60", "2024-03-01 09:00");
		attempt(row, "85", "2024-02-01 09:00");
		JsonNode page = data(PATH, "classStuInfoId", row, "current", "1", "size", "2");
		assertEquals(3, page.path("total").asInt());
		// Records are ordered by scoreTime, newest first, not by the order they were added, so the
		// oldest (70) falls onto the second page.
		assertEquals("考试60", page.path("records").get(0).path("title").asText());
		assertEquals("考试85", page.path("records").get(1).path("title").asText());
	}

	@Test
	void listEaStuExamNewestFirst() throws Exception {
		String row = row();
		attempt(row, "70", "2024-01-01 09:00");
		attempt(row, "60", "2024-03-01 09:00");
		// This attempt belongs to another row and must not appear in the list.
		attempt(row(), "85", "2024-02-01 09:00");
		JsonNode list = data(PATH + "/listEaStuExam", "classStuInfoId", row);
		assertEquals(2, list.size());
		assertEquals("考试60", list.get(0).path("title").asText());
	}
}
