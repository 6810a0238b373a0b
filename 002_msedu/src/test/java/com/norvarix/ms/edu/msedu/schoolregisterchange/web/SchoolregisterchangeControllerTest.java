/*
 * Tests the enrolment-change endpoints. These store an unusual type, date and remark on an
 * existing enrolment record, and the assertions read them back from the UNUSUAL_* columns of
 * gt_ea_school_status. Records come from the record fixture of SchoolStatusTestSupport with only a
 * number and a major. Requests go through send, which adds the gateway headers. A fresh suffix per
 * test keeps the numbers and the major id apart, so list counts filtered by that major see only
 * this test's records.
 */
package com.norvarix.ms.edu.msedu.schoolregisterchange.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.schoolstatus.SchoolStatusTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SchoolregisterchangeControllerTest extends SchoolStatusTestSupport {

	private static final String PATH = "/workbench/schoolregisterchange";
	private String sfx;
	private String majorId;

	@BeforeEach
	void fixtures() {
		// Runs before each test, so every test gets its own suffix and major id. The major id is
		// never inserted as a gt_ea_major row; it only serves as a shared value to filter by.
		sfx = uid();
		majorId = "MJ" + sfx;
	}

	private JsonNode change(String stuId, String type, String date, String remark) throws Exception {
		return send(post(PATH), "stuID", stuId, "unusualType", type, "unusualDate", date, "unusualRemark", remark);
	}

	@Test
	void addAndUpdateWriteTheChange() throws Exception {
		String a = record("A" + sfx, majorId, null, null, null);
		String b = record("B" + sfx, majorId, null, null, null);
		for (String id : new String[] { a, b }) {
			// Each record gets its own remark, so the column check shows the change landed on that
			// record and not on the other.
			assertEquals("2000", change(id, "休学", "2024-03-01", "病假" + id).path("code").asText());
			assertEquals("休学", column("UNUSUAL_TYPE", id));
			assertEquals("病假" + id, column("UNUSUAL_REMARK", id));
		}
		// The update names only stuID, type and date. It must replace a's type while b's row stays
		// as it was.
		JsonNode updated = send(put(PATH), "stuID", a, "unusualType", "复学", "unusualDate", "2024-09-01 08:30:00");
		assertEquals("复学", updated.path("data").path("unusualType").asText());
		assertEquals("复学", column("UNUSUAL_TYPE", a));
		// The date is sent with a time of day, and DATE_FORMAT reads the column back down to
		// seconds to show the time was kept.
		assertEquals("2024-09-01 08:30:00", column("DATE_FORMAT(UNUSUAL_DATE, '%Y-%m-%d %H:%i:%s')", a));
		assertEquals("休学", column("UNUSUAL_TYPE", b));
	}

	@Test
	void getOneWithRecordFields() throws Exception {
		String a = record("A" + sfx, majorId, null, null, null);
		change(a, "退学", "2024-03-01", "r");
		JsonNode data = send(get(PATH + "/" + a)).path("data");
		assertEquals("A" + sfx, data.path("stuNum").asText());
		assertEquals("退学", data.path("unusualType").asText());
		assertEquals("r", data.path("unusualRemark").asText());
		// state 1 and schState come from the record itself, which the fixture stored as
		// SCH_STATE_1. The change endpoint is expected to return the record's own fields alongside
		// the change.
		assertEquals(1, data.path("state").asInt());
		assertEquals("SCH_STATE_1", data.path("schState").asText());
	}

	@Test
	void listOnlyRecordsWithChangesInTheWindow() throws Exception {
		String a = record("A" + sfx, majorId, null, null, null);
		String b = record("B" + sfx, majorId, null, null, null);
		record("C" + sfx, majorId, null, null, null);
		change(a, "休学", "2024-03-01", "r");
		change(b, "退学", "2024-05-01", "r");
		// Three records share the major, but only the two with a change are counted. The window
		// from 2024-04-01 to 2024-06-01 keeps b (2024-05-01) and drops a (2024-03-01). The type
		// filter keeps only a.
		assertEquals(2, send(get(PATH), "searchMajorID", majorId).path("count").asInt());
		JsonNode late = send(get(PATH), "searchMajorID", majorId, "startTime", "2024-04-01", "endTime", "2024-06-01");
		assertEquals(1, late.path("count").asInt());
		assertEquals(b, late.path("data").path(0).path("stuID").asText());
		assertEquals(1, send(get(PATH), "searchMajorID", majorId, "searchUnusualType", "休学").path("count").asInt());
	}
}
