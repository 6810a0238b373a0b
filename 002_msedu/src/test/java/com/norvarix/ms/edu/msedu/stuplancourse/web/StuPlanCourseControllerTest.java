/*
 * Tests the workbench plan-course endpoints: adding a course to a plan, the rule that booking must
 * end before the exam starts, updates, deletion with its dependent rows, listing, and teacher
 * links, including the teacher's own course list, which is chosen by the USERID header. The
 * fixture builds a class of two students, one published term and two courses. The major has no
 * teaching plan, so new plans start empty and each course is added through the endpoint. Whether
 * an added course enrols the class depends on whether its plan was published first.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.stuplan.PlansTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StuPlanCourseControllerTest extends PlansTestSupport {

	private static final String PATH = "/workbench/stuPlanCourse";
	private String dep;
	private String major;
	private String classId;
	private String termId;
	private String math;
	private String english;

	/** A class of two students in an active term; the major has no teaching plan, so new plans are empty. */
	@BeforeEach
	void fixtures() {
		dep = department();
		major = major(dep);
		classId = classInfo(major, dep);
		student(classId, major, dep, "UA" + sfx);
		student(classId, major, dep, "UB" + sfx);
		termId = term(1);
		math = course("NC001", "高等数学" + sfx);
		english = course("NC002", "大学英语" + sfx);
	}

	/**
	 * Publishing happens before any course is added, so later additions go through the enrolment
	 * path of a published plan.
	 */
	private String plan(String classInfoId, boolean publish) throws Exception {
		String id = ok(post("/workbench/stuPlan"), "classInfoID", classInfoId, "termID", termId).path("data")
				.path("stuPlanID").asText();
		if (publish) {
			ok(put("/workbench/stuPlan/editpublish"), "ids", id, "state", "1");
		}
		return id;
	}

	/**
	 * Booking ends on 05-10 and the exam starts on 06-01, which satisfies the date rule.
	 */
	private String add(String planId, String course) throws Exception {
		return ok(post(PATH), "stuPlanID", planId, "eduCourseID", course, "examBookStartDate", "2024-05-01",
				"examBookEndDate", "2024-05-10", "examStartDate", "2024-06-01").path("data").path("stuPlanCourseID").asText();
	}

	private int stuRows(String planId, String course) {
		return count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE STU_PLAN_ID = ? AND EDU_COURSE_ID = ?", planId, course);
	}

	/**
	 * Builds name/value pairs: stuPlanCourseID first, then one ids pair for each teacher, so two
	 * teachers give 6 entries.
	 */
	private void teachers(String planCourseId, String... teacherIds) throws Exception {
		String[] params = new String[teacherIds.length * 2 + 2];
		params[0] = "stuPlanCourseID";
		params[1] = planCourseId;
		for (int i = 0; i < teacherIds.length; i++) {
			params[2 + i * 2] = "ids";
			params[3 + i * 2] = teacherIds[i];
		}
		ok(post(PATH + "/addCourseTeacher"), params);
	}

	@Test
	void addToAPublishedPlanEnrolsTheClass() throws Exception {
		String planId = plan(classId, true);
		String id = add(planId, math);
		add(planId, english);
		// The booking end entered as 05-10 is stored as the next day at midnight.
		assertEquals("2024-05-11 00:00:00", jdbc.queryForObject("SELECT CAST(EXAM_BOOK_END_DATE AS CHAR) FROM"
				+ " gt_ea_stu_plan_course WHERE STU_PLAN_COURSE_ID = ?", String.class, id));
		// Each course enrols both students of the class.
		assertEquals(2, stuRows(planId, math));
		assertEquals(2, stuRows(planId, english));
		// One remote enrolment for each of the two courses.
		assertEquals(2, remote().userCourses.stream().filter(uc -> ("UA" + sfx).equals(uc.get("userID"))).count());
	}

	@Test
	void addToARecalledPlanOnlyStoresTheCourse() throws Exception {
		// The plan is not published, so the course is stored but nobody is enrolled.
		String planId = plan(classId, false);
		add(planId, math);
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_stu_plan_course WHERE STU_PLAN_ID = ?", planId));
		assertEquals(0, stuRows(planId, math));
	}

	@Test
	void addRefusedWhenBookingEndsAfterExamStart() throws Exception {
		String planId = plan(classId, false);
		// A booking end equal to the exam start is refused, while 05-31 passes, so only the second
		// course is stored.
		refused("预约结束时间不能在考试开始时间之后", post(PATH), "stuPlanID", planId, "eduCourseID", math,
				"examBookEndDate", "2024-06-01", "examStartDate", "2024-06-01");
		ok(post(PATH), "stuPlanID", planId, "eduCourseID", english, "examBookEndDate", "2024-05-31", "examStartDate",
				"2024-06-01");
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_stu_plan_course WHERE STU_PLAN_ID = ?", planId));
	}

	@Test
	void updateWithTheSameDateRule() throws Exception {
		String id = add(plan(classId, false), math);
		// A valid update sets teachHour to 32, and the refused update that follows must leave it
		// at 32.
		ok(put(PATH), "stuPlanCourseID", id, "examBookEndDate", "2024-05-20", "examStartDate", "2024-06-01",
				"teachHour", "32");
		refused("预约结束时间不能在考试开始时间之后", put(PATH), "stuPlanCourseID", id, "examBookEndDate", "2024-07-01",
				"examStartDate", "2024-06-01", "teachHour", "99");
		JsonNode row = ok(get(PATH + "/" + id)).path("data");
		assertEquals(32.0, row.path("teachHour").asDouble());
		// The row also carries the termID of its plan.
		assertEquals(termId, row.path("termID").asText());
		// the loaded date is the one entered, so saving it again keeps the stored date
		ok(put(PATH), "stuPlanCourseID", id, "examBookEndDate", row.path("examBookEndDate").asText().substring(0, 10),
				"examStartDate", "2024-06-01");
		// 05-20 was stored as 05-21, and saving the loaded value again must not move it on to
		// 05-22.
		assertEquals("2024-05-21 00:00:00", jdbc.queryForObject("SELECT CAST(EXAM_BOOK_END_DATE AS CHAR) FROM"
				+ " gt_ea_stu_plan_course WHERE STU_PLAN_COURSE_ID = ?", String.class, id));
	}

	@Test
	void deleteTakesTeachersAndScoreRowsOfThisPlanOnly() throws Exception {
		String planId = plan(classId, true);
		String id = add(planId, math);
		// A second class with one student and its own published plan on the same course; deletion
		// must not touch its rows.
		String otherClass = classInfo(major, dep);
		student(otherClass, major, dep, "UC" + sfx);
		String otherPlan = plan(otherClass, true);
		add(otherPlan, math);
		teachers(id, "T001");
		String row = jdbc.queryForObject("SELECT CLASS_STU_INFO_ID FROM gt_ea_class_stu_info WHERE STU_PLAN_ID = ? LIMIT 1",
				String.class, planId);
		// An exam row on one of the plan's class-student rows, which deletion must remove too.
		jdbc.update("INSERT INTO gt_ea_stu_exam (STU_SCORE_ID, TITLE, CLASS_STU_INFO_ID) VALUES (?,'期末',?)", uid(), row);
		ok(delete(PATH), "ids", id, "ids", add(planId, english));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_stu_plan_course WHERE STU_PLAN_ID = ?", planId));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_course_teacher WHERE STU_PLAN_COURSE_ID = ?", id));
		assertEquals(0, stuRows(planId, math));
		assertEquals(0, stuRows(planId, english));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_stu_exam WHERE CLASS_STU_INFO_ID = ?", row));
		// The other class's single enrolment remains.
		assertEquals(1, stuRows(otherPlan, math));
	}

	@Test
	void listByPlanAndCourseName() throws Exception {
		String planId = plan(classId, false);
		add(planId, math);
		add(planId, english);
		assertEquals(2, ok(get(PATH), "searchStuPlanID", planId).path("count").asInt());
		// The name fragment ends with the suffix and matches only the second course.
		JsonNode rows = ok(get(PATH), "searchStuPlanID", planId, "searchCourseName", "英语" + sfx).path("data");
		assertEquals(1, rows.size());
		assertEquals(english, rows.get(0).path("eduCourseID").asText());
	}

	@Test
	void addCourseTeachers() throws Exception {
		String id = add(plan(classId, false), math);
		teachers(id, "T001", "T002");
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_course_teacher WHERE STU_PLAN_COURSE_ID = ? AND TEACHER_ID IN"
				+ " ('T001','T002')", id));
	}

	@Test
	void listCourseTeachersPagedAndByName() throws Exception {
		String id = add(plan(classId, false), math);
		teachers(id, "T001", "T002", "T003");
		// A pageSize of 2 over 3 links gives a count of 3 and pages of 2, 1 and 0 rows; a pageSize
		// of -1 returns all 3.
		JsonNode page = ok(get(PATH + "/listCourseTeacher"), "searchStuPlanCourseID", id, "pageSize", "2");
		assertEquals(3, page.path("count").asInt());
		assertEquals(2, page.path("data").size());
		assertEquals(1, ok(get(PATH + "/listCourseTeacher"), "searchStuPlanCourseID", id, "pageSize", "2",
				"currentPage", "2").path("data").size());
		assertEquals(0, ok(get(PATH + "/listCourseTeacher"), "searchStuPlanCourseID", id, "pageSize", "2",
				"currentPage", "3").path("data").size());
		// The name search matches exactly one teacher, T002, and returns the id of its link row as
		// courseTeaID.
		JsonNode li = ok(get(PATH + "/listCourseTeacher"), "searchStuPlanCourseID", id, "searchTeacherName", "李")
				.path("data");
		assertEquals(1, li.size());
		assertEquals("李晓梅", li.get(0).path("name").asText());
		assertEquals(jdbc.queryForObject("SELECT COURSE_TEA_ID FROM gt_ea_course_teacher WHERE STU_PLAN_COURSE_ID = ?"
				+ " AND TEACHER_ID = 'T002'", String.class, id), li.get(0).path("courseTeaID").asText());
		assertEquals(3, ok(get(PATH + "/listCourseTeacher"), "searchStuPlanCourseID", id, "pageSize", "-1").path("data").size());
	}

	@Test
	void deleteCourseTeacherLinks() throws Exception {
		String id = add(plan(classId, false), math);
		teachers(id, "T001", "T002", "T003");
		// The links of T001 and T002 are deleted through the listCourseTeacher path;
		// queryForObject then needs exactly one row left, the T003 link.
		String[] links = jdbc.queryForList("SELECT COURSE_TEA_ID FROM gt_ea_course_teacher WHERE STU_PLAN_COURSE_ID = ?"
				+ " AND TEACHER_ID <> 'T003'", String.class, id).toArray(new String[0]);
		ok(delete(PATH + "/listCourseTeacher"), "ids", links[0], "ids", links[1]);
		assertEquals("T003", jdbc.queryForObject("SELECT TEACHER_ID FROM gt_ea_course_teacher WHERE STU_PLAN_COURSE_ID = ?",
				String.class, id));
	}

	@Test
	void theTeachersCoursesWithClassDetails() throws Exception {
		// A row in this test's scope, so the teacher's course list can fill crspName.
		jdbc.update("INSERT INTO gt_ea_crsp_edu (CRSP_EDU_PK, CRSP_EDU_TITLE, SCOPE_CODE, IS_ENABLE, CREATE_DATE)"
				+ " VALUES (?,?,?,1,NOW())", "CE" + sfx, "函授站" + sfx, scope);
		String planId = plan(classId, false);
		teachers(add(planId, math), "TU" + sfx);
		teachers(add(planId, english), "TU" + sfx);
		// The teacher list is chosen by the USERID header, so the header is switched to the
		// teacher id.
		user = "TU" + sfx;
		JsonNode rows = ok(get(PATH + "/listTeacherCourseByUserID")).path("data");
		assertEquals(2, rows.size());
		JsonNode row = rows.get(0);
		assertEquals("学期" + termId, row.path("termName").asText());
		assertEquals("班" + classId, row.path("className").asText());
		// stuNum counts the two students of the class.
		assertEquals("2", row.path("stuNum").asText());
		assertEquals("系" + sfx, row.path("departmentName").asText());
		assertEquals("专业" + sfx, row.path("majorName").asText());
		assertEquals("函授站" + sfx, row.path("crspName").asText());
	}

	@Test
	void teacherUpdateSkipsTheDateRule() throws Exception {
		String id = add(plan(classId, false), math);
		// This path accepts a booking end after the exam start, which the workbench update
		// refuses.
		ok(put(PATH + "/listTeacherCourseByUserID"), "stuPlanCourseID", id, "dailyScorePercent", "40",
				"finalScorePercent", "60", "examBookEndDate", "2024-07-01", "examStartDate", "2024-06-01");
		JsonNode row = ok(get(PATH + "/" + id)).path("data");
		assertEquals(40.0, row.path("dailyScorePercent").asDouble());
		assertEquals(60.0, row.path("finalScorePercent").asDouble());
	}
}
