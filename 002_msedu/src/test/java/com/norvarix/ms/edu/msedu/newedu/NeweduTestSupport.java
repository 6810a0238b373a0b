/*
 * Gives the newedu controller tests one way to build data over HTTP and read it back. Every
 * request goes through send, which adds name/value pairs as parameters, requires status 200 and
 * parses the body. add and data then take the saved key or the data node out of that answer, and
 * course, student and scoreRow are built on add. planCourse instead writes plan-course weights
 * straight through the service. Random uid suffixes keep the records of different tests and runs
 * apart.
 */
package com.norvarix.ms.edu.msedu.newedu;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvarix.ms.MsEduTestBase;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Request helpers and fixtures shared by the tests of the newedu controllers.
 */
public abstract class NeweduTestSupport extends MsEduTestBase {

	@Autowired
	protected ObjectMapper om;
	@Autowired
	protected StuPlanCourseService stuPlanCourseService;

	/**
	 * A UUID without dashes is 32 hex digits; the first 12 are kept, so IDs like "NC" + uid() are
	 * unlikely to clash with earlier data.
	 */
	protected static String uid() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
	}

	/** Sends the request with the given name/value parameters; returns the JSON answer. */
	protected JsonNode send(MockHttpServletRequestBuilder request, String... params) throws Exception {
		// Params are read in pairs, name then value, so an odd count throws
		// ArrayIndexOutOfBoundsException on the last name. A repeated name such as "ids" adds
		// another value rather than replacing the first.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Any status other than 200 fails the test here, so refusals the controller answers with
		// 200 are checked through the code and message in the returned JSON.
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		return om.readTree(body);
	}

	/** POSTs to path and returns the key property of the saved entity. */
	protected String add(String path, String key, String... params) throws Exception {
		JsonNode json = send(post(path), params);
		// If the answer has no data node or no such key, path yields a missing node and asText
		// gives an empty string rather than throwing.
		return json.path("data").path(key).asText();
	}

	protected JsonNode data(String path, String... params) throws Exception {
		return send(get(path), params).path("data");
	}

	protected String course(String courseId, String name) throws Exception {
		// Creates an enabled course and returns its generated eduCourseId, not the courseId passed
		// in.
		return add("/workbench/eaCourse", "eduCourseId", "courseId", courseId, "courseName", name, "isEnable", "1");
	}

	protected String student(String userId, String... params) throws Exception {
		// Puts userId first, then the caller's pairs, e.g. student("U1", "username", "x") posts
		// userId=U1 and username=x.
		String[] all = new String[params.length + 2];
		all[0] = "userId";
		all[1] = userId;
		System.arraycopy(params, 0, all, 2, params.length);
		return add("/workbench/schStatus", "stuId", all);
	}

	/**
	 * A null daily or fin leaves that percentage unset, which the refused-update test relies on.
	 */
	protected void planCourse(String stuPlanId, String eduCourseId, Double daily, Double fin) {
		StuPlanCourse spc = new StuPlanCourse();
		spc.setStuPlanID(stuPlanId);
		spc.setEduCourseID(eduCourseId);
		spc.setDailyScorePercent(daily);
		spc.setFinalScorePercent(fin);
		stuPlanCourseService.addStuPlanCourse(spc);
	}

	/**
	 * A score row of a new course in a new plan that weighs the daily score 40% and the exam 60%.
	 */
	protected String scoreRow(String stuId, String eduCourseId, String... params) throws Exception {
		// Each call gets a fresh plan, so two score rows of the same course never share plan
		// weights.
		String stuPlanId = "P" + uid();
		planCourse(stuPlanId, eduCourseId, 40d, 60d);
		// The first six slots hold the three fixed name/value pairs; the caller's pairs follow
		// from index 6.
		String[] all = new String[params.length + 6];
		System.arraycopy(new String[] { "stuId", stuId, "eduCourseId", eduCourseId, "stuPlanId", stuPlanId }, 0,
				all, 0, 6);
		System.arraycopy(params, 0, all, 6, params.length);
		return add("/workbench/eaClassStuInfo", "classStuInfoId", all);
	}
}
