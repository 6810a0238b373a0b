/*
 * Exercises the user endpoints under /workbench/user through the inherited request helpers. Each
 * test first creates users with the user helper. It then reads, updates, deletes or pages them and
 * checks the JSON data that comes back. Every later request builds its per-user URL from the id
 * returned by creation.
 */
package com.norvarix.ms.edu.msedu.newedu.user.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import org.junit.jupiter.api.Test;

class UserControllerTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/user";

	/**
	 * Takes name/value pairs in order and passes them to the inherited add with PATH and the key
	 * "userId". Its result is used as the new user's id.
	 */
	private String user(String... params) throws Exception {
		return add(PATH, "userId", params);
	}

	@Test
	void addAndGet() throws Exception {
		for (String name : new String[] { "张三", "李四" }) {
			// The ID-card value ends in four characters of a fresh uid, so each pass of the loop
			// sends a different number.
			String id = user("name", name, "gender", "1", "birthday", "1990-05-06 00:00:00", "jobDate", "2015-07-01",
					"idCard", "37060219900506" + uid().substring(0, 4));
			JsonNode user = data(PATH + "/" + id);
			assertEquals(name, user.path("name").asText());
			assertEquals(1, user.path("gender").asInt());
			// The birthday is sent with a space between date and time but comes back in ISO form
			// with a T separator. jobDate carries a date only and comes back exactly as sent.
			assertEquals("1990-05-06T00:00:00", user.path("birthday").asText());
			assertEquals("2015-07-01", user.path("jobDate").asText());
		}
	}

	@Test
	void updateById() throws Exception {
		for (String mobile : new String[] { "13800000001", "13800000002" }) {
			String id = user("name", "王五", "mobileNumber", "1");
			send(put(PATH), "userId", id, "mobileNumber", mobile);
			JsonNode user = data(PATH + "/" + id);
			assertEquals(mobile, user.path("mobileNumber").asText());
			assertEquals("王五", user.path("name").asText());
		}
	}

	@Test
	void updateWithoutIdIsRefused() throws Exception {
		String id = user("name", "赵六");
		// Sent through mvc directly rather than send, because this request must end in a 400
		// status. The read-back afterwards shows the refused request left the name unchanged.
		mvc.perform(put(PATH).param("name", "钱七")).andExpect(status().isBadRequest());
		assertEquals("赵六", data(PATH + "/" + id).path("name").asText());
	}

	@Test
	void deleteUsers() throws Exception {
		String a = user("name", "甲");
		String b = user("name", "乙");
		send(delete(PATH), "ids", a, "ids", b);
		// Each lookup of a deleted id must yield a JSON null node, so both ids from the one delete
		// call are gone.
		assertTrue(data(PATH + "/" + a).isNull() && data(PATH + "/" + b).isNull());
	}

	@Test
	void pagedList() throws Exception {
		user("name", "甲");
		user("name", "乙");
		JsonNode page = data(PATH, "current", "1", "size", "2");
		assertEquals(2, page.path("records").size());
		// The total is only required to be at least 2, since other rows may already be in the
		// table.
		assertTrue(page.path("total").asInt() >= 2);
	}
}
