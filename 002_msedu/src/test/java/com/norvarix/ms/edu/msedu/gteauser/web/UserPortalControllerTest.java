/*
 * Tests the portal and mobile endpoints a person uses for their own profile, with the caller
 * identified only by the USERID header. Before each test two people and three school-status
 * records are inserted directly; two records belong to me and one to other. The tests check that
 * updates reach only the caller's own rows, that profiles list the caller's records, and which
 * number userCenter reports for different callers.
 */
package com.norvarix.ms.edu.msedu.gteauser.web;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.norvarix.ms.MsEduTestBase;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** /portal/user and /mobile/user (UserMobileController inherits the endpoints). */
class UserPortalControllerTest extends MsEduTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	private final String sfx = UUID.randomUUID().toString().substring(0, 8);
	/**
	 * me and other differ only in their first letter, so both are unique to this instance.
	 */
	private final String me = "U" + sfx;
	private final String other = "V" + sfx;

	@BeforeEach
	void people() {
		jdbc.update("INSERT INTO gt_ea_user (USER_ID, NAME) VALUES (?, 'Me'), (?, 'Other')", me, other);
		// Records A and B belong to me and C belongs to other; the statusList lengths and photo
		// checks below depend on this split.
		jdbc.update("INSERT INTO gt_ea_school_status (STU_ID, USER_ID, STU_NUM, CREATE_DATE) VALUES (?, ?, '1', NOW()),"
				+ " (?, ?, '2', NOW()), (?, ?, '3', NOW())", "A" + sfx, me, "B" + sfx, me, "C" + sfx, other);
	}

	private String photo(String stuID) {
		// Reads the photo column straight from one status record; the value is null when it was
		// never set.
		return jdbc.queryForObject("SELECT CREDENTIALS_PHOTO FROM gt_ea_school_status WHERE STU_ID = ?", String.class, stuID);
	}

	@Test
	void putOwnProfileCopiesThePhotoToOwnRecords() throws Exception {
		// a userID sent as a parameter is overridden by the caller's own id
		mvc.perform(put("/portal/user").header("authService.USERID", me).param("userID", other).param("name", "Me2")
				.param("credentialsPhoto", "ph" + sfx)).andExpect(jsonPath("$.data.userID").value(me));
		// Only the caller's name changed; other keeps its name.
		assertEquals("Me2", jdbc.queryForObject("SELECT NAME FROM gt_ea_user WHERE USER_ID = ?", String.class, me));
		assertEquals("Other", jdbc.queryForObject("SELECT NAME FROM gt_ea_user WHERE USER_ID = ?", String.class, other));
		assertEquals("ph" + sfx, photo("A" + sfx));
		assertEquals("ph" + sfx, photo("B" + sfx));
		// The photo was copied onto both of me's status records but not onto other's record.
		assertNull(photo("C" + sfx));
	}

	@Test
	void getOwnProfileWithRecords() throws Exception {
		mvc.perform(get("/portal/user").header("authService.USERID", me)).andExpect(jsonPath("$.data.name").value("Me"))
				.andExpect(jsonPath("$.data.statusList.length()").value(2));
		// An unknown caller gets a null data field.
		mvc.perform(get("/portal/user").header("authService.USERID", "none" + sfx)).andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void userCenterTellsProfileAndTrainingClasses() throws Exception {
		// the stand-in seeds user S001 with one training class in state 1
		jdbc.update("DELETE FROM gt_ea_user WHERE USER_ID = 'S001'");
		// The asserted values fit flags: 0 for neither, 1 for the training class alone (S001 with
		// its profile row deleted), 2 for a profile alone (me), and 3 for both once S001 gets a
		// profile row below.
		mvc.perform(get("/portal/user/userCenter").header("authService.USERID", "none" + sfx)).andExpect(jsonPath("$.data").value(0));
		mvc.perform(get("/portal/user/userCenter").header("authService.USERID", "S001")).andExpect(jsonPath("$.data").value(1));
		mvc.perform(get("/portal/user/userCenter").header("authService.USERID", me)).andExpect(jsonPath("$.data").value(2));
		jdbc.update("INSERT INTO gt_ea_user (USER_ID, NAME) VALUES ('S001', 'S')");
		try {
			mvc.perform(get("/portal/user/userCenter").header("authService.USERID", "S001")).andExpect(jsonPath("$.data").value(3));
		} finally {
			// The profile row inserted for S001 is removed even when the assertion fails.
			jdbc.update("DELETE FROM gt_ea_user WHERE USER_ID = 'S001'");
		}
	}

	@Test
	void mobileServesTheSameEndpoints() throws Exception {
		// No userID parameter is sent; the caller's ID comes from the header, and the photo
		// reaches other's single record.
		mvc.perform(put("/mobile/user").header("authService.USERID", other).param("credentialsPhoto", "m" + sfx))
				.andExpect(jsonPath("$.code").value("2000"));
		assertEquals("m" + sfx, photo("C" + sfx));
		mvc.perform(get("/mobile/user").header("authService.USERID", other)).andExpect(jsonPath("$.data.statusList.length()").value(1));
		// other has a profile but no training class, so userCenter reports 2.
		mvc.perform(get("/mobile/user/userCenter").header("authService.USERID", other)).andExpect(jsonPath("$.data").value(2));
	}
}
