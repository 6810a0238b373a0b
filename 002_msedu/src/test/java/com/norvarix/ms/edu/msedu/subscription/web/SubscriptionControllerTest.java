/*
 * Exercises the subscription endpoints under /workbench/subscription against the database: adding
 * a contract, reading it with its student's joined details, partial update, delete, list filtering
 * and paging, and refusing an add that has no caller header. Each test inserts its own enrolment
 * fixtures and creates contracts through add. Every key, name and contact number carries the
 * random suffix sfx, so the filters here only see this test's rows. For example, a contact-number
 * filter of just sfx finds both "138"+sfx contracts, so that filter matches part of the number.
 */
package com.norvarix.ms.edu.msedu.subscription.web;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.norvarix.ms.MsEduTestBase;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class SubscriptionControllerTest extends MsEduTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Eight characters of a random UUID, made once per test instance and appended to every id and
	 * name written, so rows left by other tests are unlikely to collide with these keys or match
	 * these filters.
	 */
	private final String sfx = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Both school-status rows point to the same user, department, major and class, so the two
	 * contracts differ only in stuNum ("1"+sfx or "2"+sfx) and in the fields add sets from n.
	 */
	@BeforeEach
	void students() {
		// two enrolment records of one person in one department, major, class; one station
		jdbc.update("INSERT INTO gt_ea_department (DEPARTMENT_ID, DEPARTMENT_NAME) VALUES (?, ?)", "D" + sfx, "Dep" + sfx);
		jdbc.update("INSERT INTO gt_ea_major (MAJOR_ID, MAJOR_TITLE) VALUES (?, ?)", "M" + sfx, "Maj" + sfx);
		jdbc.update("INSERT INTO gt_ea_class_info (CLASS_INFO_ID, CLA_NAME) VALUES (?, ?)", "C" + sfx, "Cla" + sfx);
		jdbc.update("INSERT INTO gt_ea_crsp_edu (CRSP_EDU_PK, CRSP_EDU_TITLE) VALUES (?, ?)", "E" + sfx, "Sta" + sfx);
		jdbc.update("INSERT INTO gt_ea_user (USER_ID, NAME) VALUES (?, ?)", "U" + sfx, "Ann" + sfx);
		for (String n : new String[] { "1", "2" }) {
			jdbc.update("INSERT INTO gt_ea_school_status (STU_ID, STU_NUM, USER_ID, DEPARTMENT_ID, MAJOR_ID, CLASS_INFO_ID)"
					+ " VALUES (?, ?, ?, ?, ?, ?)", "S" + n + sfx, n + sfx, "U" + sfx, "D" + sfx, "M" + sfx, "C" + sfx);
		}
	}

	/**
	 * n picks the school status S<n>+sfx and must be a single digit, because it is appended to a
	 * fixed prefix to form the signing date. The caller header becomes createUserId, and a new
	 * contract must come back with state 1. Both contracts share contactNum "138"+sfx.
	 */
	private String add(String n) throws Exception {
		String body = mvc.perform(post("/workbench/subscription").header("authService.USERID", "admin")
				.param("stuID", "S" + n + sfx).param("crspEduPk", "E" + sfx).param("stuInst", "T" + n)
				.param("signingTime", "2024-05-0" + n).param("contUnti", "Co" + n + sfx).param("contactNum", "138" + sfx)
				.param("contRemark", "r")).andExpect(jsonPath("$.data.state").value(1))
				.andExpect(jsonPath("$.data.createUserId").value("admin")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		return JsonPath.read(body, "$.data.contractid");
	}

	@Test
	void addAndGetWithTheStudentsNames() throws Exception {
		String id1 = add("1");
		// A second contract exists, so the lookup must pick the first by its id; the values Co1
		// and stuNum "1"+sfx show that it did, while the name, department, major, class and
		// station come from joins on the shared fixtures.
		add("2");
		mvc.perform(get("/workbench/subscription/" + id1)).andExpect(jsonPath("$.data.contUnti").value("Co1" + sfx))
				.andExpect(jsonPath("$.data.schoolStatus.stuNum").value("1" + sfx))
				.andExpect(jsonPath("$.data.user.name").value("Ann" + sfx))
				.andExpect(jsonPath("$.data.department.departmentName").value("Dep" + sfx))
				.andExpect(jsonPath("$.data.major.majorTitle").value("Maj" + sfx))
				.andExpect(jsonPath("$.data.classInfo.claName").value("Cla" + sfx))
				.andExpect(jsonPath("$.data.crspEdu.crspEduTitle").value("Sta" + sfx));
	}

	@Test
	void updateKeepsTheContractValid() throws Exception {
		String id = add("1");
		// Only contractid and contUnti are sent; code "2000" is the success code these tests
		// expect.
		mvc.perform(put("/workbench/subscription").param("contractid", id).param("contUnti", "New" + sfx))
				.andExpect(jsonPath("$.code").value("2000"));
		// stuInst was not sent but keeps its value T1, and state stays 1, so an update leaves
		// unsent fields as they were and does not invalidate the contract.
		mvc.perform(get("/workbench/subscription/" + id)).andExpect(jsonPath("$.data.contUnti").value("New" + sfx))
				.andExpect(jsonPath("$.data.stuInst").value("T1")).andExpect(jsonPath("$.data.state").value(1));
	}

	@Test
	void deleteInvalidatesEveryId() throws Exception {
		String id1 = add("1");
		String id2 = add("2");
		// Both ids go in one request as a repeated ids parameter.
		mvc.perform(delete("/workbench/subscription").param("ids", id1, id2)).andExpect(jsonPath("$.code").value("2000"));
		// After the delete, a get by id yields null data, and the list no longer counts either
		// contract.
		mvc.perform(get("/workbench/subscription/" + id2)).andExpect(jsonPath("$.data").value(nullValue()));
		mvc.perform(get("/workbench/subscription").param("queryContactNum", sfx)).andExpect(jsonPath("$.count").value(0));
		// The rows still exist: delete marks them with STATE 2 and an INVALID_DATE instead of
		// removing them.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_subscription WHERE CONTRACTID IN (?, ?)"
				+ " AND STATE = 2 AND INVALID_DATE IS NOT NULL", Integer.class, id1, id2));
	}

	@Test
	void listFiltersAndPages() throws Exception {
		add("1");
		add("2");
		// With pageSize 1, count still reports both matches while data holds one row, so count is
		// the total before paging.
		mvc.perform(get("/workbench/subscription").param("queryContactNum", sfx).param("pageSize", "1"))
				.andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data.length()").value(1));
		// Name and major match both contracts, so the stuNum filter alone narrows the result to
		// the second one.
		mvc.perform(get("/workbench/subscription").param("queryStuName", "Ann" + sfx).param("queryMajName", "Maj" + sfx)
				.param("queryStuNum", "2" + sfx)).andExpect(jsonPath("$.count").value(1))
				.andExpect(jsonPath("$.data[0].contUnti").value("Co2" + sfx));
		// The department filter takes the department id, while the class filter takes the class
		// name.
		mvc.perform(get("/workbench/subscription").param("queryStuDept", "D" + sfx).param("queryStuClass", "Cla" + sfx)
				.param("queryCrspEduPk", "E" + sfx)).andExpect(jsonPath("$.count").value(2));
	}

	@Test
	void addWithoutCallerIsRefused() throws Exception {
		// No authService.USERID header is sent, unlike in add, so the call is answered with 400
		// and nothing is stored under that contact number.
		mvc.perform(post("/workbench/subscription").param("stuID", "S1" + sfx).param("contactNum", "138" + sfx))
				.andExpect(status().isBadRequest());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_subscription WHERE CONTACT_NUM = ?", Integer.class,
				"138" + sfx));
	}
}
