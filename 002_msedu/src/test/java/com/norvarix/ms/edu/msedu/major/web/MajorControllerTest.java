/*
 * Tests the workbench major endpoints: adding, reading, listing, updating, publishing and deleting
 * majors, along with the rules on credits, published duplicates and majors still in use.
 * Departments, classes and teaching plans are created directly through their services or DAO, and
 * the file service is checked through the RemoteState bean of the REMOTE context, whose files map
 * holds stored bytes by ID. Every major code is built from uid(), so queries by that code see only
 * the current test's majors.
 */
package com.norvarix.ms.edu.msedu.major.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.classinfo.dao.ClassInfoDao;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;
import com.norvarix.stub.remote.RemoteState;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MajorControllerTest extends CatalogTestSupport {

	static final String PATH = "/workbench/major";
	/**
	 * Refusal message expected when totalScore differs from the sum of required and elective
	 * credits.
	 */
	private static final String CREDITS = "总学分的值 不等于 必修课和选修课之和";
	/**
	 * Refusal message expected when a published major already shares the code, level, length and
	 * teach type.
	 */
	private static final String PUBLISHED = "已发布的专业中已有该专业";

	@Autowired
	private TeachingPlanService teachingPlanService;
	@Autowired
	private DepartmentService departmentService;
	@Autowired
	private ClassInfoDao classInfoDao;

	/** Adds a major of the given code, level 1, length 1, teach type 1, with 80 + 40 credits. */
	private JsonNode add(String title, String code, String total, String... more) throws Exception {
		// Required and elective credits are fixed at 80 and 40, so a total of 120 passes the
		// credit check and any other total, such as 100, is refused.
		String[] params = { "majorTitle", title, "majorType", "1", "majorCode", code, "majorLevel", "MAJOR_LEVEL_1",
				"schoolLength", "SCHOOL_LENGTH_1", "teachType", "LEARN_MODA_1", "totalScore", total,
				"requireCourseScore", "80", "selectCourseScore", "40" };
		// Extra name-value pairs are appended after the fixed ones.
		return post(PATH, Stream.concat(Stream.of(params), Stream.of(more)).toArray(String[]::new));
	}

	@Test
	void addGetListUpdate() throws Exception {
		String key = uid();
		Department dept = new Department();
		dept.setDepartmentName("系" + key);
		dept.setIsEnable(Department.IS_ENABLE_ACTIVE);
		// addDepartment fills in the department ID on the object passed, which the add below reads
		// back.
		departmentService.addDepartment(dept);
		JsonNode data = ok(add("数学" + key, key, "120", "departmentId", dept.getDepartmentId(), "entryNotice",
				"入学须知" + key, "majorDetail", "专业详情", "examGraduate", "考试大纲"));
		String a = data.path("majorId").asText();
		// the texts went to the file service; the major keeps the file IDs
		String notice = data.path("entryNotice").asText();
		// The stored entryNotice is a file ID rather than the text; under that ID the remote files
		// map holds the original text as UTF-8 bytes.
		assertNotEquals("入学须知" + key, notice);
		byte[] stored = REMOTE.getBean(RemoteState.class).files.get(notice);
		assertEquals("入学须知" + key, new String(stored, StandardCharsets.UTF_8));
		// b reuses a's code, which is allowed while neither is published.
		String b = ok(add("英语" + key, key, "120")).path("majorId").asText();

		JsonNode one = ok(get(PATH + "/" + a));
		// A get by ID resolves the file IDs back into their texts.
		assertEquals("入学须知" + key, one.path("entryNotice").asText());
		assertEquals("专业详情", one.path("majorDetail").asText());
		assertEquals("考试大纲", one.path("examGraduate").asText());
		assertEquals(1, one.path("state").asInt());
		assertEquals(USER, one.path("createUser").asText());

		assertEquals(2, ok(get(PATH, "queryMajorCode", key)).size());
		JsonNode list = ok(get(PATH, "queryMajorCode", key, "queryMajorTitle", "英语"));
		assertEquals(b, list.get(0).path("majorId").asText());
		// Only a belongs to the department, so the department-name and state-1 filters match it
		// alone.
		list = ok(get(PATH, "queryDepartmentName", "系" + key, "queryState", "1"));
		assertEquals(1, list.size());
		assertEquals("系" + key, list.get(0).path("departmentName").asText());

		// The new total of 100 equals 60 + 40, so the credit check passes.
		data = ok(put(PATH, "majorId", a, "majorTitle", "数学" + key + "A", "examGraduate", "新大纲", "totalScore", "100",
				"requireCourseScore", "60", "selectCourseScore", "40"));
		// The update answer carries a file ID for examGraduate; the get below shows the new text,
		// and entryNotice, which was not sent, keeps its old text.
		assertNotEquals("新大纲", data.path("examGraduate").asText());
		one = ok(get(PATH + "/" + a));
		assertEquals("数学" + key + "A", one.path("majorTitle").asText());
		assertEquals("新大纲", one.path("examGraduate").asText());
		assertEquals("入学须知" + key, one.path("entryNotice").asText());
		assertEquals(100, one.path("totalScore").asInt());
		assertEquals(1, one.path("state").asInt());
	}

	@Test
	void creditsMustAddUp() throws Exception {
		String key = uid();
		// 100 is not 80 + 40, so the add is refused and nothing is stored.
		refused(add("数学" + key, key, "100"), CREDITS);
		assertTrue(ok(get(PATH, "queryMajorCode", key)).isEmpty());

		String a = ok(add("数学" + key, key, "120")).path("majorId").asText();
		// The update check works the same way: 130 against 80 + 40 is refused, and the total stays
		// 120.
		refused(put(PATH, "majorId", a, "totalScore", "130", "requireCourseScore", "80", "selectCourseScore", "40"),
				CREDITS);
		assertEquals(120, ok(get(PATH + "/" + a)).path("totalScore").asInt());
		// the total is optional: without one nothing is compared
		ok(post(PATH, "majorTitle", "物理" + key, "majorType", "1", "majorCode", key + "P"));
	}

	@Test
	void publishedDuplicateIsRefused() throws Exception {
		String key = uid();
		// unpublished majors of the same code, level, length and teach type are allowed
		String a = ok(add("数学" + key, key, "120")).path("majorId").asText();
		String b = ok(add("数学" + key + "B", key, "120")).path("majorId").asText();

		// Publishing sets state 2.
		ok(put(PATH + "/editpublish", "ids", a, "state", "2"));
		assertEquals(2, ok(get(PATH + "/" + a)).path("state").asInt());
		// Once a is published, publishing b is refused and b stays at state 1; adding a third
		// major with the same code, level, length and teach type is refused too.
		refused(put(PATH + "/editpublish", "ids", b, "state", "2"), PUBLISHED);
		assertEquals(1, ok(get(PATH + "/" + b)).path("state").asInt());
		refused(add("数学" + key + "C", key, "120"), PUBLISHED);
		assertEquals(2, ok(get(PATH, "queryMajorCode", key)).size());

		// Repeated ids parameters set both majors back to state 1 in one call.
		ok(put(PATH + "/editpublish", "ids", a, "ids", b, "state", "1"));
		assertEquals(2, ok(get(PATH, "queryMajorCode", key, "queryState", "1")).size());
	}

	@Test
	void deleteRefusedWhileAClassOrTeachingPlanUsesIt() throws Exception {
		String key = uid();
		String a = ok(add("数学" + key, key, "120")).path("majorId").asText();
		String b = ok(add("英语" + key, key, "120")).path("majorId").asText();
		String c = ok(add("物理" + key, key, "120")).path("majorId").asText();
		String d = ok(add("化学" + key, key, "120")).path("majorId").asText();
		ClassInfo classInfo = new ClassInfo();
		classInfo.setMajorID(c);
		classInfo.setIsEnable(1);
		// c is tied to an enabled class and d to a teaching plan; a and b are free.
		classInfoDao.addClassInfo(classInfo);
		TeachingPlan plan = new TeachingPlan();
		plan.setMajorID(d);
		teachingPlanService.addTeachingPlan(plan);

		// Either tie refuses the whole request, so a and b survive even though they are named in
		// it.
		refused(delete(PATH, a, b, c), "专业已在班级或教学计划中,不能删除");
		refused(delete(PATH, a, b, d), "专业已在班级或教学计划中,不能删除");
		assertEquals(4, ok(get(PATH, "queryMajorCode", key)).size());

		// With c and d left out the delete goes through and only c and d remain; the set
		// comparison ignores list order.
		ok(delete(PATH, a, b));
		JsonNode list = ok(get(PATH, "queryMajorCode", key));
		assertEquals(Set.of(c, d), Set.of(list.get(0).path("majorId").asText(), list.get(1).path("majorId").asText()));
	}
}
