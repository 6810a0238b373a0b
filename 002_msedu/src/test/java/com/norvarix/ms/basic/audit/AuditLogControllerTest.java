/*
 * Exercises the audit log endpoints through MockMvc: adding a log by hand, paging the list, and
 * checking what an @AuditApiMethod handler of AuditSampleController records. It also checks that
 * an unannotated handler leaves no log. The audited cases poll the list up to 100 times, 100 ms
 * apart, because the log appears some time after the request returns. Rows from earlier runs may
 * be present, so each test finds its own rows by random UUID names or a random user id.
 */
package com.norvarix.ms.basic.audit;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.norvarix.ms.MsEduTestBase;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AuditLogControllerTest extends MsEduTestBase {

	/**
	 * Posts a log built from name/value pairs, expects code 2000 and returns the new auditLogID.
	 * The pairs must be complete, or params[i + 1] runs past the array.
	 */
	private String add(String... params) throws Exception {
		// The authService.USERID header gives the acting user, which is stored as operateUserId.
		var request = post("/workbench/auditlog").header("authService.USERID", "u1");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(request).andExpect(jsonPath("$.code").value("2000")).andReturn().getResponse()
				.getContentAsString();
		return JsonPath.read(body, "$.data.auditLogID");
	}

	private String getJson(String url) throws Exception {
		return mvc.perform(get(url)).andExpect(jsonPath("$.code").value("2000")).andReturn().getResponse()
				.getContentAsString();
	}

	@Test
	void addSavesAndReadsBackAndNeverOverwritesByBoundId() throws Exception {
		// The operateUserId parameter is expected to be ignored: the stored value is u1, taken
		// from the header.
		String id = add("operateName", "first", "operateUserId", "spoofed", "moduleId", "m1");
		mvc.perform(get("/workbench/auditlog/" + id)).andExpect(jsonPath("$.data.operateName").value("first"))
				.andExpect(jsonPath("$.data.operateUserId").value("u1"));
		// Sending an existing auditLogID still inserts a new row with a new id and leaves the
		// first row's name and module untouched.
		String second = add("auditLogID", id, "operateName", "second");
		assertNotEquals(id, second);
		mvc.perform(get("/workbench/auditlog/" + id)).andExpect(jsonPath("$.data.operateName").value("first"))
				.andExpect(jsonPath("$.data.moduleId").value("m1"));
		mvc.perform(get("/workbench/auditlog/" + second)).andExpect(jsonPath("$.data.operateName").value("second"));
	}

	@Test
	void listPagesByPageSizeAndCurrentPage() throws Exception {
		for (int i = 0; i < 3; i++) {
			add("operateName", "page" + i);
		}
		// pageSize=-1 asks for every row, so the data size equals the total count.
		String all = getJson("/workbench/auditlog?pageSize=-1");
		int count = JsonPath.read(all, "$.count");
		assertTrue(count >= 3);
		assertEquals(count, ((List<?>) JsonPath.read(all, "$.data")).size());
		String first = getJson("/workbench/auditlog?pageSize=2&currentPage=1");
		assertEquals(2, ((List<?>) JsonPath.read(first, "$.data")).size());
		assertEquals(count, (int) JsonPath.read(first, "$.count"));
		// The last page is the count divided by 2, rounded up: with 7 rows, page (7+1)/2 = 4 holds
		// 1 row, and with 8 rows, page 4 holds 2.
		String last = getJson("/workbench/auditlog?pageSize=2&currentPage=" + (count + 1) / 2);
		assertEquals(count % 2 == 0 ? 2 : 1, ((List<?>) JsonPath.read(last, "$.data")).size());
		// Without pageSize, the list defaults to pages of 10.
		assertEquals(10, (int) JsonPath.read(getJson("/workbench/auditlog"), "$.pageSize"));
	}

	@Test
	void auditedRequestIsLoggedWithItsChangeAndOthersAreNot() throws Exception {
		String oldName = UUID.randomUUID().toString();
		String newName = UUID.randomUUID().toString();
		// Sent first, to the unannotated endpoint with the same parameters; it must leave no log.
		mvc.perform(post("/test/auditSample/plain").param("name", newName).param("oldName", oldName));
		mvc.perform(post("/test/auditSample").param("name", newName).param("oldName", oldName)
				.header("authService.USERID", "auditor"));
		// The expected compare text is the key, the old value, an arrow and the new value in
		// brackets, for example name:a -> [b].
		String compare = "name:" + oldName + " -> [" + newName + "]";
		// Polls for up to about 10 seconds, because the audited log is written after the request
		// completes.
		for (int i = 0; i < 100; i++) {
			List<Map<String, Object>> logs = JsonPath.read(getJson("/workbench/auditlog?pageSize=-1"),
					"$.data[?(@.moduleId == 'sample')]");
			for (Map<String, Object> log : logs) {
				String id = (String) log.get("auditLogID");
				String detail = getJson("/workbench/auditlog/detail/" + id);
				if (compare.equals(JsonPath.read(detail, "$.data.compareData"))) {
					assertEquals("name:" + oldName, JsonPath.read(detail, "$.data.beforeData"));
					assertEquals("name:[" + newName + "]", JsonPath.read(detail, "$.data.afterData"));
					mvc.perform(get("/workbench/auditlog/" + id))
							.andExpect(jsonPath("$.data.operateName").value("rename"))
							.andExpect(jsonPath("$.data.operateUserId").value("auditor"))
							.andExpect(jsonPath("$.data.requestUrl").value("/test/auditSample"))
							.andExpect(jsonPath("$.data.responseStatus").value(200));
					mvc.perform(get("/workbench/auditlog?pageSize=-1"))
							.andExpect(jsonPath("$.data[*].requestUrl", hasItem("/test/auditSample")));
					// Checked only after the audited log is found, so the earlier unaudited
					// request would have had time to be logged too.
					String plain = getJson("/workbench/auditlog?pageSize=-1");
					assertEquals(Collections.emptyList(),
							JsonPath.read(plain, "$.data[?(@.requestUrl == '/test/auditSample/plain')]"));
					return;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no audit log for the audited request");
	}

	@Test
	void auditWithoutAfterKeysIsStoredWithEmptyTexts() throws Exception {
		// A random user id marks this test's row among whatever the table already holds.
		String user = UUID.randomUUID().toString();
		mvc.perform(post("/test/auditSample/unchanged").param("name", "n").param("oldName", "o")
				.header("authService.USERID", user));
		for (int i = 0; i < 100; i++) {
			List<String> ids = JsonPath.read(getJson("/workbench/auditlog?pageSize=-1"),
					"$.data[?(@.operateUserId == '" + user + "')].auditLogID");
			if (!ids.isEmpty()) {
				String detail = getJson("/workbench/auditlog/detail/" + ids.get(0));
				// UnchangedMatcher returns an empty after map, yet the log is still stored, with
				// empty before and compare texts.
				assertEquals("", JsonPath.read(detail, "$.data.beforeData"));
				assertEquals("", JsonPath.read(detail, "$.data.compareData"));
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no audit log for the request without after keys");
	}
}
