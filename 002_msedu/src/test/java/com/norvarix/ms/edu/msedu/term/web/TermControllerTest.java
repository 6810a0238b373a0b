/*
 * Exercises term management under /workbench/term through CatalogTestSupport's request helpers:
 * add, get, list, update, delete, unique names, refusing to delete a term used by a study plan,
 * and allowing only one active term. Each test builds its term names from a fresh uid key, so a
 * search by that key sees only its own terms. The end date is stored one day after the date
 * entered and shown back as entered, and the round-trip checks guard that both ways.
 */
package com.norvarix.ms.edu.msedu.term.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class TermControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/term";

	@Autowired
	private StuPlanService stuPlanService;
	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Returns the new term's id from the add response.
	 */
	private String add(String name, String start, String end) throws Exception {
		return ok(post(PATH, "termName", name, "startDate", start, "endDate", end)).path("termID").asText();
	}

	/**
	 * Reads the JSON date with the shared ObjectMapper, so comparisons don't depend on the date's
	 * text form.
	 */
	private Date date(JsonNode node) {
		return om.convertValue(node, Date.class);
	}

	/**
	 * Parses to midnight in the default time zone; a fresh SimpleDateFormat is made per call.
	 */
	private static Date day(String day) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(day);
	}

	private static List<String> ids(JsonNode list) {
		List<String> ids = new ArrayList<>();
		list.forEach(t -> ids.add(t.path("termID").asText()));
		return ids;
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String key = uid();
		String a = add("学期" + key + "春", "2041-03-01", "2041-07-15");
		String b = add("学期" + key + "秋", "2041-09-01", "2042-01-20");

		// the end date is stored one day later; get and list show the date entered
		assertEquals("2041-07-16", jdbc.queryForObject("SELECT CAST(END_DATE AS DATE) FROM gt_ea_term WHERE TERM_ID = ?",
				String.class, a));
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals(day("2041-07-15"), date(one.path("endDate")));
		assertEquals(USER, one.path("createUser").asText());
		assertEquals(0, one.path("state").asInt());
		JsonNode list = ok(get(PATH, "searchTermName", key));
		// The list holds exactly the two terms, in the order a then b.
		assertEquals(List.of(a, b), ids(list));
		assertEquals(day("2041-07-15"), date(list.get(0).path("endDate")));

		ok(put(PATH, "termID", a, "termName", "学期" + key + "春", "endDate", "2041-07-20"));
		JsonNode loaded = ok(get(PATH + "/" + a));
		assertEquals(day("2041-07-20"), date(loaded.path("endDate")));
		// saving the loaded form again keeps the end date
		ok(put(PATH, "termID", a, "termName", "学期" + key + "春", "endDate", loaded.path("endDate").asText().substring(0, 10)));
		// Only the day part of the returned text is sent back; if the one-day shift were applied
		// to it twice, the end date would drift a day with each save.
		assertEquals(day("2041-07-20"), date(ok(get(PATH + "/" + a)).path("endDate")));

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchTermName", key)).isEmpty());
	}

	@Test
	void nameMustBeUnique() throws Exception {
		String key = uid();
		add("学期" + key + "春", "2041-03-01", "2041-07-15");
		String b = add("学期" + key + "秋", "2041-09-01", "2042-01-20");

		refused(post(PATH, "termName", "学期" + key + "春", "startDate", "2043-03-01", "endDate", "2043-07-01"),
				"学期名称已存在,请重新输入");
		// Renaming b to a's name is refused as well, and b keeps its own name.
		refused(put(PATH, "termID", b, "termName", "学期" + key + "春", "endDate", "2042-01-20"), "学期名称已存在,请重新输入");

		assertEquals(2, ok(get(PATH, "searchTermName", key)).size());
		assertEquals("学期" + key + "秋", ok(get(PATH + "/" + b)).path("termName").asText());
	}

	@Test
	void deleteRefusedWhileAStudyPlanUsesTheTerm() throws Exception {
		String key = uid();
		String a = add("学期" + key + "春", "2041-03-01", "2041-07-15");
		String b = add("学期" + key + "秋", "2041-09-01", "2042-01-20");
		StuPlan plan = new StuPlan();
		plan.setTermID(b);
		plan.setIsEnable(1);
		// A study plan on term b only is enough to block a delete that also names a.
		stuPlanService.addStuPlan(plan);

		refused(delete(PATH, a, b), "已有学习计划的学期不能删除");
		// Neither term is deleted, so the refusal covers the whole request.
		assertEquals(2, ok(get(PATH, "searchTermName", key)).size());
	}

	@Test
	void onlyOneActiveTermAndTermsByPlan() throws Exception {
		// only this test's term is the active one
		jdbc.update("UPDATE gt_ea_term SET STATE = 0 WHERE STATE = 1");
		String key = uid();
		String a = add("学期" + key + "A", "2051-03-01", "2051-07-15");
		String b = add("学期" + key + "B", "2051-09-01", "2052-01-20");
		String c = add("学期" + key + "C", "2050-09-01", "2051-01-20");

		assertEquals("修改成功", ok(put(PATH + "/updateTermState", "termID", a, "state", "1")).asText());
		// While a is active, activating b is refused, and b stays at state 0.
		refused(put(PATH + "/updateTermState", "termID", b, "state", "1"), "启用失败，请先取消已活动的学期");
		assertEquals(0, ok(get(PATH + "/" + b)).path("state").asInt());

		// the active term and the later ones, not the earlier one
		List<String> byPlan = ids(ok(get(PATH + "/getTermListByPlan")));
		assertTrue(byPlan.contains(a) && byPlan.contains(b));
		// c starts before a, so the list by plan leaves it out.
		assertFalse(byPlan.contains(c));

		// Deactivates a, so no term from this test stays active.
		ok(put(PATH + "/updateTermState", "termID", a, "state", "0"));
	}
}
