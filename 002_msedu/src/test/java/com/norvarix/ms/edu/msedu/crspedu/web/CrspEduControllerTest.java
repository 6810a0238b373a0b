/*
 * Exercises the workbench station endpoints through MockMvc and checks both the station rows and
 * the organisations the ouser Feign client reports for each station's scope code. Each instance
 * draws an eight-character random suffix and folds it into every title, code and contact person,
 * so rows from other runs cannot collide and rows() counts only this instance's stations. add
 * posts a station as caller admin, data pulls a string field out of a JSON answer by path, orgs
 * looks up organisations under one scope code, and rows counts stations directly in the table by
 * contact person.
 */
package com.norvarix.ms.edu.msedu.crspedu.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.norvarix.ms.MsEduTestBase;
import com.norvarix.ms.edu.msedu.feignclient.Organization;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class CrspEduControllerTest extends MsEduTestBase {

	/**
	 * Feign client of the organisation service, used to read organisations back by scope and to
	 * create a conflicting organisation before a station add.
	 */
	@Autowired
	private OuserFeignClient ouser;

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Eight characters of a random UUID; the contact person "P" plus this suffix marks every
	 * station this instance writes.
	 */
	private final String sfx = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Posts a type-1 station as caller admin with this instance's contact person and returns the
	 * result unchecked, so callers can assert either success or refusal.
	 */
	private ResultActions add(String title, String code) throws Exception {
		return mvc.perform(post("/workbench/crspEdu").header("authService.USERID", "admin").param("crspEduTitle", title)
				.param("crspEduCode", code).param("crspEduType", "1").param("contactPerson", "P" + sfx));
	}

	/**
	 * Reads the body as UTF-8 so Chinese titles and messages survive, then applies the JsonPath
	 * expression; the result is assigned to String, so a path that hits a number or object fails
	 * with a cast error.
	 */
	private String data(ResultActions result, String path) throws Exception {
		return JsonPath.read(result.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), path);
	}

	private List<Organization> orgs(String scopeCode) {
		// Sends the scope code as a one-element array with -1 and an empty string as the other
		// arguments and unwraps getData(); callers index get(0), so an empty result fails with an
		// index error rather than an assertion.
		return ouser.getOrganizationList(new String[] { scopeCode }, -1, "").getData();
	}

	private int rows() {
		// Counts in the database rather than through the API, so a refused add that still left a
		// row behind would show up.
		return jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_crsp_edu WHERE CONTACT_PERSON = ?", Integer.class, "P" + sfx);
	}

	@Test
	void addCreatesTheOrganisationAndKeepsItsScope() throws Exception {
		// Code 2000 marks success in the response envelope, and the new key comes back under
		// data.crspEduPk.
		String pkA = data(add("A" + sfx, "CA" + sfx).andExpect(jsonPath("$.code").value("2000")), "$.data.crspEduPk");
		String pkB = data(add("B" + sfx, "CB" + sfx), "$.data.crspEduPk");
		String scopeA = data(mvc.perform(get("/workbench/crspEdu/" + pkA)).andExpect(jsonPath("$.data.crspEduCode").value("CA" + sfx)),
				"$.data.scopeCode");
		String scopeB = data(mvc.perform(get("/workbench/crspEdu/" + pkB)), "$.data.scopeCode");
		// The two stations must get different scope codes, and the first organisation under each
		// scope must carry that station's name or code.
		assertNotEquals(scopeA, scopeB);
		assertEquals("A" + sfx, orgs(scopeA).get(0).getOrganizationName());
		assertEquals("CB" + sfx, orgs(scopeB).get(0).getOrganizationCode());
	}

	@Test
	void addRefusesATakenNameOrCode() throws Exception {
		// The first add succeeds; the next two reuse first its title and then its code, and each
		// must be refused with code 5000 and a message quoting the taken value.
		add("C" + sfx, "CC" + sfx);
		add("C" + sfx, "CX" + sfx).andExpect(jsonPath("$.code").value("5000"))
				.andExpect(jsonPath("$.message").value("\"C" + sfx + "\"名称已存在"));
		add("D" + sfx, "CC" + sfx).andExpect(jsonPath("$.message").value("\"CC" + sfx + "\"编码已存在已存在"));
		// Only the first of the three adds left a row.
		assertEquals(1, rows());
		// a station sent without a code is not taken for a duplicate of another station
		mvc.perform(post("/workbench/crspEdu").header("authService.USERID", "admin").param("crspEduTitle", "E" + sfx)
				.param("crspEduType", "2").param("contactPerson", "P" + sfx)).andExpect(jsonPath("$.code").value("2000"));
		// The coded station and the codeless type-2 station are now both counted.
		assertEquals(2, rows());
	}

	@Test
	void addKeepsNoStationWhenTheOrganisationIsRefused() throws Exception {
		Organization taken = new Organization();
		taken.setOrganizationName("Z" + sfx);
		taken.setOrganizationCode("CZ" + sfx);
		taken.setParentId("-1");
		// Creates an organisation with the same name and code, at parent -1, directly in the
		// organisation service, so the station add that follows is refused there.
		ouser.addOrganization(taken, "admin");
		add("Z" + sfx, "CZ" + sfx).andExpect(jsonPath("$.code").value("5000"));
		// The test requires that no station row survives when the organisation service refuses the
		// add.
		assertEquals(0, rows());
		// the name is free for the next try
		add("Z" + sfx, "CY" + sfx).andExpect(jsonPath("$.code").value("2000"));
	}

	@Test
	void updateRenamesTheOrganisation() throws Exception {
		String pkF = data(add("F" + sfx, "CF" + sfx), "$.data.crspEduPk");
		add("G" + sfx, "CG" + sfx);
		// Each update carries an empty SCOPECODE header; the new title and code must reach both
		// the station and its organisation.
		mvc.perform(put("/workbench/crspEdu").header("authService.SCOPECODE", "").param("crspEduPk", pkF)
				.param("crspEduTitle", "F2" + sfx).param("crspEduCode", "CF2" + sfx)).andExpect(jsonPath("$.code").value("2000"));
		String scope = data(mvc.perform(get("/workbench/crspEdu/" + pkF)).andExpect(jsonPath("$.data.crspEduTitle").value("F2" + sfx)),
				"$.data.scopeCode");
		assertEquals("F2" + sfx, orgs(scope).get(0).getOrganizationName());
		assertEquals("CF2" + sfx, orgs(scope).get(0).getOrganizationCode());
		// renaming to the name of another station is refused
		mvc.perform(put("/workbench/crspEdu").header("authService.SCOPECODE", "").param("crspEduPk", pkF)
				.param("crspEduTitle", "G" + sfx)).andExpect(jsonPath("$.message").value("\"G" + sfx + "\"名称已存在"));
		// The title is still the F2 one after the refused rename, so a refusal writes nothing.
		mvc.perform(get("/workbench/crspEdu/" + pkF)).andExpect(jsonPath("$.data.crspEduTitle").value("F2" + sfx));
	}

	@Test
	void deleteRemovesTheOrganisations() throws Exception {
		String pkH = data(add("H" + sfx, "CH" + sfx), "$.data.crspEduPk");
		String pkI = data(add("I" + sfx, "CI" + sfx), "$.data.crspEduPk");
		String scopeH = data(mvc.perform(get("/workbench/crspEdu/" + pkH)), "$.data.scopeCode");
		// Both keys travel as repeated ids parameters in one request.
		mvc.perform(delete("/workbench/crspEdu").header("authService.SCOPECODE", "").param("ids", pkH, pkI))
				.andExpect(jsonPath("$.code").value("2000"));
		// The organisation behind H is gone, and no station with this contact person is left in
		// the list.
		assertTrue(orgs(scopeH).isEmpty());
		mvc.perform(get("/workbench/crspEdu").param("searchContactPerson", "P" + sfx)).andExpect(jsonPath("$.count").value(0));
	}

	@Test
	void listNamesTheAdminsOfEachStation() throws Exception {
		// the stand-in seeds admin 孙丽 for 烟台函授站 and 周杰 for 青岛函授站
		jdbc.update("INSERT INTO gt_ea_crsp_edu (CRSP_EDU_PK, CRSP_EDU_TITLE, CONTACT_PERSON, CREATE_DATE) VALUES (?, '烟台函授站', ?, NOW()),"
				+ " (?, '青岛函授站', ?, NOW() - INTERVAL 1 DAY), (?, ?, ?, NOW() - INTERVAL 2 DAY)",
				"Y" + sfx, "P" + sfx, "Q" + sfx, "P" + sfx, "Z" + sfx, "Z" + sfx, "P" + sfx);
		// The three rows are inserted directly with create dates now, one day ago and two days
		// ago; the paging checks below expect them newest first.
		try {
			// With pageSize 2 the count is 3 but only two entries come back, and each of the two
			// named stations must carry its admin name.
			mvc.perform(get("/workbench/crspEdu").param("searchContactPerson", "P" + sfx).param("pageSize", "2"))
					.andExpect(jsonPath("$.count").value(3)).andExpect(jsonPath("$.data.length()").value(2))
					.andExpect(jsonPath("$.data[0].adminUsersName").value("孙丽"))
					.andExpect(jsonPath("$.data[1].adminUsersName").value("周杰"));
			// Page 2 holds only the oldest row, whose title matches no named station, so
			// adminUsersName is absent from its JSON.
			mvc.perform(get("/workbench/crspEdu").param("searchContactPerson", "P" + sfx).param("currentPage", "2").param("pageSize", "2"))
					.andExpect(jsonPath("$.data[0].crspEduTitle").value("Z" + sfx))
					.andExpect(jsonPath("$.data[0].adminUsersName").doesNotExist());
		} finally {
			// The hand-inserted rows are removed even when an assertion fails, since no API call
			// created them.
			jdbc.update("DELETE FROM gt_ea_crsp_edu WHERE CONTACT_PERSON = ?", "P" + sfx);
		}
	}
}
