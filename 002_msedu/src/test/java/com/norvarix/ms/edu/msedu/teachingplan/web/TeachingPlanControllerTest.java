/*
 * Exercises the workbench teaching plan endpoints for one major per test: add, list, get, update,
 * delete and the Word export, with fixtures from PlansTestSupport helpers. Order numbers start
 * from a random base order so they stay apart from other rows. The tests check that adding or
 * moving a plan onto a taken number pushes the later plans of the same major up by one, and that
 * other majors are untouched. The export is checked for its course groups, subtotals, total and
 * per-term hours.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class TeachingPlanControllerTest extends PlansTestSupport {

	private static final String PATH = "/workbench/teachingPlan";
	private String dep;
	private String major;
	private String math;
	private String english;
	/**
	 * nextInt(800000) gives 0 to 799999, so the base lies between 100000 and 899999; the tests use
	 * at most order + 2.
	 */
	private final int order = 100000 + new Random().nextInt(800000);

	@BeforeEach
	void fixtures() {
		dep = department();
		major = major(dep);
		math = course("NC001", "高等数学" + sfx);
		english = course("NC002", "大学英语" + sfx);
	}

	/**
	 * Puts courseOrderNum first, so every plan gets an explicit number; more must hold name/value
	 * pairs, which are passed on after it.
	 */
	private String plan(String course, int orderNum, String... more) throws Exception {
		String[] params = new String[more.length + 2];
		params[0] = "courseOrderNum";
		params[1] = String.valueOf(orderNum);
		System.arraycopy(more, 0, params, 2, more.length);
		return teachingPlan(dep, major, course, params);
	}

	/**
	 * Lists only this test's major, so plans of other tests or majors don't count.
	 */
	private JsonNode list() throws Exception {
		return ok(get(PATH), "searchMajorID", major).path("data");
	}

	@Test
	void addAndList() throws Exception {
		plan(math, order, "teachHour", "30");
		plan(english, order + 1, "teachHour", "20");
		JsonNode rows = list();
		assertEquals(2, rows.size());
		// The row for math comes first, and each row carries the major title and department name
		// expected for the helpers' fixtures.
		assertEquals("高等数学" + sfx, rows.get(0).path("courseName").asText());
		assertEquals("专业" + sfx, rows.get(1).path("majorTitle").asText());
		assertEquals("系" + sfx, rows.get(1).path("departmentName").asText());
	}

	@Test
	void addRefusedWhenMajorHasCourse() throws Exception {
		plan(math, order);
		// A second plan for the same course in the same major is refused, and the list still holds
		// one plan.
		refused("改系部的专业下已有该学历课程", post(PATH), "departmentID", dep, "majorID", major, "eduCourseID", math,
				"courseOrderNum", String.valueOf(order));
		assertEquals(1, list().size());
	}

	private int orderOf(String id) throws Exception {
		return ok(get(PATH + "/" + id)).path("data").path("courseOrderNum").asInt();
	}

	@Test
	void addAtTakenOrderShiftsLaterPlansOfTheMajorOnly() throws Exception {
		String otherDep = department();
		String other = teachingPlan(otherDep, major(otherDep), math, "courseOrderNum", String.valueOf(order));
		String a = plan(math, order);
		String b = plan(english, order + 1);
		String c = plan(course("NC003", "计算机" + sfx), order);
		// Trace: a sits at order and b at order+1. When c is added at order, a moves to order+1
		// and b to order+2, while the other major's plan keeps order.
		assertEquals(order + 1, orderOf(a));
		assertEquals(order + 2, orderOf(b));
		assertEquals(order, orderOf(c));
		assertEquals(order, orderOf(other));
	}

	@Test
	void updateAndGet() throws Exception {
		String id = plan(math, order, "termCredit", "2");
		String next = plan(english, order + 1);
		String otherDep = department();
		String other = teachingPlan(otherDep, major(otherDep), math, "courseOrderNum", String.valueOf(order));
		// keeping its own order number moves no other plan
		ok(put(PATH), "teachingPlanID", id, "courseOrderNum", String.valueOf(order), "termCredit", "3.5",
				"examMode", "BIS_CHECK_2");
		JsonNode row = ok(get(PATH + "/" + id)).path("data");
		assertEquals(3.5, row.path("termCredit").asDouble());
		assertEquals("BIS_CHECK_2", row.path("examMode").asText());
		// eduCourseID was not sent, so the course stays math.
		assertEquals(math, row.path("eduCourseID").asText());
		assertEquals(order + 1, orderOf(next));
		assertEquals(order, orderOf(other));
		// taking the next plan's number moves that plan up
		ok(put(PATH), "teachingPlanID", id, "courseOrderNum", String.valueOf(order + 1));
		// The move leaves order free; nothing shifts down to fill it.
		assertEquals(order + 2, orderOf(next));
		assertEquals(order + 1, orderOf(id));
	}

	@Test
	void deleteSeveral() throws Exception {
		String a = plan(math, order);
		String b = plan(english, order + 1);
		// Both ids go as a repeated ids parameter.
		ok(delete(PATH), "ids", a, "ids", b);
		assertEquals(0, list().size());
	}

	@Test
	void wordHasGroupsTotalsAndTermHours() throws Exception {
		// Three plans over two years: math (type 2, 30+10, term 1), English (type 2, 20, term 2)
		// and management (type 1, 16+8, term 3).
		plan(math, order, "courseType", "COURSE_TYPE_2", "examMode", "BIS_CHECK_1", "teachHour", "30", "practiceHour",
				"10", "schoolYear", "1", "schoolTerm", "1");
		plan(english, order + 1, "courseType", "COURSE_TYPE_2", "examMode", "BIS_CHECK_2", "teachHour", "20",
				"schoolYear", "1", "schoolTerm", "2");
		plan(course("NC004", "管理学" + sfx), order + 2, "courseType", "COURSE_TYPE_1", "examMode", "BIS_CHECK_1",
				"teachHour", "16", "practiceHour", "8", "schoolYear", "2", "schoolTerm", "3");
		MockHttpServletResponse response = mvc.perform(get(PATH + "/word/" + major)).andExpect(status().isOk())
				.andReturn().getResponse();
		assertTrue(response.getContentType().startsWith("application/msword"));
		assertTrue(response.getHeader("Content-Disposition").contains(".doc"));
		// Each opening td or th tag becomes "|", and every other tag and each line break with its
		// surrounding spaces is removed, so a table row reads as |cell|cell|.
		String text = response.getContentAsString(StandardCharsets.UTF_8).replaceAll("<t[dh][^>]*>", "|")
				.replaceAll("<[^>]+>|\\s*\\n\\s*", "");
		assertTrue(text.contains("专业" + sfx + " 高起专 教学计划"), text);
		assertTrue(text.contains("|第一学年|第二学年|第1学期|"), text);
		// The COURSE_TYPE_1 group comes first. Its row shows total 24 = 16+8, then teach 16 and
		// practice 8, then 24 again in the third term's column. BIS_CHECK_1 prints as 考试 and
		// BIS_CHECK_2 as 考查.
		assertTrue(text.contains("|选修课程|" + (order + 2) + "|管理学" + sfx + "|考试||24|16|8|||24||选修课程|小计|24|16|8|"), text);
		assertTrue(text.contains("|必修课程|" + order + "|高等数学" + sfx + "|考试||40|30|10|40|"), text);
		assertTrue(text.contains("|必修课程|" + (order + 1) + "|大学英语" + sfx + "|考查||20|20|||20|"), text);
		assertTrue(text.contains("|必修课程|小计|60|50|10|"), text);
		// Total 84 = required 60 + optional 24; teach 66 = 50+16; practice 18 = 10+8.
		assertTrue(text.contains("||合计|84|66|18|"), text);
		// Term hours 40, 20 and 24 are math in term 1, English in term 2 and management in term 3.
		assertTrue(text.endsWith("|学期学时|40|20|24|"), text);
	}

	@Test
	void wordRefusedWithoutPlansOrSchoolYear() throws Exception {
		// With no plans the export is refused; once plans exist but lack schoolYear, it is refused
		// with a different message.
		refused("该专业没有对应的教学计划", get(PATH + "/word/" + major));
		plan(math, order, "schoolTerm", "1");
		plan(english, order + 1, "schoolTerm", "2");
		refused("专业对应的教学执行计划没有所属学年", get(PATH + "/word/" + major));
		// one plan with a school year does not cover the others
		plan(course("NC003", "计算机" + sfx), order + 2, "schoolYear", "1", "schoolTerm", "1");
		refused("专业对应的教学执行计划没有所属学年", get(PATH + "/word/" + major));
	}
}
