package com.norvarix.ms.edu.msedu.newedu.eastuexam.web;

/** The mobile controller inherits the portal's list; the same test runs on its path. */
class APPEaStuExamControllerTest extends PCEaStuExamControllerTest {

	@Override
	String path() {
		return "/mobile/gtEaStuExam";
	}
}
