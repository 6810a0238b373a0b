package com.norvarix.ms.edu.msedu.course.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class TmpNullCourseIdTest extends CatalogTestSupport {
	@Test
	void t() throws Exception {
		String key = uid();
		ok(post("/workbench/course", "courseName", "无" + key));
		ok(post("/workbench/course", "courseName", "有" + key, "courseID", "NC001"));
		ok(post("/workbench/course", "courseName", "重" + key, "courseID", "NC001"));
		System.out.println("RESULT " + get("/workbench/course", "searchCourseName", key));
	}
}
