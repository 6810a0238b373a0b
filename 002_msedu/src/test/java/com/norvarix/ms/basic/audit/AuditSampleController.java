/*
 * Provides three POST endpoints for the audit tests: one audited with RenameMatcher, one audited
 * with UnchangedMatcher, and one with no audit annotation. Each returns "ok" and changes nothing
 * itself, so every audit text comes from the matchers and the request.
 */
package com.norvarix.ms.basic.audit;

import com.norvarix.ms.basic.audit.api.AuditMatcher;
import com.norvarix.ms.basic.audit.api.annotation.AuditApi;
import com.norvarix.ms.basic.audit.api.annotation.AuditApiMethod;

import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/** A caller's audited controller: renames something and reports the old name. */
@RestController
@AuditApi(code = "sample", name = "审计样例")
public class AuditSampleController {

	@PostMapping("/test/auditSample")
	@AuditApiMethod(name = "rename", matcher = RenameMatcher.class)
	public String rename() {
		return "ok";
	}

	@PostMapping("/test/auditSample/unchanged")
	@AuditApiMethod(name = "keep", matcher = UnchangedMatcher.class)
	public String keep() {
		return "ok";
	}

	@PostMapping("/test/auditSample/plain")
	public String plain() {
		return "ok";
	}

	/** Before: the old name sent by the caller; after: the request's current name. */
	public static class RenameMatcher implements AuditMatcher {

		@Override
		public String[] paramters() {
			// Names the request parameters whose values the matcher receives, with name first and
			// oldName second.
			return new String[] { "name", "oldName" };
		}

		@Override
		public Map<String, String> before(String[]... paramters) {
			// [1][0] is the first value of the second group, which the test expects to be oldName,
			// reported under the key name as beforeData name:<oldName>.
			return Collections.singletonMap("name", paramters[1][0]);
		}

		@Override
		public Map<String, String> after(HttpServletRequest request, String[]... paramters) {
			// Returns null for the after map, while the audit test still expects afterData to hold
			// the request's name in brackets.
			return null;
		}
	}

	/** Reports no changed value at all. */
	public static class UnchangedMatcher extends RenameMatcher {

		@Override
		public Map<String, String> after(HttpServletRequest request, String[]... paramters) {
			// Returns an empty map rather than null; the test expects such a log to be stored with
			// empty before and compare texts.
			return Collections.emptyMap();
		}
	}
}
