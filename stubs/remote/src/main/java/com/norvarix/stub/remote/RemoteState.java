/*
 * Stands in for the data of the remote services (ms-course, ms-file, ms-ouser, the ms-basic
 * dictionaries and the classes service): in-memory state, seeded from seed.json with what the
 * program only reads.
 *
 * Seeded ids (for tests):
 * - courses (ms-course): NC001 高等数学, NC002 大学英语, NC003 计算机应用基础, NC004 管理学原理,
 *   NC005 中国近现代史纲要
 * - users (ms-ouser, teacher id = user id): teachers T001 王建国, T002 李晓梅, T003 陈志强;
 *   head teachers H001 刘红 (scopeCode 900001), H002 赵磊 (900002); admins A001 孙丽, A002 周杰
 * - admins (identityCode ADMIN): orgName 烟台函授站 -> A001, 青岛函授站 -> A002
 * - dictionaries (typeCode: code name): SCH_STATE: SCH_STATE_1 注册学籍, _2 休学, _3 复学, _4 退学,
 *   _5 毕业, _8 取消学籍; MAJOR_LEVEL: MAJOR_LEVEL_1 高起专, _2 专升本, _3 高起本;
 *   SCHOOL_LENGTH: SCHOOL_LENGTH_1 2.5年, _2 3年, _3 5年; LEARN_MODA: LEARN_MODA_1 函授, _2 业余,
 *   _3 脱产; POLITICAL: POLITICAL_1 中共党员, _2 共青团员, _3 群众; NATIONALITY: NATIONALITY_1 汉族,
 *   _2 回族, _3 满族, _4 蒙古族; EDUCATION: EDUCATION_1 高中, _2 专科, _3 本科; POSITION_CLASS:
 *   POSITION_CLASS_1 管理岗位, _2 专业技术岗位, _3 工勤技能岗位; BIS_COURSE_TYPE: COURSE_TYPE_1
 *   选修课程, COURSE_TYPE_2 必修课程
 * - training classes by user: S001 -> TC001 (state 1), TC002 (state 2); S002 -> TC003 (state 2);
 *   any other user has none
 */
package com.norvarix.stub.remote;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.stereotype.Component;

/**
 * The state of the stand-in. Tests in the same JVM can read it through the stand-in's context
 * (getBean(RemoteState.class)).
 */
@Component
public class RemoteState {

	/** courseID -> course */
	public final Map<String, Map<String, Object>> courses = new LinkedHashMap<>();
	public final List<Map<String, Object>> userCourses = new ArrayList<>();
	/** userId -> user */
	public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
	/** organizationId -> organization */
	public final Map<String, Map<String, Object>> organizations = new LinkedHashMap<>();
	public final List<Map<String, Object>> orgUsers = new ArrayList<>();
	/** {identityCode, orgName, userId} */
	public final List<Map<String, Object>> admins = new ArrayList<>();
	/** {typeCode, dictCode, dictName} */
	public final List<Map<String, Object>> dicts = new ArrayList<>();
	/** fileID -> bytes */
	public final Map<String, byte[]> files = new LinkedHashMap<>();
	/** userID -> training classes */
	public final Map<String, List<Map<String, Object>>> classesByUser = new LinkedHashMap<>();

	public RemoteState() throws IOException {
		try (InputStream in = RemoteState.class.getResourceAsStream("/seed.json")) {
			Seed seed = new ObjectMapper().readValue(in, Seed.class);
			seed.dicts.forEach((type, entries) -> entries.forEach((code, name) -> {
				Map<String, Object> dict = new LinkedHashMap<>();
				dict.put("typeCode", type);
				dict.put("dictCode", code);
				dict.put("dictName", name);
				dicts.add(dict);
			}));
			seed.courses.forEach(c -> courses.put((String) c.get("courseID"), c));
			seed.users.forEach(u -> users.put((String) u.get("userId"), u));
			admins.addAll(seed.admins);
			classesByUser.putAll(seed.classesByUser);
		}
	}

	static class Seed {
		public Map<String, LinkedHashMap<String, String>> dicts;
		public List<Map<String, Object>> courses;
		public List<Map<String, Object>> users;
		public List<Map<String, Object>> admins;
		public Map<String, List<Map<String, Object>>> classesByUser;
	}
}
