/*
 * Tests the class endpoints: adding and updating classes with head teachers and a department,
 * unique names and numbers, and refusing to delete a class that has students. It also covers the
 * head-teacher class list, students joining and leaving a class, and the terms that have a
 * published plan. Setup uses the ClassTestSupport helpers, and every name carries sfx so searches
 * pick out only this test's rows. Results are checked both through the API and with direct SQL
 * counts on the tables.
 */
package com.norvarix.ms.edu.msedu.classinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.classstuinfo.web.ClassTestSupport;
import com.norvarix.stub.remote.RemoteState;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ClassInfoControllerTest extends ClassTestSupport {

	/**
	 * Posts a class with the given name and number and grade 2020, passing any extra name/value
	 * pairs in more on to call.
	 */
	private JsonNode add(String name, String num, String... more) throws Exception {
		return call(post("/workbench/classInfo").param("claName", name).param("claNum", num).param("grade", "2020"), more);
	}

	/**
	 * Reads CLA_SIZE as text straight from the table, since the tests compare it with strings such
	 * as "2".
	 */
	private String claSize(String classId) {
		return jdbc.queryForObject("SELECT CLA_SIZE FROM gt_ea_class_info WHERE CLASS_INFO_ID = ?", String.class, classId);
	}

	@Test
	void addUpdateGetAndList() throws Exception {
		// userIDs repeats to give two head teachers, and department.departmentName binds a nested
		// department, which the add stores as exactly one gt_ea_department row.
		String a = ok(add("A" + sfx, "1" + sfx, "userIDs", "H001", "userIDs", "H002", "department.departmentName", "D" + sfx))
				.path("classInfoID").asText();
		String b = ok(add("B" + sfx, "2" + sfx)).path("classInfoID").asText();
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_department WHERE DEPARTMENT_NAME = ?", "D" + sfx));
		JsonNode got = ok(call(get("/workbench/classInfo/" + a)));
		// The added class gets scope code S+sfx even though the request does not send it.
		assertEquals("S" + sfx, got.path("scopeCode").asText());
		assertEquals(2, got.path("headMasterList").size());
		// Head teachers are returned by name, with H001 resolving to 刘红.
		assertEquals("刘红", got.path("headMasterList").path(0).path("userName").asText());

		// An update replaces the head-teacher list, so sending only H002 leaves one entry, 赵磊.
		ok(call(put("/workbench/classInfo"), "classInfoID", a, "claName", "A2" + sfx, "claNum", "1" + sfx, "userIDs", "H002"));
		got = ok(call(get("/workbench/classInfo/" + a)));
		assertEquals("A2" + sfx, got.path("claName").asText());
		assertEquals(1, got.path("isEnable").asInt());
		assertEquals("赵磊", got.path("headMasterList").path(0).path("userName").asText());
		assertEquals(1, got.path("headMasterList").size());

		// termNum counts the published plans only
		String t = term("T" + sfx, 2, null);
		// plan's last argument is its state: the state 1 plan here counts, while the state 2 plan
		// on the next line does not. Class a therefore gets a termNum of 1, and b, with no plans,
		// gets 0.
		plan(a, t, 1);
		plan(a, term("T2" + sfx, 2, null), 2);
		JsonNode list = call(get("/workbench/classInfo"), "searchClaName", sfx);
		assertEquals(2, list.path("count").asInt());
		for (JsonNode c : ok(list)) {
			assertEquals(c.path("classInfoID").asText().equals(b) ? 0 : 1, c.path("termNum").asInt());
		}
		// pageSize=1 trims the page to 1 row while the count stays 2.
		assertEquals(1, ok(call(get("/workbench/classInfo"), "searchClaName", sfx, "pageSize", "1")).size());
	}

	@Test
	void nameAndNumberAreUnique() throws Exception {
		String a = ok(add("A" + sfx, "1" + sfx)).path("classInfoID").asText();
		String b = ok(add("B" + sfx, "2" + sfx)).path("classInfoID").asText();
		// A duplicate name is refused with the name in quotes, and a duplicate number the same way
		// with 班号.
		refused(add("A" + sfx, "3" + sfx), "\"A" + sfx + "\"名称已存在");
		refused(add("C" + sfx, "2" + sfx), "\"2" + sfx + "\"班号已存在");
		// Renaming b to a's name is refused as well, and the refused calls leave exactly two
		// classes.
		refused(call(put("/workbench/classInfo"), "classInfoID", b, "claName", "A" + sfx, "claNum", "2" + sfx), "\"A" + sfx + "\"名称已存在");
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_class_info WHERE CLA_NAME LIKE ?", "%" + sfx));
		// a class keeps its own name and number on update
		ok(call(put("/workbench/classInfo"), "classInfoID", a, "claName", "A" + sfx, "claNum", "1" + sfx, "claIns", "x"));
	}

	@Test
	void deleteIsRefusedWhileStudentsAreInTheClass() throws Exception {
		String a = ok(add("A" + sfx, "1" + sfx, "userIDs", "H001")).path("classInfoID").asText();
		String b = ok(add("B" + sfx, "2" + sfx)).path("classInfoID").asText();
		String c = ok(add("C" + sfx, "3" + sfx)).path("classInfoID").asText();
		student(c, "s" + sfx, "N" + sfx);
		// The batch includes c, which has a student, so it is refused as a whole: all three
		// classes stay enabled, including b.
		refused(call(delete("/workbench/classInfo"), "ids", b, "ids", c), "该班级已有人员,不能删除");
		assertEquals(3, count("SELECT COUNT(*) FROM gt_ea_class_info WHERE CLA_NAME LIKE ? AND IS_ENABLE = 1", "%" + sfx));
		// Deletion is soft: the rows stay with IS_ENABLE = 2, a's head-teacher links are removed,
		// and the list then shows only c.
		ok(call(delete("/workbench/classInfo"), "ids", a, "ids", b));
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_class_info WHERE CLA_NAME LIKE ? AND IS_ENABLE = 2", "%" + sfx));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_class_head_master WHERE CLASS_INFO_ID = ?", a));
		assertEquals(1, call(get("/workbench/classInfo"), "searchClaName", sfx).path("count").asInt());
	}

	@Test
	void masterClassListsTheClassesTheUserHeads() throws Exception {
		// head teacher H001 is shared with other tests: look at this test's classes only
		ok(add("A" + sfx, "1" + sfx, "userIDs", "H001"));
		ok(add("B" + sfx, "2" + sfx, "userIDs", "H001", "userIDs", "H002"));
		ok(add("C" + sfx, "3" + sfx, "userIDs", "H002"));
		// Acting as H001, who heads A and B among this test's classes.
		JsonNode list = ok(callAs("H001", get("/workbench/classInfo/masterClass"), "searchClaName", sfx));
		assertEquals(2, list.size());
		// The default caller of call heads no class, so the list is empty.
		assertEquals(0, ok(call(get("/workbench/classInfo/masterClass"))).size());
	}

	@Test
	void studentsJoinAndLeaveAClass() throws Exception {
		String term = term("T" + sfx, 1, null);
		// Moves every other state 1 term to state 2, so this test's term is the only one in state
		// 1, and the rows created on join carry it.
		jdbc.update("UPDATE gt_ea_term SET STATE = 2 WHERE STATE = 1 AND TERM_ID <> ?", term);
		String cls = classInfo("A" + sfx);
		String plan = plan(cls, term, 1);
		planCourse(plan, course("C1" + sfx, "NC001"), 1);
		planCourse(plan, course("C2" + sfx, "NC002"), 2);
		String s1 = student(null, "1" + sfx, "N1" + sfx);
		String s2 = student(null, "2" + sfx, "N2" + sfx);
		// Joining fills the school status, sets the size to 2, and adds one EXAM row per student
		// and plan course: 2 students × 2 courses = 4 rows.
		ok(call(post("/workbench/classInfo/addClaStu"), "ids", s1, "ids", s2, "classInfoID", cls));
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_school_status WHERE CLASS_INFO_ID = ?", cls));
		assertEquals("2", claSize(cls));
		assertEquals(4, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE CLASS_INFO_ID = ? AND STU_PLAN_ID = ?"
				+ " AND TERM_ID = ? AND EXAM_TYPE = 'EXAM'", cls, plan, term));
		// The remote server records the enrolments pushed for each student, keyed u+student id,
		// with exactly two of them for NC001 and NC002.
		RemoteState remote = REMOTE.getBean(RemoteState.class);
		for (String user : new String[] { "u" + s1, "u" + s2 }) {
			assertEquals(2, remote.userCourses.stream().filter(uc -> user.equals(uc.get("userID"))
					&& ("NC001".equals(uc.get("courseID")) || "NC002".equals(uc.get("courseID")))).count());
		}
		Map<String, Object> uc = remote.userCourses.stream().filter(m -> ("u" + s1).equals(m.get("userID"))).findFirst().get();
		assertEquals("N1" + sfx, uc.get("userName"));

		// Leaving clears s1's class, removes only s1's score rows, keeps s2's two rows and lowers
		// the size to 1.
		ok(call(post("/workbench/classInfo/delClaStu"), "ids", s1, "classInfoID", cls));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_school_status WHERE STU_ID = ? AND CLASS_INFO_ID IS NOT NULL", s1));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE STU_ID = ?", s1));
		assertEquals(2, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE STU_ID = ?", s2));
		assertEquals("1", claSize(cls));
	}

	@Test
	void aPlanCourseWithoutEduCourseDoesNotStopTheLaterOnes() throws Exception {
		String term = term("T" + sfx, 1, null);
		jdbc.update("UPDATE gt_ea_term SET STATE = 2 WHERE STATE = 1 AND TERM_ID <> ?", term);
		String cls = classInfo("A" + sfx);
		String plan = plan(cls, term, 1);
		// A plan course without an edu course is skipped, and the second course still gets its
		// row, so s1 has exactly 1 row.
		planCourse(plan, null, 1);
		planCourse(plan, course("C2" + sfx, "NC002"), 2);
		String s1 = student(null, "1" + sfx, "N1" + sfx);
		ok(call(post("/workbench/classInfo/addClaStu"), "ids", s1, "classInfoID", cls));
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE STU_ID = ?", s1));
	}

	@Test
	void joiningAClassWithoutPublishedPlanAddsNoScoreRows() throws Exception {
		String cls = classInfo("A" + sfx);
		// The plan is in state 2, so there is no published plan: the student joins (size 1) but
		// gets no score rows.
		plan(cls, term("T" + sfx, 1, null), 2);
		String s1 = student(null, "1" + sfx, "N1" + sfx);
		ok(call(post("/workbench/classInfo/addClaStu"), "ids", s1, "classInfoID", cls));
		assertEquals("1", claSize(cls));
		assertEquals(0, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE CLASS_INFO_ID = ?", cls));
	}

	@Test
	void classTermListsTermsWithAPublishedPlan() throws Exception {
		String cls = classInfo("A" + sfx);
		String t1 = term("T1" + sfx, 2, null);
		String t2 = term("T2" + sfx, 2, null);
		plan(cls, t1, 1);
		plan(cls, t2, 1);
		// The term whose only plan is in state 2 is left out, giving 2 terms; a class with no
		// plans gets none.
		plan(cls, term("T3" + sfx, 2, null), 2);
		JsonNode terms = ok(call(get("/workbench/classInfo/classTerm"), "classInfoID", cls));
		assertEquals(2, terms.size());
		assertEquals(0, ok(call(get("/workbench/classInfo/classTerm"), "classInfoID", classInfo("B" + sfx))).size());
	}
}
