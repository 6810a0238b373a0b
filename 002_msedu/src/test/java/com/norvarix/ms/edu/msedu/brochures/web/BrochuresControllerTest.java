/*
 * Runs the brochure endpoints through the CatalogTestSupport helpers. Two brochures sharing a
 * random key are added and listed, one is updated and then found by its new intro, and both are
 * deleted.
 */
package com.norvarix.ms.edu.msedu.brochures.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.core.CatalogTestSupport;

import org.junit.jupiter.api.Test;

class BrochuresControllerTest extends CatalogTestSupport {

	private static final String PATH = "/workbench/brochures";

	/**
	 * Also checks that the creator is the test's USER, then returns the brocjuresId of the new
	 * row.
	 */
	private String add(String year, String intro) throws Exception {
		JsonNode data = ok(post(PATH, "year", year, "intro", intro));
		assertEquals(USER, data.path("createUserId").asText());
		return data.path("brocjuresId").asText();
	}

	@Test
	void addGetListUpdateDelete() throws Exception {
		String key = uid();
		String a = add("2030", "简章 " + key + " 函授");
		String b = add("2031", "简章 " + key + " 业余");

		assertEquals(2, ok(get(PATH, "searchBrocjures", key)).size());

		ok(put(PATH, "brocjuresId", a, "intro", "简章 " + key + " 脱产"));
		JsonNode one = ok(get(PATH + "/" + a));
		// The year survives an update that sends only the intro.
		assertEquals("2030", one.path("year").asText());
		JsonNode list = ok(get(PATH, "searchBrocjures", key + " 脱产"));
		assertEquals(1, list.size());
		assertEquals(a, list.get(0).path("brocjuresId").asText());

		// Deletes both rows in one call, after which the key's search is empty.
		ok(delete(PATH, a, b));
		assertTrue(ok(get(PATH, "searchBrocjures", key)).isEmpty());
	}
}
