/*
 * Drives the enrolment record endpoints under /workbench/schoolstatus: add, update, cancel,
 * graduate, delete, get, list and the .xls import. Before each test, fixtures builds two
 * departments, a major in each and a station. It then sets scope to the station's scope so every
 * send acts inside it. Records come either from add, which goes through the controller and the
 * remote user stub, or from record, which stores them directly. Assertions read the database
 * through column and records, and the stub through remote(). The xls helpers write a sheet in the
 * import layout, which a test may alter before it is written.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.schoolstatus.SchoolStatusTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class SchoolStatusControllerTest extends SchoolStatusTestSupport {

	private static final String PATH = "/workbench/schoolstatus";
	private String sfx;
	private String dep1;
	private String dep2;
	private String major1;
	private String major2;
	private CrspEdu station;

	@BeforeEach
	void fixtures() throws Exception {
		// A new suffix per test keeps numbers, names and major codes apart. The import's lookups
		// by major code and station name, and the list counts, therefore see only this test's
		// fixtures.
		sfx = uid();
		dep1 = department("系一" + sfx);
		dep2 = department("系二" + sfx);
		major1 = major(dep1, "M1" + sfx, "专业一" + sfx);
		major2 = major(dep2, "M2" + sfx, "专业二" + sfx);
		station = station("站" + sfx);
		// Must be set before the first send, because send puts scope in the scope header of every
		// request.
		scope = station.getScopeCode();
	}

	/** Adds a record of a person through the add endpoint; returns the answer. */
	private JsonNode add(String stuNum, String name, String idCard, String majorId, String depId) throws Exception {
		// The person's fields go as nested gtEaUser.* parameters. Station, learning form, state
		// and enrolment date are fixed, so only number, person, major and department vary between
		// calls.
		return send(post(PATH), "stuNum", stuNum, "majorID", majorId, "departmentID", depId, "schState", "SCH_STATE_1",
				"crspEduPk", station.getCrspEduPk(), "learnModa", "LEARN_MODA_1", "enrolDate", "2023-09-01",
				"gtEaUser.name", name, "gtEaUser.gender", "1", "gtEaUser.birthday", "2000-01-02",
				"gtEaUser.idCard", idCard, "gtEaUser.nationality", "NATIONALITY_1", "gtEaUser.political", "POLITICAL_3");
	}

	private String addOk(String stuNum, String majorId, String depId) throws Exception {
		// Name and ID card both come from the number; for example, number Aabc gives name NAabc
		// and card IDAabc. Later assertions rely on this to find the person again.
		JsonNode json = add(stuNum, "N" + stuNum, "ID" + stuNum, majorId, depId);
		// The whole answer is the failure message, so a refused add shows its reason.
		assertEquals("2000", json.path("code").asText(), json.toString());
		return json.path("data").path("stuID").asText();
	}

	private int records(String where, Object... args) {
		// where is pasted into the SQL, and args are bound to its ? marks in order.
		return jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_school_status WHERE " + where, Integer.class, args);
	}

	@Test
	void addCreatesRemoteUserLinkedToStationAndHistory() throws Exception {
		// The organisation made for the station is found in the stub by its scopeCode. get() fails
		// the test if there is no such organisation.
		String orgId = remote().organizations.values().stream()
				.filter(o -> scope.equals(o.get("scopeCode"))).findFirst().get().get("organizationId").toString();
		for (String stuNum : new String[] { "A" + sfx, "B" + sfx }) {
			String stuId = addOk(stuNum, major1, dep1);
			Map<String, Object> user = remote().users.values().stream()
					.filter(u -> stuNum.equals(u.get("userName"))).findFirst().get();
			String userId = user.get("userId").toString();
			assertEquals("N" + stuNum, user.get("name"));
			// The new remote user must be linked to the station's organisation through an orgUsers
			// entry.
			assertTrue(remote().orgUsers.stream().anyMatch(
					ou -> userId.equals(ou.get("userId")) && orgId.equals(ou.get("organizationId"))));
			assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_user WHERE USER_ID = ? AND ID_CARD = ?",
					Integer.class, userId, "ID" + stuNum));
			// The record points at the remote user's id. Exactly one history row records the move
			// into SCH_STATE_1 by the admin named in the headers.
			assertEquals(userId, column("USER_ID", stuId));
			assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_school_status_history WHERE STU_ID = ?"
					+ " AND ADJ_AFTER_SCHOOL = 'SCH_STATE_1' AND ADJ_USER = 'admin'", Integer.class, stuId));
		}
	}

	@Test
	void addRefusesSameMajorAndTakenNumberButReusesKnownPerson() throws Exception {
		String stuNum = "A" + sfx;
		addOk(stuNum, major1, dep1);
		// Counted after the first add, so the final check shows the third add made no new remote
		// user.
		int users = remote().users.size();
		JsonNode again = add("A2" + sfx, "N" + stuNum, "ID" + stuNum, major1, dep1);
		// The same person (same name and card) in the same major is refused. The expected message
		// ends with a comma and a space.
		assertEquals("N" + stuNum + "已在该专业下存在, ", again.path("message").asText());
		// A new person in a different major is also refused, because the number is already taken.
		JsonNode taken = add(stuNum, "X" + sfx, "IDX" + sfx, major2, dep2);
		assertEquals("\"" + stuNum + "\"学号已存在", taken.path("message").asText());
		// Only one record carries either ID card, the first add's, so neither refused add wrote a
		// record.
		assertEquals(1, records("USERIDCARD IN (?, ?)", "ID" + stuNum, "IDX" + sfx));
		// the known person gets a record in another major without a new remote user
		assertEquals("2000", add("A3" + sfx, "N" + stuNum, "ID" + stuNum, major2, dep2).path("code").asText());
		assertEquals(users, remote().users.size());
		assertEquals(2, records("USERIDCARD = ?", "ID" + stuNum));
	}

	@Test
	void updateKeepsNumbersUniqueInScopeAndWritesHistory() throws Exception {
		String a = addOk("A" + sfx, major1, dep1);
		addOk("B" + sfx, major1, dep1);
		// The successful update renames a to A2 and sets a remark. This frees the old number and
		// gives the refused update below a stored remark to compare against.
		JsonNode ok = send(put(PATH), "stuID", a, "stuNum", "A2" + sfx, "schState", "SCH_STATE_1", "schRemark", "r");
		assertEquals("2000", ok.path("code").asText());
		assertEquals("A2" + sfx, column("STU_NUM", a));
		assertEquals("r", column("SCH_REMARK", a));
		// Renaming a to B's number is refused, and the remark stays r, so the refused update
		// changed nothing.
		JsonNode taken = send(put(PATH), "stuID", a, "stuNum", "B" + sfx, "schRemark", "s");
		assertEquals("\"B" + sfx + "\"学号已存在", taken.path("message").asText());
		assertEquals("r", column("SCH_REMARK", a));
		JsonNode his = send(get(PATH + "/history"), "searchStuID", a);
		// a has two history rows, and only one has SCH_STATE_1 as its before state. The refused
		// update therefore added no history.
		assertEquals(2, his.path("count").asInt());
		assertEquals(1, his.path("data").findValuesAsText("adjBeforeSchool").stream()
				.filter("SCH_STATE_1"::equals).count(), his.toString());
	}

	@Test
	void cancelRefusedWhileScoresExist() throws Exception {
		String scored = record("S" + sfx, major1, dep1, station.getCrspEduPk(), null);
		String free = record("F" + sfx, major1, dep1, station.getCrspEduPk(), null);
		// Gives scored one score row; the free record has none.
		score(scored, null, null, null, "HAS_PASS_TRUE");
		// Moving to SCH_STATE_8 is the cancel case. With a score row present it is refused, and
		// the state stays SCH_STATE_1.
		JsonNode refused = send(put(PATH), "stuID", scored, "schState", "SCH_STATE_8");
		assertEquals("学籍下已有成绩,不能取消学籍", refused.path("message").asText());
		assertEquals("SCH_STATE_1", column("SCH_STATE", scored));
		assertEquals("2000", send(put(PATH), "stuID", free, "schState", "SCH_STATE_8").path("code").asText());
		assertEquals("SCH_STATE_8", column("SCH_STATE", free));
		// The free record's history gains one row going from SCH_STATE_1 to SCH_STATE_8.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_school_status_history WHERE STU_ID = ?"
				+ " AND ADJ_BEFORE_SCHOOL = 'SCH_STATE_1' AND ADJ_AFTER_SCHOOL = 'SCH_STATE_8'", Integer.class, free));
	}

	@Test
	void graduateSetsStateDateAndHistory() throws Exception {
		String a = record("A" + sfx, major1, dep1, station.getCrspEduPk(), null);
		String b = record("B" + sfx, major1, dep1, station.getCrspEduPk(), null);
		// Both ids go as repeated ids parameters in one call. Each record must end in SCH_STATE_5
		// with the given date and a history row of its own.
		assertEquals("2000", send(put(PATH + "/graduate"), "ids", a, "ids", b, "graduateDate", "2024-07-01")
				.path("code").asText());
		for (String id : new String[] { a, b }) {
			assertEquals("SCH_STATE_5", column("SCH_STATE", id));
			assertEquals("2024-07-01", column("GRADUATE_DATE", id));
			assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_school_status_history WHERE STU_ID = ?"
					+ " AND ADJ_BEFORE_SCHOOL = 'SCH_STATE_1' AND ADJ_AFTER_SCHOOL = 'SCH_STATE_5'", Integer.class, id));
		}
	}

	@Test
	void deleteRefusedWhileScoresExist() throws Exception {
		String a = record("A" + sfx, major1, dep1, station.getCrspEduPk(), null);
		String b = record("B" + sfx, major1, dep1, station.getCrspEduPk(), null);
		String scored = record("S" + sfx, major1, dep1, station.getCrspEduPk(), null);
		// hasPass is null here too, so a score row blocks delete whatever its pass value.
		score(scored, null, null, null, null);
		// Deleting a together with scored is refused as a whole: a, which has no score, is not
		// deleted either.
		JsonNode refused = send(delete(PATH), "ids", a, "ids", scored);
		assertEquals("学籍下已有成绩,不能取消学籍", refused.path("message").asText());
		// Delete marks rows with INVALID_DATE instead of removing them, which is why every check
		// counts that column.
		assertEquals(0, records("STU_ID IN (?, ?) AND INVALID_DATE IS NOT NULL", a, scored));
		assertEquals("2000", send(delete(PATH), "ids", a, "ids", b).path("code").asText());
		assertEquals(2, records("STU_ID IN (?, ?) AND INVALID_DATE IS NOT NULL", a, b));
		// Of the three records made in scope, only scored is still listed, so marked rows drop out
		// of the list.
		assertEquals(1, send(get(PATH)).path("count").asInt());
	}

	@Test
	void getOneWithPersonMajorAndStation() throws Exception {
		String id = addOk("A" + sfx, major1, dep1);
		JsonNode data = send(get(PATH + "/" + id)).path("data");
		assertEquals("A" + sfx, data.path("stuNum").asText());
		assertEquals("NA" + sfx, data.path("gtEaUser").path("name").asText());
		assertEquals("专业一" + sfx, data.path("major").path("majorTitle").asText());
		assertEquals("系一" + sfx, data.path("department").path("departmentName").asText());
		assertEquals("站" + sfx, data.path("crspEdu").path("crspEduTitle").asText());
		// An unknown id still answers with status 200, but its data node has no stuID.
		assertTrue(send(get(PATH + "/none" + sfx)).path("data").path("stuID").isMissingNode());
	}

	@Test
	void listInScopeFilteredByDepartment() throws Exception {
		record("A" + sfx, major1, dep1, station.getCrspEduPk(), null);
		record("B" + sfx, major2, dep2, station.getCrspEduPk(), null);
		record("C" + sfx, major2, dep2, station.getCrspEduPk(), null);
		// D belongs to a second station whose scope is not the one sent. The unfiltered count is
		// therefore 3, not 4.
		record("D" + sfx, major2, dep2, station("站2" + sfx).getCrspEduPk(), null);
		assertEquals(3, send(get(PATH)).path("count").asInt());
		JsonNode list = send(get(PATH), "searchDepartmentID", dep2);
		assertEquals(2, list.path("count").asInt());
		for (JsonNode row : list.path("data")) {
			assertEquals(dep2, row.path("departmentID").asText());
		}
	}

	/**
	 * Header texts in column order. Its length of 23 sets how many columns the student rows and
	 * the edit loops cover.
	 */
	private static final String[] HEAD = { "examNumber", "syssdm", "stuID", "name", "sex", "birthday", "idCard",
			"political", "nationality", "schoolNumber", "schoolName", "majorNumber", "majorName", "fy", "xsh", "bh",
			"majorLevel", "schoolLength", "learnModa", "enrolDate", "dqszj", "schState", "yjbysj" };

	/** An .xls in the import layout (title row, header row, then one row per student: number, political, class). */
	private MockMultipartFile xls(String[]... students) throws Exception {
		// Writes the sheet with no edit.
		return xls(book -> { }, students);
	}

	/** The same sheet, changed by edit before it is written. */
	private MockMultipartFile xls(Consumer<Sheet> edit, String[]... students) throws Exception {
		// Row 0 holds a title and row 1 the header, so student rows start at index 2. The import's
		// messages number rows from 1, so index 2 appears as row 3.
		try (HSSFWorkbook book = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Sheet sheet = book.createSheet();
			sheet.createRow(0).createCell(0).setCellValue("学生导入");
			Row head = sheet.createRow(1);
			for (int i = 0; i < HEAD.length; i++) {
				head.createCell(i).setCellValue(HEAD[i]);
			}
			int r = 2;
			for (String[] s : students) {
				// Each student row fills 23 cells. s[0] gives the number and makes the name
				// N+number and the card ID+number. s[1] is the political value at column 7 and
				// s[2] the class number at column 15. The major code and name at 11 and 12, and
				// the station name at 14, match the fixtures. The level, length and form at 16 to
				// 18 match those on the major fixture's comment.
				String[] cells = { "K" + s[0], "3700", s[0], "N" + s[0], "男", "20000102", "ID" + s[0], s[1], "汉族",
						"10001", "某大学", "M1" + sfx, "专业一" + sfx, "", "站" + sfx, s[2], "高起专", "3年", "函授",
						"20230901", "2023", "注册", "20260701" };
				Row row = sheet.createRow(r++);
				for (int i = 0; i < cells.length; i++) {
					row.createCell(i).setCellValue(cells[i]);
				}
			}
			// edit runs after every row exists, so it can change or remove cells on any row before
			// the bytes are taken.
			edit.accept(sheet);
			book.write(out);
			return new MockMultipartFile("file", "students.xls", "application/vnd.ms-excel", out.toByteArray());
		}
	}

	@Test
	void importCountsSuccessesAndFailuresWithReasons() throws Exception {
		String claNum = "BH" + sfx;
		String classId = classInfo(claNum);
		// Three rows: A with a class that exists, B with no class, and C with a class number that
		// does not exist.
		JsonNode data = send(multipart(PATH + "/importUser").file(xls(new String[] { "A" + sfx, "群众", claNum },
				new String[] { "B" + sfx, "中共党员", "" }, new String[] { "C" + sfx, "群众", "NO" + sfx })))
				.path("data");
		// C fails alone and is reported with its class number in res, while A and B succeed. One
		// unknown class does not stop the other rows.
		assertEquals(2, data.path("successNum").asInt(), data.toString());
		assertEquals(1, data.path("errorNum").asInt());
		assertEquals("班级：NO" + sfx + " 不存在, ", data.path("res").asText());
		String a = jdbc.queryForObject("SELECT STU_ID FROM gt_ea_school_status WHERE STU_NUM = ?", String.class, "A" + sfx);
		assertEquals(classId, column("CLASS_INFO_ID", a));
		assertEquals(major1, column("MAJOR_ID", a));
		assertEquals("SCH_STATE_1", column("SCH_STATE", a));
		// CLA_SIZE rises from 0 to 1 as A joins the class.
		assertEquals("1", jdbc.queryForObject("SELECT CLA_SIZE FROM gt_ea_class_info WHERE CLASS_INFO_ID = ?",
				String.class, classId));
		// B's political value from the sheet is stored as the dictionary code POLITICAL_1 on the
		// person.
		assertEquals("POLITICAL_1", jdbc.queryForObject("SELECT u.POLITICAL FROM gt_ea_user u JOIN gt_ea_school_status s"
				+ " ON s.USER_ID = u.USER_ID WHERE s.STU_NUM = ?", String.class, "B" + sfx));
		assertEquals(0, records("STU_NUM = ?", "C" + sfx));
		// Even B, who has no class, gets a remote user named by its number.
		assertTrue(remote().users.values().stream().anyMatch(u -> Objects.equals("B" + sfx, u.get("userName"))));
	}

	@Test
	void importStopsOnValueOutsideDictionary() throws Exception {
		// B's political value is not in the dictionary. B sits at index 3, which the message shows
		// as row 4.
		JsonNode json = send(multipart(PATH + "/importUser").file(xls(new String[] { "A" + sfx, "群众", "" },
				new String[] { "B" + sfx, "无党派", "" })));
		// Unlike an unknown class, a value outside the dictionary ends the whole import with an
		// error code and message. No record or remote user is left, even for A, whose row came
		// first.
		assertEquals("5000", json.path("code").asText());
		assertEquals("java.lang.Exception: 第4行,政治面貌与数据字典不匹配", json.path("message").asText());
		assertEquals(0, records("STU_NUM IN (?, ?)", "A" + sfx, "B" + sfx));
		assertNull(remote().users.values().stream().filter(u -> Objects.equals("A" + sfx, u.get("userName")))
				.findFirst().orElse(null));
	}

	@Test
	void importRefusesARowEndingBeforeItsRequiredColumns() throws Exception {
		// Cells 16 onward are removed from the first student row, so the row ends before its
		// required columns. The message names column 17, the first removed cell counted from 1.
		JsonNode json = send(multipart(PATH + "/importUser").file(xls(sheet -> {
			Row row = sheet.getRow(2);
			for (int i = 16; i < HEAD.length; i++) {
				row.removeCell(row.getCell(i));
			}
		}, new String[] { "A" + sfx, "群众", "" })));
		assertEquals("java.lang.Exception: 第3行, 第17列不能为空", json.path("message").asText());
		assertEquals(0, records("STU_NUM = ?", "A" + sfx));
	}

	@Test
	void importReadsTheSheetAsShown() throws Exception {
		// the station is found whatever the case of its name, a number cell keeps its digits, a
		// line without its first cell is skipped, and a major is told apart by its school length
		CrspEdu other = station("站x" + sfx);
		// A second major with major1's code and title, in dep2, differs only in having
		// SCHOOL_LENGTH_3. The sheet's length column then decides which major a row gets.
		jdbc.update("INSERT INTO gt_ea_major (MAJOR_ID, DEPARTMENT_ID, MAJOR_CODE, MAJOR_TITLE, MAJOR_LEVEL, SCHOOL_LENGTH,"
				+ " TEACH_TYPE, IS_ENABLE, STATE, CREATE_DATE) VALUES (?,?,?,?,'MAJOR_LEVEL_1','SCHOOL_LENGTH_3','LEARN_MODA_1',1,2,NOW())",
				uid(), dep2, "M1" + sfx, "专业一" + sfx);
		JsonNode data = send(multipart(PATH + "/importUser").file(xls(sheet -> {
			// Row 2 names the other station with a letter case different from its stored title. It
			// must still be matched to that station.
			sheet.getRow(2).getCell(14).setCellValue("站X" + sfx);
			// A numeric cell holding 20240001 must come through as the text 20240001.
			sheet.getRow(2).getCell(2).setCellValue(20240001d);
			// Row 3, the X student, loses every cell and gets back only an empty styled cell at 5.
			// The row exists but has no first cell, so it must be skipped without counting as an
			// error.
			Row blank = sheet.getRow(3);
			for (int i = 0; i < HEAD.length; i++) {
				blank.removeCell(blank.getCell(i));
			}
			blank.createCell(5).setCellStyle(sheet.getWorkbook().createCellStyle());
			// Row 5 is C. Changing its length to 5年 is expected to place C under dep2's major,
			// while B keeps 3年 and dep1's major.
			sheet.getRow(5).getCell(17).setCellValue("5年");
		}, new String[] { "A" + sfx, "群众", "" }, new String[] { "X" + sfx, "群众", "" },
				new String[] { "B" + sfx, "群众", "" }, new String[] { "C" + sfx, "群众", "" }))).path("data");
		// Four rows were written and one was blanked, which leaves three successes and no errors.
		assertEquals(3, data.path("successNum").asInt(), data.toString());
		assertEquals(0, data.path("errorNum").asInt());
		// A is found by its ID card, since its number cell was replaced.
		String a = jdbc.queryForObject("SELECT s.STU_ID FROM gt_ea_school_status s JOIN gt_ea_user u ON s.USER_ID = u.USER_ID"
				+ " WHERE u.ID_CARD = ?", String.class, "IDA" + sfx);
		assertEquals("20240001", column("STU_NUM", a));
		assertEquals(other.getCrspEduPk(), column("CRSP_EDU_PK", a));
		String c = jdbc.queryForObject("SELECT STU_ID FROM gt_ea_school_status WHERE STU_NUM = ?", String.class, "C" + sfx);
		assertEquals(dep2, column("DEPARTMENT_ID", c));
		assertEquals(dep1, column("DEPARTMENT_ID",
				jdbc.queryForObject("SELECT STU_ID FROM gt_ea_school_status WHERE STU_NUM = ?", String.class, "B" + sfx)));
	}
}
