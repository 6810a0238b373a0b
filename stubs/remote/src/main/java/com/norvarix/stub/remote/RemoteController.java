/*
 * Stands in for the remote services the Feign clients call: ms-course, ms-file, ms-ouser, the
 * ms-basic dictionaries and the classes service. Each endpoint works on the in-memory RemoteState.
 */
package com.norvarix.stub.remote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.goldgov.kcloud.core.service.Query;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class RemoteController {

	/** The keys of ms-ouser's AdminModel, projected from a stored user. */
	private static final List<String> ADMIN_KEYS = Arrays.asList("userId", "name", "userName", "gender",
			"mobileNumber", "state", "scopeCode", "position", "positionClass", "professionalTitles", "divisionName",
			"roleName", "orgName", "manageScope", "scopeOrgIDs");

	private final RemoteState st;

	public RemoteController(RemoteState st) {
		this.st = st;
	}

	// ---- ms-course

	@GetMapping("/workbench/course")
	public synchronized JsonObject<List<Map<String, Object>>> listCourse(@RequestParam(required = false) String queryCourseName) {
		return new JsonSuccessObject<>(st.courses.values().stream()
				.filter(c -> queryCourseName == null || str(c.get("courseName")).contains(queryCourseName))
				.collect(Collectors.toList()));
	}

	@GetMapping({ "/workbench/course/{courseID}", "/workbench/course/" })
	public synchronized JsonObject<Map<String, Object>> getCourse(@PathVariable(required = false) String courseID) {
		return new JsonSuccessObject<>(courseID == null ? null : st.courses.get(courseID));
	}

	@GetMapping("/workbench/course/listCourseForFeign")
	public synchronized JsonQueryObject<Map<String, Object>> listCourseForFeign(HttpServletRequest req,
			@RequestParam(defaultValue = "-1") int pageSize, @RequestParam(defaultValue = "1") int currentPage) {
		List<Map<String, Object>> found = values(req, "queryCourseIDs").stream().distinct().map(st.courses::get)
				.filter(Objects::nonNull).collect(Collectors.toList());
		Query<Map<String, Object>> query = new Query<>();
		query.setPageSize(pageSize);
		query.setCurrentPage(currentPage);
		query.setCount(found.size());
		if (pageSize > 0) {
			int from = (int) Math.min((long) Math.max(currentPage - 1, 0) * pageSize, found.size());
			found = found.subList(from, Math.min(from + pageSize, found.size()));
		}
		query.setResultList(new ArrayList<>(found));
		return new JsonQueryObject<>(query);
	}

	@PostMapping("/workbench/usercourse/addUserList")
	public synchronized JsonObject<Object> addUserCourses(@RequestBody List<Map<String, Object>> list) {
		for (Map<String, Object> uc : list) {
			Map<String, Object> old = findUserCourse(uc.get("userID"), uc.get("courseID"));
			if (old != null) {
				uc.put("userCourseID", old.get("userCourseID"));
				st.userCourses.set(st.userCourses.indexOf(old), uc);
			} else {
				uc.put("userCourseID", newId());
				st.userCourses.add(uc);
			}
		}
		return new JsonSuccessObject<>();
	}

	@GetMapping("/workbench/usercourse")
	public synchronized JsonObject<List<Map<String, Object>>> listUserCourse(@RequestParam(required = false) String searchCourseID,
			@RequestParam(required = false) String searchUserID) {
		return new JsonSuccessObject<>(st.userCourses.stream()
				.filter(uc -> (searchCourseID == null || searchCourseID.equals(uc.get("courseID")))
						&& (searchUserID == null || searchUserID.equals(uc.get("userID"))))
				.collect(Collectors.toList()));
	}

	@PutMapping("/workbench/usercourse/feign")
	public synchronized JsonObject<Map<String, Object>> updateUserCourse(@RequestBody Map<String, Object> uc) {
		Map<String, Object> old = st.userCourses.stream().filter(o -> o.get("userCourseID") != null
				&& o.get("userCourseID").equals(uc.get("userCourseID"))).findFirst()
				.orElseGet(() -> findUserCourse(uc.get("userID"), uc.get("courseID")));
		if (old == null) {
			return new JsonErrorObject<>("学习记录不存在");
		}
		uc.put("userCourseID", old.get("userCourseID"));
		st.userCourses.set(st.userCourses.indexOf(old), uc);
		return new JsonSuccessObject<>(uc);
	}

	private Map<String, Object> findUserCourse(Object userID, Object courseID) {
		return st.userCourses.stream().filter(o -> Objects.equals(o.get("userID"), userID)
				&& Objects.equals(o.get("courseID"), courseID)).findFirst().orElse(null);
	}

	// ---- ms-ouser

	@PostMapping("/workbench/user/forRemote")
	public synchronized JsonObject<Map<String, Object>> addUser(@RequestBody Map<String, Object> user) {
		if (user.get("userName") != null
				&& st.users.values().stream().anyMatch(u -> user.get("userName").equals(u.get("userName")))) {
			return new JsonErrorObject<>("用户名" + user.get("userName") + "已存在");
		}
		user.put("userId", newId());
		st.users.put((String) user.get("userId"), user);
		return new JsonSuccessObject<>(user);
	}

	@PostMapping("/workbench/organization/feign")
	public synchronized JsonObject<Map<String, Object>> saveOrganization(@RequestBody Map<String, Object> org) {
		Map<String, Object> old = org.get("organizationId") == null ? null : st.organizations.get(org.get("organizationId"));
		if (old != null) {
			if (str(org.get("scopeCode")).isEmpty()) {
				org.put("scopeCode", old.get("scopeCode"));
			}
		} else {
			if (org.get("organizationCode") != null && st.organizations.values().stream()
					.anyMatch(o -> org.get("organizationCode").equals(o.get("organizationCode")))) {
				return new JsonErrorObject<>("organization code " + org.get("organizationCode") + " is taken");
			}
			Map<String, Object> parent = st.organizations.get(org.get("parentId"));
			String scopeCode;
			do {
				scopeCode = (parent == null ? "" : str(parent.get("scopeCode")))
						+ String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
			} while (!orgsByScopeCodes(Arrays.asList(scopeCode)).isEmpty());
			org.put("organizationId", newId());
			org.put("scopeCode", scopeCode);
		}
		st.organizations.put((String) org.get("organizationId"), org);
		return new JsonSuccessObject<>(org);
	}

	@GetMapping("/workbench/organization")
	public synchronized JsonObject<List<Map<String, Object>>> listOrganization(HttpServletRequest req) {
		return new JsonSuccessObject<>(orgsByScopeCodes(values(req, "searchScopeCodes")));
	}

	private List<Map<String, Object>> orgsByScopeCodes(List<String> scopeCodes) {
		return st.organizations.values().stream().filter(o -> scopeCodes.contains(o.get("scopeCode")))
				.collect(Collectors.toList());
	}

	@DeleteMapping("/workbench/organization")
	public synchronized JsonObject<Object> deleteOrganization(HttpServletRequest req) {
		values(req, "orgIds").forEach(st.organizations::remove);
		return new JsonSuccessObject<>();
	}

	@PostMapping("/workbench/orguser/feign")
	public synchronized JsonObject<Object> addOrgUser(@RequestBody Map<String, Object> orgUser) {
		st.orgUsers.add(orgUser);
		return new JsonSuccessObject<>();
	}

	@GetMapping("/workbench/user/listUserByExam")
	public synchronized JsonObject<List<Map<String, Object>>> listUserByIDs(HttpServletRequest req,
			@RequestParam(required = false) String searchName) {
		return new JsonSuccessObject<>(usersByIds(values(req, "searchUserIds"), searchName).stream()
				.map(this::adminModel).collect(Collectors.toList()));
	}

	@GetMapping("/workbench/user/teacher")
	public synchronized JsonObject<List<Map<String, Object>>> listTeacherByIDs(HttpServletRequest req,
			@RequestParam(required = false) String searchName) {
		return new JsonSuccessObject<>(usersByIds(values(req, "searchTeacherIDs"), searchName).stream().map(u -> {
			Map<String, Object> teacher = new LinkedHashMap<>();
			teacher.put("userId", u.get("userId"));
			teacher.put("name", u.get("name"));
			return teacher;
		}).collect(Collectors.toList()));
	}

	@GetMapping("/workbench/user/adminUser")
	public synchronized JsonObject<List<Map<String, Object>>> listAdmins(@RequestParam(required = false) String searchIdentityCode,
			@RequestParam(required = false) String searchOrgName) {
		return new JsonSuccessObject<>(st.admins.stream()
				.filter(a -> Objects.equals(a.get("identityCode"), searchIdentityCode)
						&& Objects.equals(a.get("orgName"), searchOrgName))
				.map(a -> st.users.get(a.get("userId"))).filter(Objects::nonNull).map(this::adminModel)
				.collect(Collectors.toList()));
	}

	/** Users of the given ids in id order, filtered on a part of the name when one is given. */
	private List<Map<String, Object>> usersByIds(List<String> ids, String searchName) {
		return ids.stream().distinct().map(st.users::get).filter(Objects::nonNull)
				.filter(u -> searchName == null || str(u.get("name")).contains(searchName)).collect(Collectors.toList());
	}

	/** A user as an AdminModel; scopeCode and orgName come from its organization when it is linked to one. */
	private Map<String, Object> adminModel(Map<String, Object> user) {
		Map<String, Object> model = new LinkedHashMap<>();
		ADMIN_KEYS.forEach(k -> model.put(k, user.get(k)));
		st.orgUsers.stream().filter(ou -> Objects.equals(ou.get("userId"), user.get("userId")))
				.map(ou -> st.organizations.get(ou.get("organizationId"))).filter(Objects::nonNull).findFirst()
				.ifPresent(org -> {
					model.put("scopeCode", org.get("scopeCode"));
					model.put("orgName", org.get("organizationName"));
				});
		return model;
	}

	// ---- ms-basic

	@GetMapping("/workbench/dicttype/findDict")
	public synchronized JsonObject<List<Map<String, Object>>> findDict(HttpServletRequest req) {
		List<String> typeCodes = values(req, "typeCodes");
		return new JsonSuccessObject<>(st.dicts.stream().filter(d -> typeCodes.contains(d.get("typeCode")))
				.collect(Collectors.toList()));
	}

	// ---- ms-file

	@PostMapping("/workbench/file")
	public synchronized JsonObject<Map<String, Object>> saveFile(@RequestPart("file") MultipartFile file) throws IOException {
		String fileID = newId();
		st.files.put(fileID, file.getBytes());
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("fileID", fileID);
		info.put("fileName", file.getOriginalFilename());
		return new JsonSuccessObject<>(info);
	}

	@GetMapping("/file/stream/{fileID}")
	public synchronized ResponseEntity<byte[]> loadFile(@PathVariable String fileID) {
		byte[] bytes = st.files.get(fileID);
		return bytes == null ? ResponseEntity.notFound().build()
				: ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(bytes);
	}

	// ---- classes

	@GetMapping("/workbench/trainingClass/listClassesByUserID")
	public synchronized JsonObject<List<Map<String, Object>>> listClassesByUserID(@RequestParam(required = false) Integer searchState,
			@RequestParam(required = false) String searchUserID) {
		return new JsonSuccessObject<>(st.classesByUser.getOrDefault(searchUserID, new ArrayList<>()).stream()
				.filter(c -> searchState == null || searchState.equals(c.get("state"))).collect(Collectors.toList()));
	}

	// ----

	/** All values of an array parameter: repeated or comma-joined, empty ones dropped. */
	private static List<String> values(HttpServletRequest req, String name) {
		String[] raw = req.getParameterValues(name);
		return raw == null ? new ArrayList<>()
				: Arrays.stream(raw).flatMap(v -> Arrays.stream(v.split(","))).filter(v -> !v.isEmpty())
						.collect(Collectors.toList());
	}

	private static String str(Object o) {
		return o == null ? "" : o.toString();
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
