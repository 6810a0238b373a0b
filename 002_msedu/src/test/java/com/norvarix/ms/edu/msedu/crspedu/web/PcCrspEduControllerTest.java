/*
 * Checks the open portal and mobile station lists against three rows inserted straight into the
 * station table before each test. Both lists must return only the two stations without an invalid
 * date, newest first, whatever pageSize is sent.
 */
package com.norvarix.ms.edu.msedu.crspedu.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.norvarix.ms.MsEduTestBase;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** /portal/open/crspEdu and /mobile/crspEdu (AppCrspEduController inherits the endpoint). */
class PcCrspEduControllerTest extends MsEduTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	private final String sfx = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Each instance has its own suffix, so a search by this contact person sees only these three
	 * rows; the third row has INVALID_DATE set.
	 */
	@BeforeEach
	void stations() {
		// three stations of one contact person, the last one deleted
		jdbc.update("INSERT INTO gt_ea_crsp_edu (CRSP_EDU_PK, CRSP_EDU_TITLE, CONTACT_PERSON, CREATE_DATE, INVALID_DATE) VALUES"
				+ " (?, ?, ?, NOW(), NULL), (?, ?, ?, NOW() - INTERVAL 1 DAY, NULL), (?, ?, ?, NOW(), NOW())",
				"A" + sfx, "A" + sfx, "P" + sfx, "B" + sfx, "B" + sfx, "P" + sfx, "C" + sfx, "C" + sfx, "P" + sfx);
	}

	@Test
	void portalListsAllLiveStationsWhateverPageSizeIsSent() throws Exception {
		// pageSize 1 is sent, yet both live stations come back, with A (created now) ahead of B (a
		// day older).
		mvc.perform(get("/portal/open/crspEdu").param("searchContactPerson", "P" + sfx).param("pageSize", "1"))
				.andExpect(jsonPath("$.code").value("2000")).andExpect(jsonPath("$.data.length()").value(2))
				.andExpect(jsonPath("$.data[0].crspEduTitle").value("A" + sfx))
				.andExpect(jsonPath("$.data[1].crspEduTitle").value("B" + sfx));
	}

	@Test
	void mobileListsTheSame() throws Exception {
		// crspEduPk echoes the inserted CRSP_EDU_PK, here B plus the suffix.
		mvc.perform(get("/mobile/crspEdu").param("searchContactPerson", "P" + sfx))
				.andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[1].crspEduPk").value("B" + sfx));
	}
}
