/*
 * Exercises the student-record endpoints and two paged searches. person posts a user row with
 * gender and mobile number, then a student record for that user, so the search results can be
 * checked for data taken from the user row. ids collects a page's stuIds so it can be compared as
 * a set. One search lists a class's students and can filter by name; the other, with isHasClass 0,
 * lists students without a class whose department, major and crspEduPk match a given class.
 */
package com.norvarix.ms.edu.msedu.newedu.schoolstatus.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SchStatusControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/schStatus";

	@Autowired
	private ClassInfoService classInfoService;

	/** A student record of a new person with the given gender and mobile number. */
	private String person(String gender, String mobile, String... params) throws Exception {
		// The userId returned by the user endpoint links the new student record to this user row.
		String userId = add("/workbench/user", "userId", "userId", "U" + uid(), "gender", gender, "mobileNumber", mobile);
		return student(userId, params);
	}

	private Set<String> ids(JsonNode page) {
		Set<String> ids = new HashSet<>();
		page.path("records").forEach(r -> ids.add(r.path("stuId").asText()));
		return ids;
	}

	@Test
	void addAndGet() throws Exception {
		for (String name : new String[] { "张三", "李四" }) {
			String id = student("U" + uid(), "username", name, "stuNum", "2024" + uid(), "enrolDate", "2023-09-01",
					"isEnable", "1");
			JsonNode s = data(PATH + "/" + id);
			assertEquals(name, s.path("username").asText());
			assertEquals("2023-09-01", s.path("enrolDate").asText());
		}
	}

	@Test
	void updateById() throws Exception {
		for (String state : new String[] { "SCH_STATE_2", "SCH_STATE_3" }) {
			String id = student("U" + uid(), "username", "王五", "schState", "SCH_STATE_1");
			// Only schState changes; the username must stay.
			send(put(PATH), "stuId", id, "schState", state);
			JsonNode s = data(PATH + "/" + id);
			assertEquals(state, s.path("schState").asText());
			assertEquals("王五", s.path("username").asText());
		}
	}

	@Test
	void updateWithoutIdIsRefused() throws Exception {
		String id = student("U" + uid(), "schState", "SCH_STATE_1");
		// Without stuId the PUT answers 400 and the state stays SCH_STATE_1.
		mvc.perform(put(PATH).param("schState", "SCH_STATE_4")).andExpect(status().isBadRequest());
		assertEquals("SCH_STATE_1", data(PATH + "/" + id).path("schState").asText());
	}

	@Test
	void deleteRecords() throws Exception {
		String a = student("U" + uid());
		String b = student("U" + uid());
		send(delete(PATH), "ids", a, "ids", b);
		assertTrue(data(PATH + "/" + a).isNull() && data(PATH + "/" + b).isNull());
	}

	@Test
	void pageOfClassWithPersonalData() throws Exception {
		String cls = "C" + uid();
		String a = person("1", "13800000001", "classInfoId", cls, "username", "甲" + cls);
		String b = person("2", "13800000002", "classInfoId", cls, "username", "乙" + cls);
		// A third person, in another class, must not show up.
		person("1", "13800000003", "classInfoId", "C" + uid());
		JsonNode page = data(PATH, "searchClassInfoId", cls, "current", "1", "size", "10");
		assertEquals(Set.of(a, b), ids(page));
		for (JsonNode r : page.path("records")) {
			boolean isA = r.path("stuId").asText().equals(a);
			// Gender and mobile number come from each student's user row.
			assertEquals(isA ? 1 : 2, r.path("gender").asInt());
			assertEquals(isA ? "13800000001" : "13800000002", r.path("mobileNumber").asText());
		}
		// searchName narrows the class's page to the student whose username matches.
		assertEquals(Set.of(b), ids(data(PATH, "searchClassInfoId", cls, "searchName", "乙" + cls)));
		String c = student("U" + uid(), "classInfoId", cls); // its user row is missing
		// This student is still listed, so the search keeps records that have no user row.
		assertEquals(Set.of(a, b, c), ids(data(PATH, "searchClassInfoId", cls, "current", "1", "size", "10")));
	}

	@Test
	void pageOfStudentsWithoutClassMatchingIt() throws Exception {
		String dept = "D" + uid();
		ClassInfo cls = new ClassInfo();
		cls.setClaName("班级" + dept);
		cls.setDepartmentID(dept);
		cls.setMajorID("M1");
		cls.setCrspEduPK("K1");
		// The class is saved with an empty user array and the department, major M1 and K1 values
		// that the students below copy.
		cls.setUserIDs(new String[0]);
		classInfoService.addClassInfo(cls);
		String a = person("1", "1", "departmentId", dept, "majorId", "M1", "crspEduPk", "K1");
		String b = person("2", "2", "departmentId", dept, "majorId", "M1", "crspEduPk", "K1");
		// Left out of the result: this person, who has a class, and the next, whose major is M2.
		person("1", "3", "departmentId", dept, "majorId", "M1", "crspEduPk", "K1", "classInfoId", "C" + uid());
		person("1", "4", "departmentId", dept, "majorId", "M2", "crspEduPk", "K1");
		JsonNode page = data(PATH, "searchClassInfoId", cls.getClassInfoID(), "isHasClass", "0");
		assertEquals(Set.of(a, b), ids(page));
	}
}
