/*
 * Checks the school calendar endpoints: add, search by name, update and delete. It also checks
 * that a file name may not repeat across entries, on add as well as on update. Each test draws a
 * uid key and puts it in the calendar name and file names, so the name search sees only that
 * test's two entries.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class SchoolCalendarControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/schoolCalendar";

	private JsonNode add(String name, String fileName) throws Exception {
		return post(PATH, "schoolCalendarName", name, "fileName", fileName, "attrID", "F1", "fileSize", "100");
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String key = uid();
		String a = ok(add("校历" + key, "a" + key + ".pdf")).path("schoolCalendarID").asText();
		String b = ok(add("校历" + key, "b" + key + ".pdf")).path("schoolCalendarID").asText();

		assertEquals(2, ok(get(PATH, "searchSchoolCalendarName", key)).size());

		ok(put(PATH, "schoolCalendarID", a, "fileName", "a" + key + ".pdf", "intro", "上学期"));
		JsonNode one = ok(get(PATH + "/" + a));
		assertEquals("上学期", one.path("intro").asText());
		// The stored creator is expected to equal USER from the support class.
		assertEquals(USER, one.path("createUserId").asText());

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchSchoolCalendarName", key)).isEmpty());
	}

	@Test
	void fileNameMustBeUnique() throws Exception {
		String key = uid();
		String a = ok(add("校历" + key, "a" + key + ".pdf")).path("schoolCalendarID").asText();
		ok(add("校历" + key, "b" + key + ".pdf"));

		// Two requests are expected to be refused: adding a third entry with a's file name, and
		// renaming a to b's file name. Each refusal carries the duplicate-name message quoting
		// that file name.
		refused(add("校历" + key, "a" + key + ".pdf"), "\"a" + key + ".pdf\"名称已存在");
		refused(put(PATH, "schoolCalendarID", a, "fileName", "b" + key + ".pdf"), "\"b" + key + ".pdf\"名称已存在");

		// Two entries remain and a keeps its own file name, so neither refused request wrote
		// anything.
		assertEquals(2, ok(get(PATH, "searchSchoolCalendarName", key)).size());
		assertEquals("a" + key + ".pdf", ok(get(PATH + "/" + a)).path("fileName").asText());
	}
}
