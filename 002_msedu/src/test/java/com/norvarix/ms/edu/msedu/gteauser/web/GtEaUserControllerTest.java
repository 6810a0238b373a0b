/*
 * Tests the workbench person endpoints through MockMvc and reads the person table directly where
 * the API cannot show a fact. A random eight-character suffix goes into every user ID, name and
 * mobile number, so the mobile-number search and rows() by name prefix see only this instance's
 * people. add() posts a person as caller admin and requires success.
 */
package com.norvarix.ms.edu.msedu.gteauser.web;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.norvarix.ms.MsEduTestBase;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class GtEaUserControllerTest extends MsEduTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	private final String sfx = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Every person gets the mobile number 139 plus the suffix, so a search by the suffix alone
	 * finds all of them.
	 */
	private void add(String userID, String name) throws Exception {
		mvc.perform(post("/workbench/gtEaUser").header("authService.USERID", "admin").param("userID", userID)
				.param("name", name).param("gender", "1").param("birthday", "1990-05-01").param("mobileNumber", "139" + sfx))
				.andExpect(jsonPath("$.code").value("2000"));
	}

	private int rows(String name) {
		// Counts names that start with the given text using LIKE, so rows("Dan" + sfx) counts both
		// people of that name.
		return jdbc.queryForObject("SELECT COUNT(*) FROM gt_ea_user WHERE NAME LIKE ?", Integer.class, name + "%");
	}

	@Test
	void addGetAndList() throws Exception {
		add("u1" + sfx, "Ann" + sfx);
		// An empty userID is sent, and the service answers with a generated ID.
		add("", "Bob" + sfx);
		mvc.perform(get("/workbench/gtEaUser/u1" + sfx)).andExpect(jsonPath("$.data.name").value("Ann" + sfx))
				.andExpect(jsonPath("$.data.gender").value(1)).andExpect(jsonPath("$.data.isEnable").value(1))
				.andExpect(jsonPath("$.data.createUser").value("admin"));
		// the person added without an id got a generated one
		String bobId = jdbc.queryForObject("SELECT USER_ID FROM gt_ea_user WHERE NAME = ?", String.class, "Bob" + sfx);
		// The generated ID is 32 characters long.
		assertEquals(32, bobId.length());
		// pageSize 1 caps the page at one entry, while count still reports both matches.
		mvc.perform(get("/workbench/gtEaUser").param("searchMobileNumber", sfx).param("pageSize", "1"))
				.andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data.length()").value(1));
		mvc.perform(get("/workbench/gtEaUser").param("searchName", "Bob" + sfx))
				.andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].userID").value(bobId));
	}

	@Test
	void updateWritesOnlyWhatIsSent() throws Exception {
		add("u2" + sfx, "Cid" + sfx);
		// Only userID and email are sent; the get that follows shows the name kept, so unsent
		// fields are not cleared.
		mvc.perform(put("/workbench/gtEaUser").param("userID", "u2" + sfx).param("email", "c@x.org"))
				.andExpect(jsonPath("$.data.email").value("c@x.org"));
		mvc.perform(get("/workbench/gtEaUser/u2" + sfx)).andExpect(jsonPath("$.data.email").value("c@x.org"))
				.andExpect(jsonPath("$.data.name").value("Cid" + sfx));
	}

	@Test
	void deleteRemovesEveryId() throws Exception {
		add("u3" + sfx, "Dan" + sfx);
		add("u4" + sfx, "Dan" + sfx);
		mvc.perform(delete("/workbench/gtEaUser").param("ids", "u3" + sfx, "u4" + sfx))
				.andExpect(jsonPath("$.code").value("2000"));
		assertEquals(0, rows("Dan" + sfx));
		// A missing person comes back with a null data field rather than an error.
		mvc.perform(get("/workbench/gtEaUser/u3" + sfx)).andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void addWithoutCallerIsRefused() throws Exception {
		// Without the USERID header the add is rejected as a bad request, and no row is written.
		mvc.perform(post("/workbench/gtEaUser").param("name", "Eve" + sfx)).andExpect(status().isBadRequest());
		assertEquals(0, rows("Eve" + sfx));
	}
}
