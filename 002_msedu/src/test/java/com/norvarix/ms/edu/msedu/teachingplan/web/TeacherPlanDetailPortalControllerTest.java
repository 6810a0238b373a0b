/*
 * Checks the student-facing teaching plan endpoints under /portal and /mobile for one student
 * whose major has three plans. The endpoints group the plans by course type and end a group with a
 * subtotal row. They also sum all and passed hours of the required and optional courses, and they
 * refuse a caller with no school status. The plans come from PlansTestSupport helpers; only the
 * pass record is inserted directly.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TeacherPlanDetailPortalControllerTest extends PlansTestSupport {

	private String stuId;
	private String math;

	/** A student of a major with an exam course (30+10 h, passed), a check course (20 h) and a third type. */
	@BeforeEach
	void fixtures() throws Exception {
		String dep = department();
		String major = major(dep);
		math = course("NC001", "高等数学" + sfx);
		stuId = student(classInfo(major, dep), major, dep, "UP" + sfx);
		teachingPlan(dep, major, math, "courseOrderNum", "1", "courseType", "COURSE_TYPE_2", "examMode", "BIS_CHECK_1",
				"teachHour", "30", "practiceHour", "10");
		teachingPlan(dep, major, course("NC002", "大学英语" + sfx), "courseOrderNum", "2", "courseType", "COURSE_TYPE_1",
				"examMode", "BIS_CHECK_2", "teachHour", "20");
		teachingPlan(dep, major, course("NC003", "计算机" + sfx), "courseOrderNum", "3", "courseType", "COURSE_TYPE_2",
				"examMode", "BIS_CHECK_1", "teachHour", "8");
		// Only math is marked passed, so only its 30+10 hours count toward the passed totals.
		jdbc.update("INSERT INTO gt_ea_class_stu_info (CLASS_STU_INFO_ID, STU_ID, EDU_COURSE_ID, HAS_PASS) VALUES (?,?,?,?)",
				uid(), stuId, math, "HAS_PASS_TRUE");
	}

	@Test
	void teachPlanGroupedByTypeWithSubtotals() throws Exception {
		for (String path : new String[] { "/portal/teachingPlan/getTeachPlan", "/mobile/teachingPlan/getTeachPlan" }) {
			// Both paths are checked for the same grouping.
			JsonNode groups = ok(get(path), "statusID", stuId).path("data");
			// Three plans use two course types, giving two groups, with COURSE_TYPE_1 (English
			// alone) first.
			assertEquals(2, groups.size());
			assertEquals("COURSE_TYPE_1", groups.get(0).path("courseType").asText());
			JsonNode required = groups.get(1).path("children");
			assertEquals(3, required.size());
			// noid is not courseOrderNum: math has order 1, yet its row carries 2.
			assertEquals(2, required.get(0).path("noid").asInt());
			assertEquals(3, required.get(1).path("noid").asInt());
			assertEquals("小计", required.get(2).path("courseName").asText());
			// Subtotal teach hours 38 = math 30 + computing 8; practice 10 comes from math only.
			assertEquals(38.0, required.get(2).path("teachHour").asDouble());
			assertEquals(10.0, required.get(2).path("practiceHour").asDouble());
		}
	}

	@Test
	void hoursSummary() throws Exception {
		JsonNode detail = ok(get("/portal/teachingPlan"), "statusID", stuId).path("data");
		// Required 48 = 30+10+8, all teach and practice hours of the COURSE_TYPE_2 plans. Passed
		// required 40 = math's 30+10. Optional 20 is English, which has no pass record, so its
		// passed figure is 0.
		assertEquals(48.0, detail.path("reqCourseScore").asDouble());
		assertEquals(40.0, detail.path("hasReqCourseScore").asDouble());
		assertEquals(20.0, detail.path("optCourseScore").asDouble());
		assertEquals(0.0, detail.path("hasOptCourseScore").asDouble());
	}

	@Test
	void teacherStatusInfoIsTheSameSummary() throws Exception {
		JsonNode detail = ok(get("/mobile/teachingPlan/getTeacherStatusInfo"), "statusID", stuId).path("data");
		assertEquals(48.0, detail.path("reqCourseScore").asDouble());
		assertEquals(40.0, detail.path("hasReqCourseScore").asDouble());
	}

	@Test
	void refusedWithoutStatus() throws Exception {
		// An empty statusID and a missing one are refused with the same message.
		refused("当前用户没有学籍", get("/portal/teachingPlan/getTeachPlan"), "statusID", "");
		refused("当前用户没有学籍", get("/portal/teachingPlan"));
	}
}
