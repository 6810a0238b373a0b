/*
 * Provides request helpers for catalog controller tests. The post, put, get and delete helpers all
 * go through send, which adds name/value parameters and the fixed user header, requires HTTP 200
 * and parses the body. No scope header is sent and every test acts as the same user, so tests keep
 * their data apart by putting uid() keys into names.
 */
package com.norvarix.ms.edu.msedu.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvarix.ms.MsEduTestBase;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Request helpers shared by the tests of the catalog controllers (major, department, term, ...).
 */
public abstract class CatalogTestSupport extends MsEduTestBase {

	protected static final String USER = "tester";

	@Autowired
	protected ObjectMapper om;

	/**
	 * Returns 10 hex characters cut from a random UUID, for use as a name key.
	 */
	protected static String uid() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
	}

	/** Sends the request with name/value parameters and returns the JSON answer. */
	protected JsonNode send(MockHttpServletRequestBuilder request, String... params) throws Exception {
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Requiring status 200 means refusals must also come back as 200, with their failure shown
		// only in the body's code.
		String body = mvc.perform(request.header("authService.USERID", USER)).andExpect(status().isOk()).andReturn()
				.getResponse().getContentAsString(StandardCharsets.UTF_8);
		return om.readTree(body);
	}

	protected JsonNode post(String path, String... params) throws Exception {
		return send(MockMvcRequestBuilders.post(path), params);
	}

	protected JsonNode put(String path, String... params) throws Exception {
		return send(MockMvcRequestBuilders.put(path), params);
	}

	protected JsonNode get(String path, String... params) throws Exception {
		return send(MockMvcRequestBuilders.get(path), params);
	}

	protected JsonNode delete(String path, String... ids) throws Exception {
		// Every id goes into one repeated "ids" parameter.
		return send(MockMvcRequestBuilders.delete(path).param("ids", ids));
	}

	/** The data of a successful answer. */
	protected static JsonNode ok(JsonNode json) {
		assertEquals("2000", json.path("code").asText(), json.toString());
		return json.path("data");
	}

	/** Asserts a refusal with the given message. */
	protected static void refused(JsonNode json, String message) {
		// Here a refusal must carry exactly code "5000", which is stricter than the check in
		// ClassTestSupport.
		assertEquals("5000", json.path("code").asText(), json.toString());
		assertEquals(message, json.path("message").asText());
	}
}
