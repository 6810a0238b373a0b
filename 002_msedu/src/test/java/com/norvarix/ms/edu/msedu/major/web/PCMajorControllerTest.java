/*
 * Tests the open portal major endpoints: the published-major list, the department list, one major
 * with its texts, and the paged course list of a major. Majors are created through the workbench
 * path of MajorControllerTest, and departments, courses and teaching plans through their services.
 * Names are keyed by uid(), so each query sees only the current test's data.
 */
package com.norvarix.ms.edu.msedu.major.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PCMajorControllerTest extends CatalogTestSupport {

	private static final String PATH = "/portal/open/major";

	@Autowired
	private DepartmentService departmentService;
	@Autowired
	private CourseService courseService;
	@Autowired
	private TeachingPlanService teachingPlanService;

	/**
	 * Zero totals pass the credit check because 0 equals 0 + 0; any name-value pairs in texts are
	 * appended after the fixed ones.
	 */
	private String major(String title, String code, String... texts) throws Exception {
		String[] params = { "majorTitle", title, "majorCode", code, "totalScore", "0", "requireCourseScore", "0",
				"selectCourseScore", "0" };
		String[] all = new String[params.length + texts.length];
		System.arraycopy(params, 0, all, 0, params.length);
		System.arraycopy(texts, 0, all, params.length, texts.length);
		// Only the new major's ID is returned.
		return ok(post(MajorControllerTest.PATH, all)).path("majorId").asText();
	}

	@Test
	void listsPublishedMajors() throws Exception {
		String key = uid();
		String a = major("数学" + key, key + "1");
		String b = major("英语" + key, key + "2");
		major("物理" + key, key + "3");
		// Only a and b are published; the third major stays at state 1.
		ok(put(MajorControllerTest.PATH + "/editpublish", "ids", a, "ids", b, "state", "2"));

		// The first two entries must be a and b, in either order.
		JsonNode list = ok(get(PATH, "queryMajorTitle", key, "queryState", "1"));
		assertEquals(Set.of(a, b), Set.of(list.get(0).path("majorId").asText(), list.get(1).path("majorId").asText()));
	}

	@Test
	void listDepartment() throws Exception {
		String key = uid();
		for (String name : new String[] { "系" + key + "一", "系" + key + "二" }) {
			Department dept = new Department();
			dept.setDepartmentName(name);
			dept.setIsEnable(Department.IS_ENABLE_ACTIVE);
			departmentService.addDepartment(dept);
		}
		// The whole response is kept so that both the data list and the top-level count can be
		// checked.
		JsonNode json = get(PATH + "/listDepartment", "searchDepartmentName", key);
		assertEquals(2, ok(json).size());
		assertEquals(2, json.path("count").asInt());
	}

	@Test
	void getMajorWithItsTexts() throws Exception {
		String key = uid();
		// The texts go through the same file storage as on the workbench, and the portal get
		// returns them as text.
		String a = major("数学" + key, key, "entryNotice", "须知" + key, "majorDetail", "详情", "examGraduate", "大纲");
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals("须知" + key, one.path("entryNotice").asText());
		assertEquals("详情", one.path("majorDetail").asText());
		assertEquals("大纲", one.path("examGraduate").asText());
	}

	@Test
	void listMajorCoursePageByPage() throws Exception {
		String key = uid();
		String m = major("数学" + key, key);
		String[] netCourses = { "NC001", "NC002", "NC003" };
		// Three courses are added, and each is linked to the major by a teaching plan with order
		// numbers 1 to 3.
		for (int i = 0; i < netCourses.length; i++) {
			Course course = new Course();
			course.setCourseID(netCourses[i]);
			course.setCourseName(netCourses[i] + key);
			course.setIsEnable(1);
			courseService.addCourse(course);
			TeachingPlan plan = new TeachingPlan();
			plan.setMajorID(m);
			// addCourse fills in eduCourseID on the course, and that ID links the plan to it.
			plan.setEduCourseID(course.getEduCourseID());
			plan.setCourseOrderNum(i + 1);
			teachingPlanService.addTeachingPlan(plan);
		}
		String path = PATH + "/listMajorCourse";
		// Three plans at two per page give maxPage 2. The answer's currentPage is 2 after serving
		// page 1 and 1 after serving the last page, so it names the page to ask for next.
		JsonNode page = ok(get(path, "majorId", m, "pageSize", "2", "currentPage", "1"));
		assertEquals(2, page.path("maxPage").asInt());
		assertEquals(2, page.path("currentPage").asInt());
		// The first course is expected under the name 高等数学, not the name set on the course above.
		assertEquals("高等数学", page.path("list").get(0).path("courseName").asText());
		assertEquals(2, page.path("list").size());

		page = ok(get(path, "majorId", m, "pageSize", "2", "currentPage", "2"));
		assertEquals(1, page.path("currentPage").asInt());
		assertEquals("计算机应用基础", page.path("list").get(0).path("courseName").asText());
		assertEquals(1, page.path("list").size());

		// a page past the end starts again at page 1
		page = ok(get(path, "majorId", m, "pageSize", "2", "currentPage", "3"));
		// Page 3 lies past the end and is served as page 1: two entries, with 2 as the next page.
		assertEquals(2, page.path("list").size());
		assertEquals(2, page.path("currentPage").asInt());

		// A new major with no teaching plans gives maxPage 0 and an empty list.
		page = ok(get(path, "majorId", major("英语" + key, key + "E"), "pageSize", "2", "currentPage", "1"));
		assertEquals(0, page.path("maxPage").asInt());
		assertTrue(page.path("list").isEmpty());
	}
}
