/*
 * Tests the workbench study-plan endpoints: creating a plan copies teaching-plan courses, updating
 * sums the fees into the total, and publishing enrols the class locally and in the remote state.
 * It also covers refusals, soft deletion and listing by scope. The fixture builds a class of two
 * students whose major has two teaching-plan rows for school term 1 and one for school term 2,
 * plus two published terms. The tests rely on the first plan added for the class getting the
 * school-term-1 rows and the second getting the school-term-2 rows, so the order of plan() calls
 * matters.
 */
package com.norvarix.ms.edu.msedu.stuplan.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StuPlanControllerTest extends PlansTestSupport {

	private static final String PATH = "/workbench/stuPlan";
	private String classId;
	private String term1;
	private String term2;
	private String userA;
	private String userB;

	/** A class of two students; its major's teaching plan has two courses in term 1 and one in term 2. */
	@BeforeEach
	void fixtures() throws Exception {
		String dep = department();
		String major = major(dep);
		classId = classInfo(major, dep);
		userA = "UA" + sfx;
		userB = "UB" + sfx;
		student(classId, major, dep, userA);
		student(classId, major, dep, userB);
		// Only this row has an exam mode, so the test can check that it is copied into EXAM_FORM.
		teachingPlan(dep, major, course("NC001", "高等数学" + sfx), "courseOrderNum", "1", "schoolTerm", "1",
				"examMode", "BIS_CHECK_1");
		teachingPlan(dep, major, course("NC002", "大学英语" + sfx), "courseOrderNum", "2", "schoolTerm", "1");
		teachingPlan(dep, major, course("NC003", "计算机" + sfx), "courseOrderNum", "3", "schoolTerm", "2");
		// Both terms are published (state 1), so plans on them can be published.
		term1 = term(1);
		term2 = term(1);
	}

	/**
	 * Adds a plan for the fixture class and the given term, and returns its stuPlanID.
	 */
	private String plan(String termId) throws Exception {
		return ok(post(PATH), "classInfoID", classId, "termID", termId).path("data").path("stuPlanID").asText();
	}

	private int courses(String planId) {
		return count("SELECT COUNT(*) FROM gt_ea_stu_plan_course WHERE STU_PLAN_ID = ?", planId);
	}

	/**
	 * Counts the class-student rows that publishing creates for a plan.
	 */
	private int stuRows(String planId) {
		return count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE STU_PLAN_ID = ?", planId);
	}

	private String state(String planId) throws Exception {
		return ok(get(PATH + "/" + planId)).path("data").path("state").asText();
	}

	@Test
	void addCopiesTheTeachingPlanOfTheTermNumber() throws Exception {
		String first = plan(term1);
		String second = plan(term2);
		JsonNode plan = ok(get(PATH + "/" + first)).path("data");
		// A new plan starts in state 2 (not published), enabled, with a total of 0, and takes the
		// scope from the SCOPECODE header.
		assertEquals(2, plan.path("state").asInt());
		assertEquals(1, plan.path("isEnable").asInt());
		assertEquals(0.0, plan.path("totalFee").asDouble());
		assertEquals(scope, plan.path("scopeCode").asText());
		assertEquals(2, courses(first));
		assertEquals("BIS_CHECK_1", jdbc.queryForObject("SELECT EXAM_FORM FROM gt_ea_stu_plan_course WHERE STU_PLAN_ID = ?"
				+ " AND COURSE_ORDER_NUM = 1", String.class, first));
		assertEquals(1, courses(second));
	}

	@Test
	void updateAddsAndUpdatesFeesAndSumsTheTotal() throws Exception {
		String id = plan(term1);
		// Two fee rows without ids are bound as new fees.
		ok(put(PATH), "stuPlanID", id, "electiveCourseEndDate", "2024-03-01", "stuPlanList[0].feeType", "学费",
				"stuPlanList[0].fee", "1000", "stuPlanList[1].feeType", "书费", "stuPlanList[1].fee", "200.5");
		// The total is the sum of the fees: 1000 + 200.5 = 1200.5.
		assertEquals(1200.5, ok(get(PATH + "/" + id)).path("data").path("totalFee").asDouble());
		String feeId = jdbc.queryForObject("SELECT STU_PLAN_FEE_ID FROM gt_ea_stu_plan_fee WHERE STU_PLAN_ID = ? AND FEE = 1000",
				String.class, id);
		// an update that leaves out the end date keeps the stored one
		ok(put(PATH), "stuPlanID", id, "stuPlanList[0].stuPlanFeeID", feeId, "stuPlanList[0].fee", "800");
		assertEquals(1000.5, ok(get(PATH + "/" + id)).path("data").path("totalFee").asDouble());
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_stu_plan_fee WHERE STU_PLAN_ID = ?", id));
		// The date entered as 2024-03-01 is stored a day later, and the second update, which left
		// it out, did not change it.
		assertEquals("2024-03-02", jdbc.queryForObject("SELECT ELECTIVE_COURSE_END_DATE FROM gt_ea_stu_plan WHERE STU_PLAN_ID = ?",
				String.class, id));
	}

	@Test
	void publishEnrolsTheStudentsInTheCourses() throws Exception {
		String first = plan(term1);
		String second = plan(term2);
		// Both plans are published in one request by repeating ids.
		ok(put(PATH + "/editpublish"), "ids", first, "ids", second, "state", "1");
		assertEquals("1", state(first));
		assertEquals("1", state(second));
		// Two students times two courses gives 4 rows; the term-2 plan gives 2 × 1 = 2.
		assertEquals(4, stuRows(first));
		assertEquals(2, stuRows(second));
		for (String user : new String[] { userA, userB }) {
			// Each student gets three remote enrolments: two courses from the first plan and one
			// from the second.
			assertEquals(3, remote().userCourses.stream().filter(uc -> user.equals(uc.get("userID"))).count());
		}
		assertTrue(remote().userCourses.stream().anyMatch(uc -> userA.equals(uc.get("userID")) && "NC003".equals(uc.get("courseID"))));
	}

	@Test
	void publishRefusedWhenTheClassHasAPublishedPlanForTheTerm() throws Exception {
		String first = plan(term1);
		ok(put(PATH + "/editpublish"), "ids", first, "state", "1");
		String again = plan(term1);
		// A second plan of the same class and term cannot be published while one is already
		// published; it stays in state 2 with no enrolments.
		refused("该学期的班级已有该学习计划", put(PATH + "/editpublish"), "ids", again, "state", "1");
		assertEquals("2", state(again));
		assertEquals(0, stuRows(again));
	}

	@Test
	void publishRefusedForAnUnpublishedTerm() throws Exception {
		String id = plan(term(0));
		// A term in state 0 blocks publishing, and the plan is left unchanged.
		refused("学期不存在或学期没有发布，请发布学期后发布计划", put(PATH + "/editpublish"), "ids", id, "state", "1");
		assertEquals("2", state(id));
		assertEquals(0, stuRows(id));
	}

	@Test
	void recall() throws Exception {
		String id = plan(term1);
		ok(put(PATH + "/editpublish"), "ids", id, "state", "1");
		// Sending state 2 recalls a published plan.
		ok(put(PATH + "/editpublish"), "ids", id, "state", "2");
		assertEquals("2", state(id));
	}

	@Test
	void deleteIsSoft() throws Exception {
		String first = plan(term1);
		String second = plan(term2);
		ok(delete(PATH), "ids", first, "ids", second);
		// Deletion only marks rows, setting IS_ENABLE to 2 and filling INVALID_DATE, and the list
		// then leaves them out.
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_stu_plan WHERE IS_ENABLE = 2 AND INVALID_DATE IS NOT NULL"
				+ " AND STU_PLAN_ID IN (?,?)", first, second));
		assertEquals(0, ok(get(PATH)).path("data").size());
	}

	@Test
	void getWithNames() throws Exception {
		JsonNode plan = ok(get(PATH + "/" + plan(term1))).path("data");
		// The expected names follow the prefixes used by the support fixtures.
		assertEquals("班" + classId, plan.path("claName").asText());
		assertEquals("学期" + term1, plan.path("termName").asText());
		assertEquals("专业" + sfx, plan.path("majorTitle").asText());
	}

	@Test
	void listInScopeShowsTheEndDateADayEarlier() throws Exception {
		String first = plan(term1);
		plan(term2);
		// The date stored is 2024-03-02, and the list must still show 2024-03-01.
		ok(put(PATH), "stuPlanID", first, "electiveCourseEndDate", "2024-03-01");
		JsonNode json = ok(get(PATH), "searchTermID", term1);
		// searchTermID keeps only the term-1 plan.
		assertEquals(1, json.path("count").asInt());
		assertTrue(json.path("data").get(0).path("electiveCourseEndDate").asText().startsWith("2024-03-01"),
				json.toString());
		assertEquals(2, ok(get(PATH)).path("data").size());
		// Changing the SCOPECODE header for the following requests hides both plans.
		scope = "8" + sfx;
		assertEquals(0, ok(get(PATH)).path("data").size());
	}
}
