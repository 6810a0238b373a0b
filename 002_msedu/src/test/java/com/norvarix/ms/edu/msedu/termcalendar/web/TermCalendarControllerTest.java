/*
 * Runs term calendars through add, search by name, update, get and delete under
 * /workbench/termCalendar. Ids are not taken from the add responses; each is read back by
 * searching the unique key plus its 上 or 下 suffix.
 */
package com.norvarix.ms.edu.msedu.termcalendar.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class TermCalendarControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/termCalendar";

	@Test
	void addGetListUpdateDelete() throws Exception {
		String key = uid();
		ok(post(PATH, "termCalendarName", "学期历" + key + "上", "fileName", "a.pdf", "attrID", "F1", "fileSize", "10"));
		ok(post(PATH, "termCalendarName", "学期历" + key + "下", "fileName", "b.pdf", "attrID", "F2", "fileSize", "20"));

		JsonNode list = ok(get(PATH, "searchTermCalendarName", key));
		assertEquals(2, list.size());
		list = ok(get(PATH, "searchTermCalendarName", key + "下"));
		assertEquals(1, list.size());
		String b = list.get(0).path("termCalendarID").asText();
		String a = ok(get(PATH, "searchTermCalendarName", key + "上")).get(0).path("termCalendarID").asText();

		// Only intro and fileSize are sent; the get then shows the new values and the creating
		// user.
		ok(put(PATH, "termCalendarID", b, "intro", "第二学期", "fileSize", "30"));
		JsonNode one = ok(get(PATH + "/" + b));
		assertEquals("第二学期", one.path("intro").asText());
		assertEquals(30, one.path("fileSize").asInt());
		assertEquals(USER, one.path("createUser").asText());

		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchTermCalendarName", key)).isEmpty());
		// Getting a deleted calendar still succeeds, but its termCalendarID reads as empty text.
		assertEquals("", ok(get(PATH + "/" + b)).path("termCalendarID").asText());
	}
}
