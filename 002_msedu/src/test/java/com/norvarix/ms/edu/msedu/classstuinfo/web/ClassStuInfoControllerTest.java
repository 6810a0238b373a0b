/*
 * Tests the score endpoints: add, get, update, publish and delete, the list and grouped views,
 * Excel export and re-import, and the Word transcripts. Before each test, world() builds a class
 * with a major, a term whose deadline is a day ahead, a published plan with two courses, and two
 * students in the class. scores() then adds three score rows: s1 in both courses and s2 in C1.
 * Spreadsheets are read and edited with Apache POI, so an exported file can be changed and
 * imported back, and the checks address fixed row and cell positions of each sheet layout.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class ClassStuInfoControllerTest extends ClassTestSupport {

	private static final String PATH = "/workbench/classStuInfo";

	/**
	 * Fixture ids shared by the helpers, rebuilt by world() before each test; r1, r2 and r3 are
	 * set only once scores() runs.
	 */
	private String cls, term, plan, c1, c2, pc1, s1, s2, r1, r2, r3;

	@BeforeEach
	void world() {
		cls = classWithMajor("A" + sfx, "M" + sfx);
		// The third term argument is a deadline one day (86,400,000 ms) ahead; the import test
		// shows that a past deadline closes score maintenance.
		term = term("T" + sfx, 2, new Timestamp(System.currentTimeMillis() + 86400000L));
		plan = plan(cls, term, 1);
		c1 = course("C1" + sfx, "NC001");
		c2 = course("C2" + sfx, "NC002");
		pc1 = planCourse(plan, c1, 1);
		planCourse(plan, c2, 2);
		s1 = student(cls, "1" + sfx, "N1" + sfx);
		s2 = student(cls, "2" + sfx, "N2" + sfx);
	}

	private void scores() {
		// r1 = 90 and r2 = 55 in C1, and r3 = 75 in C2, all under this plan.
		r1 = score(s1, term, cls, c1, plan, 90.0);
		r2 = score(s2, term, cls, c1, plan, 55.0);
		r3 = score(s1, term, cls, c2, plan, 75.0);
	}

	private Double courseScore(String id) {
		return jdbc.queryForObject("SELECT COURSE_SCORE FROM gt_ea_class_stu_info WHERE CLASS_STU_INFO_ID = ?", Double.class, id);
	}

	/**
	 * Returns the raw response without checking a code, since file downloads are not JSON.
	 */
	private MockHttpServletResponse download(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse();
	}

	private static Sheet sheet(byte[] xlsx) throws Exception {
		return new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0);
	}

	/**
	 * Throws a NullPointerException if the row or cell is missing, which fails the test.
	 */
	private static String text(Sheet sheet, int row, int cell) {
		return sheet.getRow(row).getCell(cell).getStringCellValue();
	}

	private static double num(Sheet sheet, int row, int cell) {
		return sheet.getRow(row).getCell(cell).getNumericCellValue();
	}

	private static byte[] bytes(Workbook wb) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}

	/**
	 * Imports a sheet for course C1 of the class in the given term, sent as the multipart part
	 * named file.
	 */
	private JsonNode importScores(String termId, byte[] xlsx) throws Exception {
		return call(multipart(PATH + "/importStuInfo").file(new MockMultipartFile("file", "s.xlsx", null, xlsx)),
				"eduCourseID", c1, "classID", cls, "termID", termId);
	}

	/** A score sheet as teachers fill it: rows from index 6 with stuNum, name and three scores. */
	private static byte[] sheetOf(Object[]... rows) throws Exception {
		Workbook wb = new XSSFWorkbook();
		Sheet sheet = wb.createSheet();
		for (int i = 0; i < rows.length; i++) {
			Row row = sheet.createRow(6 + i);
			// Column 0 is a running number 1, 2, …, as in the exported sheet.
			row.createCell(0).setCellValue(i + 1);
			row.createCell(1).setCellValue((String) rows[i][0]);
			row.createCell(2).setCellValue((String) rows[i][1]);
			// Columns 3 to 5 hold the three scores, and a null leaves a blank cell rather than 0.
			for (int c = 2; c < 5; c++) {
				if (rows[i][c] == null) {
					row.createCell(c + 1);
				} else {
					row.createCell(c + 1).setCellValue((Double) rows[i][c]);
				}
			}
		}
		return bytes(wb);
	}

	@Test
	void addAndGet() throws Exception {
		// s1 is added with score 81 and s2 without one; the plan id goes as stuplanId.
		ok(call(post(PATH), "stuId", s1, "termID", term, "classInfoID", cls, "eduCourseID", c1, "stuplanId", plan, "courseScore", "81"));
		ok(call(post(PATH), "stuId", s2, "termID", term, "classInfoID", cls, "eduCourseID", c1, "stuplanId", plan));
		String id = jdbc.queryForObject("SELECT CLASS_STU_INFO_ID FROM gt_ea_class_stu_info WHERE STU_ID = ?", String.class, s1);
		JsonNode got = ok(call(get(PATH + "/" + id)));
		// get returns 高等数学 as the course name rather than the local name C1+sfx.
		assertEquals("高等数学", got.path("courseName").asText());
		assertEquals("N1" + sfx, got.path("name").asText());
		assertEquals(81.0, got.path("courseScore").asDouble());
	}

	@Test
	void addRefusesASecondRowOfTheSameStudentTermClassAndCourse() throws Exception {
		scores();
		// A second row for the same student, term, class and course is refused, so the count stays
		// 3 and r1 keeps 90.
		refused(call(post(PATH), "stuId", s1, "termID", term, "classInfoID", cls, "eduCourseID", c1, "courseScore", "1"),
				"同一学号,学年,学期,班级,课程只能有一条数据");
		assertEquals(3, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE CLASS_INFO_ID = ?", cls));
		assertEquals(90.0, courseScore(r1));
	}

	@Test
	void updatePublishAndDelete() throws Exception {
		scores();
		// The update sets EXAM_SCORE and leaves COURSE_SCORE at 90, so the two columns change
		// independently.
		ok(call(put(PATH), "classStuInfoID", r1, "examScore", "66"));
		assertEquals(66.0, jdbc.queryForObject("SELECT EXAM_SCORE FROM gt_ea_class_stu_info WHERE CLASS_STU_INFO_ID = ?", Double.class, r1));
		assertEquals(90.0, courseScore(r1));
		// Publishing is a GET that sets state 1 on r1 and r2, so the state 1 list then counts 2.
		ok(call(get(PATH + "/publish"), "ids", r1, "ids", r2, "state", "1"));
		assertEquals(2, call(get(PATH), "searchClassInfoID", cls, "state", "1").path("count").asInt());
		// Deleting r1 and r2 leaves only r3 in the class.
		ok(call(delete(PATH), "ids", r1, "ids", r2));
		assertEquals(1, count("SELECT COUNT(*) FROM gt_ea_class_stu_info WHERE CLASS_INFO_ID = ?", cls));
	}

	@Test
	void listShowsTheRowsOfTheScope() throws Exception {
		scores();
		String other = classInfo("B" + sfx);
		// The other class gets scope X, which puts its row outside the caller's scope: only 3 of
		// the 4 rows matching sfx are listed.
		jdbc.update("UPDATE gt_ea_class_info SET SCOPE_CODE = 'X' WHERE CLASS_INFO_ID = ?", other);
		score(student(other, "3" + sfx, "N3" + sfx), term, other, c1, null, 70.0);
		JsonNode list = call(get(PATH), "searchClaName", sfx);
		assertEquals(3, list.path("count").asInt());
		JsonNode first = ok(list).path(0);
		assertEquals(r1, first.path("classStuInfoID").asText());
		assertEquals("A" + sfx + "/T" + sfx + "/C1" + sfx + "/M" + sfx + "/1" + sfx, first.path("clsName").asText() + "/"
				+ first.path("termName").asText() + "/" + first.path("courseName").asText() + "/"
				+ first.path("majorTitle").asText() + "/" + first.path("stuNum").asText());
		// A lower bound of 60 leaves 2 of the class's 3 rows, matching the 90 and 75 scores and
		// dropping 55.
		assertEquals(2, call(get(PATH), "searchClassInfoID", cls, "searchExamScoreBegin", "60").path("count").asInt());
		assertEquals(1, ok(call(get(PATH), "searchClassInfoID", cls, "searchName", "N2" + sfx)).size());
		assertEquals(2, ok(call(get(PATH), "searchClassInfoID", cls, "pageSize", "2")).size());
	}

	@Test
	void scoreManageListsATermOfAClass() throws Exception {
		scores();
		JsonNode list = call(get(PATH + "/scoreManage"), "searchClassInfoID", cls, "searchTermID", term);
		assertEquals(3, list.path("count").asInt());
		assertEquals(2, ok(list).path(0).path("gender").asInt());
		assertEquals("A" + sfx, ok(list).path(0).path("clsName").asText());
		assertEquals(1, call(get(PATH + "/scoreManage"), "searchClassInfoID", cls, "searchCourseName", "C2" + sfx).path("count").asInt());
	}

	@Test
	void classStuInfoListGroupsByClassTermAndCourse() throws Exception {
		scores();
		// Rows are grouped by class, term and course: C1 has 2 children (s1, s2) and C2 has 1.
		JsonNode groups = ok(call(get(PATH + "/getClassStuInfoList"), "searchClaName", "A" + sfx));
		assertEquals(2, groups.size());
		assertEquals("C1" + sfx, groups.path(0).path("courseName").asText());
		assertEquals(2, groups.path(0).path("children").size());
		assertEquals(1, groups.path(1).path("children").size());
		assertEquals("专升本", groups.path(0).path("schoolLevel").asText());
		assertEquals("专升本", groups.path(0).path("children").path(0).path("majorLevelName").asText());
		assertEquals("M" + sfx, groups.path(1).path("majorName").asText());
	}

	@Test
	void classTermInfoGroupsByCourseName() throws Exception {
		scores();
		JsonNode groups = ok(call(get(PATH + "/getClassTermInfo"), "searchClassInfoID", cls, "searchTermID", term));
		assertEquals("C1" + sfx + "=2 C2" + sfx + "=1", groups.path(0).path("courseName").asText() + "="
				+ groups.path(0).path("children").size() + " " + groups.path(1).path("courseName").asText() + "="
				+ groups.path(1).path("children").size());
		// Without a term, this view returns no groups.
		assertEquals(0, ok(call(get(PATH + "/getClassTermInfo"), "searchClassInfoID", cls)).size());
	}

	@Test
	void exportStuInfoCanBeImportedBack() throws Exception {
		scores();
		// Adds one exam record for r1, so the export fills the exam columns on r1's line, while
		// r2's line stays empty or 否.
		jdbc.update("INSERT INTO gt_ea_stu_exam (STU_SCORE_ID, TITLE, SCORE_TIME, HAS_REEXAMINE, HAS_PASS, SCORE, CLASS_STU_INFO_ID)"
				+ " VALUES (?, 'x', '2024-05-06 07:08:00', 1, 1, 90, ?)", "e" + sfx, r1);
		MockHttpServletResponse res = download(get(PATH + "/exportStuInfo").param("searchClassInfoID", cls).param("searchEduCourseIDs", c1));
		assertTrue(res.getHeader("Content-Disposition").contains(".xlsx"));
		Sheet sheet = sheet(res.getContentAsByteArray());
		// Rows 0 and 1 are headers, followed by one row for each C1 score (r1, r2), so the last
		// index is 3.
		assertEquals(3, sheet.getLastRowNum());
		// Column 0 carries the row's own id, which is how the import finds the row to update.
		assertEquals(r1 + " N1" + sfx + " 女 C1" + sfx + " e" + sfx + " 2024年05月06 07:08 是 是 是", text(sheet, 2, 0) + " "
				+ text(sheet, 2, 1) + " " + text(sheet, 2, 2) + " " + text(sheet, 2, 4) + " " + text(sheet, 2, 8) + " "
				+ text(sheet, 2, 10) + " " + text(sheet, 2, 11) + " " + text(sheet, 2, 12) + " " + text(sheet, 2, 13));
		assertEquals(90.0, num(sheet, 2, 5));
		assertEquals(r2 + "||否", text(sheet, 3, 0) + "|" + text(sheet, 3, 8) + "|" + text(sheet, 3, 13));
		// Only r2's score cell (column 5) is edited to 61, so after import r2 is 61 and r1 keeps
		// 90.
		sheet.getRow(3).getCell(5).setCellValue(61);
		ok(call(multipart("/workbench/eaClassStuInfo/importStuInfo").file(new MockMultipartFile("file", "a.xlsx", null,
				bytes(sheet.getWorkbook())))));
		assertEquals(61.0, courseScore(r2));
		assertEquals(90.0, courseScore(r1));
	}

	@Test
	void exportStuCanBeImportedBack() throws Exception {
		scores();
		// Two teachers on plan course pc1 appear in the export header as 王建国 and 李晓梅.
		jdbc.update("INSERT INTO gt_ea_course_teacher (COURSE_TEA_ID, STU_PLAN_COURSE_ID, TEACHER_ID) VALUES (?, ?, 'T001'), (?, ?, 'T002')",
				"a" + sfx, pc1, "b" + sfx, pc1);
		Sheet sheet = sheet(download(get(PATH + "/exportStu").param("searchClassInfoID", cls).param("searchTermID", term)
				.param("searchEduCourseIDs", c1)).getContentAsByteArray());
		assertEquals("A" + sfx + " M" + sfx + " C1" + sfx + " T" + sfx + " 王建国 李晓梅", text(sheet, 1, 1) + " " + text(sheet, 1, 3)
				+ " " + text(sheet, 2, 1) + " " + text(sheet, 2, 3) + " " + text(sheet, 3, 3));
		assertEquals(40.0, num(sheet, 3, 1));
		// With the two C1 scores 90 and 55, row 4 expects 1, 1 and 2, and row 5 the text 50.00,
		// that is 1 of 2.
		assertEquals("1.0 1.0 2.0 50.00", num(sheet, 4, 8) + " " + num(sheet, 4, 12) + " " + num(sheet, 4, 13) + " " + text(sheet, 5, 8));
		// Student rows start at index 6, so with two students the last row is 7.
		assertEquals(7, sheet.getLastRowNum());
		assertEquals("1.0 1" + sfx + " N1" + sfx + " 90.0", num(sheet, 6, 0) + " " + text(sheet, 6, 1) + " " + text(sheet, 6, 2) + " " + num(sheet, 6, 5));
		assertEquals("2" + sfx, text(sheet, 7, 1));
		sheet.getRow(7).getCell(5).setCellValue(62);
		// Re-importing the edited export for the same term updates r2 to 62.
		assertEquals("导入成功", ok(importScores(term, bytes(sheet.getWorkbook()))).asText());
		assertEquals(62.0, courseScore(r2));
	}

	@Test
	void importUpdatesOrAddsTheRowsOfTheSheet() throws Exception {
		scores();
		String s3 = student(cls, "3" + sfx, "N3" + sfx);
		// s1 already has a row (updated to 85), s3 has none yet (added with 65), and the blank
		// last row does not stop the import.
		byte[] xlsx = sheetOf(new Object[] { "1" + sfx, "N1" + sfx, 80.0, 90.0, 85.0 },
				new Object[] { "3" + sfx, "N3" + sfx, 60.0, 70.0, 65.0 }, new Object[] { "", "", null, null, null });
		assertEquals("导入成功", ok(importScores(term, xlsx)).asText());
		assertEquals(85.0, courseScore(r1));
		assertEquals(65.0, jdbc.queryForObject("SELECT COURSE_SCORE FROM gt_ea_class_stu_info WHERE STU_ID = ? AND STU_PLAN_ID = ?"
				+ " AND EDU_COURSE_ID = ?", Double.class, s3, plan, c1));
	}

	@Test
	void importIsRefusedAfterTheDeadlineWithoutPlanOrForAStrangeStudent() throws Exception {
		scores();
		byte[] xlsx = sheetOf(new Object[] { "1" + sfx, "N1" + sfx, 1.0, 1.0, 1.0 });
		// This term's deadline passed a day ago, so its import is refused even though a published
		// plan exists.
		String closed = term("T2" + sfx, 2, new Timestamp(System.currentTimeMillis() - 86400000L));
		plan(cls, closed, 1);
		refused(importScores(closed, xlsx), "当前学期成绩维护时间已过");
		refused(importScores(term("T3" + sfx, 2, null), xlsx), "该班级在当前学期没有学习计划");
		// An unknown student refuses the whole import with that student's name and number, even
		// though the first row is valid.
		xlsx = sheetOf(new Object[] { "1" + sfx, "N1" + sfx, 1.0, 1.0, 1.0 }, new Object[] { "9" + sfx, "X", 1.0, 1.0, 1.0 });
		refused(importScores(term, xlsx), "姓名：X，学号：9" + sfx + "在该班级下不存在");
		// A file cut to half its length cannot be parsed, and after all the refusals r1 still
		// holds 90.
		refused(importScores(term, java.util.Arrays.copyOf(xlsx, xlsx.length / 2)), "导入文件解析失败");
		assertEquals(90.0, courseScore(r1));
	}

	@Test
	void exportClassUserGradeWritesTheTranscript() throws Exception {
		scores();
		// The transcript is rendered through WordUtil, whose 0.## number format prints 90.0 as 90
		// in the table cells.
		MockHttpServletResponse res = download(get(PATH + "/exportClassUserGrade/" + s1));
		assertTrue(res.getContentType().startsWith("application/msword"));
		String doc = res.getContentAsString(StandardCharsets.UTF_8);
		for (String s : new String[] { "1" + sfx, "N1" + sfx, "M" + sfx, "<td>1</td><td>C1" + sfx + "</td><td>40</td><td>90</td>",
				"<td>C2" + sfx + "</td><td>40</td><td>75</td>" }) {
			assertTrue(doc.contains(s), s);
		}
		// A student without score rows is refused.
		refused(call(get(PATH + "/exportClassUserGrade/" + student(cls, "4" + sfx, "N4" + sfx))), "当前学生没有成绩");
	}

	@Test
	void exportCourseUserGradeWritesTheCourseSheet() throws Exception {
		scores();
		String path = PATH + "/exportCourseUserGrade";
		// Refused until a correspondence station row with the class's scope S+sfx exists, which
		// the next insert adds.
		refused(call(get(path), "eduCourseID", c1, "classID", cls, "termID", term), "该班级的函授站不存在或已删除");
		jdbc.update("INSERT INTO gt_ea_crsp_edu (CRSP_EDU_PK, CRSP_EDU_TITLE, SCOPE_CODE, IS_ENABLE) VALUES (?, ?, ?, 1)",
				id(), "Z" + sfx, "S" + sfx);
		String doc = download(get(path).param("eduCourseID", c1).param("classID", cls).param("termID", term))
				.getContentAsString(StandardCharsets.UTF_8);
		for (String s : new String[] { "Z" + sfx, "A" + sfx, "C1" + sfx, "T" + sfx, "40%", "60%",
				"<td>1</td><td>1" + sfx + "</td><td>N1" + sfx + "</td><td>90</td><td>90</td><td>90</td>", "N2" + sfx }) {
			assertTrue(doc.contains(s), s);
		}
		// Refusals in turn: an unknown course, an unknown term, a term without a published plan,
		// and a course outside the plan.
		refused(call(get(path), "eduCourseID", "none", "classID", cls, "termID", term), "学历课程不存在");
		refused(call(get(path), "eduCourseID", c1, "classID", cls, "termID", "none"), "学期不存在");
		refused(call(get(path), "eduCourseID", c1, "classID", cls, "termID", term("T4" + sfx, 2, null)), "该学期的班级下没有已发布的教学执行计划");
		refused(call(get(path), "eduCourseID", course("C3" + sfx, "NC003"), "classID", cls, "termID", term), "教学执行计划下没有该课程");
	}
}
