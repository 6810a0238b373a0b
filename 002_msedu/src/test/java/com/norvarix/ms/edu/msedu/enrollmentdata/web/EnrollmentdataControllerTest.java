/*
 * Runs the workbench enrolment-data records through add, search, partial update and delete. The
 * year is built from uid(), so searches by year see only this test's two records, and add() also
 * checks that createUserId equals USER.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class EnrollmentdataControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/enrollmentdata";

	private String add(String year, String fileName) throws Exception {
		JsonNode data = ok(post(PATH, "year", year, "intro", "招生数据", "fileName", fileName, "attrID", "F1"));
		assertEquals(USER, data.path("createUserId").asText());
		return data.path("dataID").asText();
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String year = "Y" + uid();
		String a = add(year, "a-" + year + ".xls");
		String b = add(year, "b-" + year + ".xls");

		JsonNode list = ok(get(PATH, "searchYear", year));
		assertEquals(2, list.size());
		// Adding the fragment b- to the file-name search leaves only the second record.
		list = ok(get(PATH, "searchYear", year, "searchFileName", "b-"));
		assertEquals(1, list.size());
		assertEquals(b, list.get(0).path("dataID").asText());

		ok(put(PATH, "dataID", a, "intro", "修改后"));
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals("修改后", one.path("intro").asText());
		assertEquals("a-" + year + ".xls", one.path("fileName").asText());
		// A partial update leaves fileName as it was; state 1 marks a live record.
		assertEquals(1, one.path("state").asInt());

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchYear", year)).isEmpty());
		// Delete only marks records: each stays readable by ID with state 2 but drops out of the
		// year search.
		assertEquals(2, ok(get(PATH + "/" + a)).path("state").asInt());
	}
}
