/*
 * Drives the student score-row endpoints through create, read, update, delete, list, a detail view
 * and a spreadsheet import. Rows come from add or from scoreRow, whose plan weighs the daily score
 * 40% and the exam 60%, so the expected course scores can be worked out by hand. update reads the
 * stored row first so the PUT carries its student, course and plan keys. The import tests build
 * workbooks in memory with xlsx, post them through importFile, then read rows and exam records
 * back to see what changed.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;
import com.norvarix.stub.remote.RemoteState;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class EaClassStuInfoControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/eaClassStuInfo";

	private JsonNode row(String id) throws Exception {
		return data(PATH + "/" + id);
	}

	/** Sends the row's keys as a client does, with the changed fields. */
	private JsonNode update(String id, String... params) throws Exception {
		// The PUT repeats the stuId, eduCourseId and stuPlanId read back here, so the only fields
		// that change are the ones the test passes.
		JsonNode row = row(id);
		String[] all = new String[params.length + 8];
		System.arraycopy(new String[] { "classStuInfoId", id, "stuId", row.path("stuId").asText(), "eduCourseId",
				row.path("eduCourseId").asText(), "stuPlanId", row.path("stuPlanId").asText() }, 0, all, 0, 8);
		System.arraycopy(params, 0, all, 8, params.length);
		return send(put(PATH), all);
	}

	@Test
	void addAndGet() throws Exception {
		for (String desc : new String[] { "已交", "未交" }) {
			String id = add(PATH, "classStuInfoId", "stuId", "S" + uid(), "homeworkDesc", desc, "peaceTimeScore", "75.5");
			JsonNode row = row(id);
			assertEquals(desc, row.path("homeworkDesc").asText());
			assertEquals(75.5, row.path("peaceTimeScore").asDouble());
			// learnTimeLeangth was never sent and comes back as 0.
			assertEquals(0, row.path("learnTimeLeangth").asLong());
		}
	}

	@Test
	void updateRecomputesCourseScore() throws Exception {
		String course = course("NC" + uid(), "课程");
		// Each triple is daily, exam and expected course score: 80*0.4 + 90*0.6 = 32 + 54 = 86,
		// and 60*0.4 + 75*0.6 = 24 + 45 = 69.
		for (String[] s : new String[][] { { "80", "90", "86.0" }, { "60", "75", "69.0" } }) {
			String id = scoreRow("S" + uid(), course);
			JsonNode json = update(id, "peaceTimeScore", s[0], "examScore", s[1]);
			// A successful update answers with code "2000" in its JSON body.
			assertEquals("2000", json.path("code").asText());
			assertEquals(Double.parseDouble(s[2]), row(id).path("courseScore").asDouble());
		}
	}

	@Test
	void updateRefusedWithoutScorePercentages() throws Exception {
		String course = course("NC" + uid(), "课程");
		String plan = "P" + uid();
		// The final-score percentage is left null, so the plan holds only one of its two weights.
		planCourse(plan, course, 40d, null);
		String id = add(PATH, "classStuInfoId", "stuId", "S" + uid(), "eduCourseId", course, "stuPlanId", plan,
				"peaceTimeScore", "50");
		JsonNode json = update(id, "peaceTimeScore", "80");
		assertEquals("请维护课程成绩比例", json.path("message").asText());
		// The refused update must leave the earlier daily score of 50 in place.
		assertEquals(50.0, row(id).path("peaceTimeScore").asDouble());
	}

	@Test
	void updatePassMarksUserCoursesPassed() throws Exception {
		String userId = "U" + uid();
		String courseId = "NC" + uid();
		String course = course(courseId, "课程");
		String stuId = student(userId, "username", "张三");
		RemoteState remote = REMOTE.getBean(RemoteState.class);
		Map<String, Object> mine = userCourse(userId, courseId);
		Map<String, Object> other = userCourse(userId, "NC" + uid());
		// Both user-course records are added while holding the RemoteState monitor.
		synchronized (remote) {
			remote.userCourses.add(mine);
			remote.userCourses.add(other);
		}
		String id = scoreRow(stuId, course);
		update(id, "hasPass", "HAS_PASS_TRUE");
		// The record of the updated course is looked up again by its userCourseID in the shared
		// list and must show passState 1 and a pass date; the record of the other course keeps
		// passState 0.
		Map<String, Object> passed = remote.userCourses.stream()
				.filter(uc -> mine.get("userCourseID").equals(uc.get("userCourseID"))).findFirst().get();
		assertEquals(1, passed.get("passState"));
		assertNotNull(passed.get("passDate"));
		assertEquals(0, other.get("passState"));
		assertEquals("HAS_PASS_TRUE", row(id).path("hasPass").asText());
	}

	private static Map<String, Object> userCourse(String userId, String courseId) {
		Map<String, Object> uc = new HashMap<>();
		uc.put("userCourseID", "UC" + uid());
		uc.put("userID", userId);
		uc.put("courseID", courseId);
		uc.put("passState", 0);
		return uc;
	}

	@Test
	void deleteRows() throws Exception {
		String a = add(PATH, "classStuInfoId", "stuId", "S" + uid());
		String b = add(PATH, "classStuInfoId", "stuId", "S" + uid());
		// Two "ids" values delete both rows in one request; a deleted row then reads back as a
		// null data node.
		send(delete(PATH), "ids", a, "ids", b);
		assertTrue(row(a).isNull() && row(b).isNull());
	}

	@Test
	void listFillsCourseNames() throws Exception {
		String stuId = "S" + uid();
		String c1 = course("NC" + uid(), "高等数学");
		String c2 = course("NC" + uid(), "大学英语");
		add(PATH, "classStuInfoId", "stuId", stuId, "eduCourseId", c1, "stuPlanId", "P1");
		add(PATH, "classStuInfoId", "stuId", stuId, "eduCourseId", c2, "stuPlanId", "P1");
		// This row has the same plan and course as the first but another student, so the list
		// filtered by stuId and stuPlanId must hold only the first two rows.
		add(PATH, "classStuInfoId", "stuId", "S" + uid(), "eduCourseId", c1, "stuPlanId", "P1");
		JsonNode list = data(PATH, "stuId", stuId, "stuPlanId", "P1");
		assertEquals(2, list.size());
		for (JsonNode row : list) {
			// Each row's courseName is filled in from the course its eduCourseId points to.
			assertEquals(row.path("eduCourseId").asText().equals(c1) ? "高等数学" : "大学英语",
					row.path("courseName").asText());
		}
	}

	@Test
	void getStuClassInfo() throws Exception {
		for (String name : new String[] { "李四", "王五" }) {
			String term = add("/workbench/eaTerm", "termId", "termName", "学期" + name);
			String course = course("NC" + uid(), "课程" + name);
			String stuId = student("U" + uid(), "username", name);
			String id = add(PATH, "classStuInfoId", "stuId", stuId, "eduCourseId", course, "termId", term);
			// The detail view gathers, for one row, the student's username, the term name and the
			// course name.
			JsonNode model = data(PATH + "/getStuClassInfo", "classStuInfoId", id);
			assertEquals(name, model.path("userName").asText());
			assertEquals("学期" + name, model.path("termName").asText());
			assertEquals("课程" + name, model.path("courseName").asText());
		}
	}

	@Test
	void importUpdatesRowsAndExams() throws Exception {
		String course = course("NC" + uid(), "课程");
		String a = scoreRow("S" + uid(), course);
		String b = scoreRow("S" + uid(), course);
		// An exam attempt of row a with score 50; its stuScoreId goes into cell 8 of a's sheet row
		// so that the import updates it, while row b gets an empty cell.
		String exam = add("/workbench/gtEaStuExam", "stuScoreId", "classStuInfoId", a, "score", "50", "title", "期末");
		byte[] xlsx = xlsx(new Object[][] { { a, 88d, 80d, exam, 95d, "是" }, { b, 70d, 60d, "", 75d, "否" } });
		JsonNode json = importFile(xlsx);
		// The answer counts the imported rows, two here.
		assertEquals("成功导入2条学生成绩", json.path("data").asText());
		JsonNode rowA = row(a);
		// The course score is taken from cell 5 as given (88), not recomputed from the 40/60
		// weights, which would give 80*0.4 + 95*0.6 = 89.
		assertEquals(88.0, rowA.path("courseScore").asDouble());
		assertEquals(95.0, rowA.path("examScore").asDouble());
		assertEquals("HAS_PASS_TRUE", rowA.path("hasPass").asText());
		assertEquals("HAS_PASS_FALSE", row(b).path("hasPass").asText());
		assertEquals(60.0, row(b).path("peaceTimeScore").asDouble());
		JsonNode stuExam = data("/workbench/gtEaStuExam/" + exam);
		// As the assertions expect, the attempt takes the exam score from cell 9 and hasPass 1 and
		// hasReexamine 2 from the text cells; its scoreTime comes from the text in cell 10.
		assertEquals(95.0, stuExam.path("score").asDouble());
		assertEquals(1, stuExam.path("hasPass").asInt());
		assertEquals(2, stuExam.path("hasReexamine").asInt());
		assertTrue(stuExam.path("scoreTime").asText().startsWith("2024-03-05"), stuExam.path("scoreTime").asText());
	}

	@Test
	void importRefusesBadCellAndChangesNothing() throws Exception {
		String a = add(PATH, "classStuInfoId", "stuId", "S" + uid(), "courseScore", "10");
		String b = add(PATH, "classStuInfoId", "stuId", "S" + uid(), "courseScore", "10");
		// Row b has text in its course-score cell. The 4 and 6 in the expected message are that
		// cell's 1-based row and column (sheet row 3, cell 5).
		JsonNode json = importFile(xlsx(new Object[][] { { a, 88d, 80d, "", 95d, "是" }, { b, "八十", 80d, "", 95d, "是" } }));
		assertEquals("第4行，第6列有误，请检查后重新导入!", json.path("message").asText());
		byte[] good = xlsx(new Object[][] { { a, 88d, 80d, "", 95d, "是" } });
		// Half of a valid workbook cannot be opened, and the import then answers code 5000 with
		// message "error".
		json = importFile(java.util.Arrays.copyOf(good, good.length / 2)); // a file that cannot be read
		assertEquals("5000", json.path("code").asText());
		assertEquals("error", json.path("message").asText());
		// Row a was valid in both files, yet its course score is still 10, so neither failed
		// import wrote any row.
		assertEquals(10.0, row(a).path("courseScore").asDouble());
	}

	private JsonNode importFile(byte[] xlsx) throws Exception {
		// The file is sent as the multipart part named "file", with an authService.USERID header
		// set to admin.
		return send(multipart(PATH + "/importStuInfo").file(new MockMultipartFile("file", "s.xlsx", null, xlsx))
				.header("authService.USERID", "admin"));
	}

	/** Rows of {classStuInfoId, courseScore, peaceTimeScore, stuScoreId, examScore, passed} below two header rows. */
	private static byte[] xlsx(Object[][] rows) throws Exception {
		// Row 0 holds a title and row 1 a header, so data starts at sheet row 2. Only cells 0, 5
		// and 7 to 13 are filled; the rest stay blank.
		try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			XSSFSheet sheet = wb.createSheet();
			sheet.createRow(0).createCell(0).setCellValue("学生成绩");
			sheet.createRow(1).createCell(0).setCellValue("ID");
			for (int i = 0; i < rows.length; i++) {
				XSSFRow r = sheet.createRow(i + 2);
				Object[] v = rows[i];
				r.createCell(0).setCellValue((String) v[0]);
				// A Double gives a numeric cell and a String a text cell, which is how a bad score
				// cell is produced.
				if (v[1] instanceof Double) {
					r.createCell(5).setCellValue((Double) v[1]);
				} else {
					r.createCell(5).setCellValue((String) v[1]);
				}
				r.createCell(7).setCellValue((Double) v[2]);
				r.createCell(8).setCellValue((String) v[3]);
				r.createCell(9).setCellValue((Double) v[4]);
				// Every row gets the same score-time text, and "否" in cell 11.
				r.createCell(10).setCellValue("2024年03月05 10:30");
				r.createCell(11).setCellValue("否");
				// The pass text goes into both cell 12 and cell 13.
				r.createCell(12).setCellValue(v[5].toString());
				r.createCell(13).setCellValue(v[5].toString());
			}
			wb.write(out);
			return out.toByteArray();
		}
	}
}
