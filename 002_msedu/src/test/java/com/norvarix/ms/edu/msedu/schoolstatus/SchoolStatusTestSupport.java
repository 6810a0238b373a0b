/*
 * Supports the enrolment record tests in two ways. It sends requests with the gateway headers and
 * parses the answers as JSON. It also builds fixtures, either written straight to the database or
 * made through services. department, major and classInfo insert rows by JDBC keyed by a fresh uid;
 * station goes through CrspEduService, record stores a registered record through SchoolStatusDao,
 * and score adds a row to gt_ea_class_stu_info. Subclasses set scope before sending so that
 * requests act inside a station's scope. They read results back through column or their own
 * queries.
 */
package com.norvarix.ms.edu.msedu.schoolstatus;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvarix.ms.MsEduTestBase;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;
import com.norvarix.ms.edu.msedu.schoolstatus.dao.SchoolStatusDao;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.stub.remote.RemoteState;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Requests with the gateway headers, and fixtures (department, major, station, class, records,
 * scores) for the enrolment record tests.
 */
public abstract class SchoolStatusTestSupport extends MsEduTestBase {

	@Autowired
	protected JdbcTemplate jdbc;
	@Autowired
	protected ObjectMapper om;
	@Autowired
	protected CrspEduService crspEduService;
	@Autowired
	protected SchoolStatusDao schoolStatusDao;

	/** Scope sent in the authService.SCOPECODE header. */
	protected String scope = "";

	/**
	 * Ten hex characters of a random UUID. It serves both as a row id and as a suffix that keeps
	 * one test's names and numbers apart from another's.
	 */
	protected static String uid() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
	}

	protected static RemoteState remote() {
		// Looks up the RemoteState bean from REMOTE. The tests inspect its users, organizations
		// and orgUsers collections to see what the remote calls created.
		return REMOTE.getBean(RemoteState.class);
	}

	/** Sends the request with the gateway headers and name/value parameters; returns the JSON answer. */
	protected JsonNode send(MockHttpServletRequestBuilder request, String... params) throws Exception {
		// The user name header carries "admin" Base64-encoded, while the user id goes as plain
		// text. scope is read on each call, so a value set in a test's setup applies to every
		// later request.
		request.header("authService.USERID", "U-admin")
				.header("authService.USERNAME", Base64.getEncoder().encodeToString("admin".getBytes()))
				.header("authService.SCOPECODE", scope);
		// params are read as name/value pairs, and an odd count fails on params[i + 1]. Repeating
		// a name, as in "ids", a, "ids", b, adds each value to the same parameter.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Any status other than 200 fails the test here. Refusals are therefore checked through
		// the code and message inside the JSON, not through the status.
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		return om.readTree(body);
	}

	protected String department(String name) {
		String id = uid();
		jdbc.update("INSERT INTO gt_ea_department (DEPARTMENT_ID, DEPARTMENT_NAME, IS_ENABLE) VALUES (?,?,1)", id, name);
		return id;
	}

	/** A major of level 高起专, length 3年, form 函授. */
	protected String major(String departmentId, String code, String title) {
		String id = uid();
		// Level, length and form codes are fixed. The import test's sheet is built around these,
		// and it inserts a second major that differs only in SCHOOL_LENGTH.
		jdbc.update("INSERT INTO gt_ea_major (MAJOR_ID, DEPARTMENT_ID, MAJOR_CODE, MAJOR_TITLE, MAJOR_LEVEL, SCHOOL_LENGTH,"
				+ " TEACH_TYPE, IS_ENABLE, STATE, CREATE_DATE) VALUES (?,?,?,?,'MAJOR_LEVEL_1','SCHOOL_LENGTH_2','LEARN_MODA_1',1,2,NOW())",
				id, departmentId, code, title);
		return id;
	}

	/** A station made through its service, so it has an ms-ouser organisation and its scope. */
	protected CrspEdu station(String title) throws Exception {
		CrspEdu station = new CrspEdu();
		station.setCrspEduTitle(title);
		station.setCrspEduCode("C" + uid());
		station.setCreateUserId("U-admin");
		station.setCreateDate(new Date());
		station.setIsEnable(1);
		// Callers read getScopeCode and getCrspEduPk from the returned object after this call, so
		// addCrspEdu is expected to fill them in.
		crspEduService.addCrspEdu(station);
		return station;
	}

	protected String classInfo(String claNum) {
		String id = uid();
		// CLA_SIZE starts at '0'. The import test expects it to read "1" after one student joins
		// the class.
		jdbc.update("INSERT INTO gt_ea_class_info (CLASS_INFO_ID, CLA_NAME, CLA_NUM, CLA_SIZE, IS_ENABLE, CREATE_DATE)"
				+ " VALUES (?,?,?,'0',1,NOW())", id, "班" + claNum, claNum);
		return id;
	}

	/** A registered (SCH_STATE_1) record stored directly. */
	protected String record(String stuNum, String majorId, String departmentId, String crspEduPk, String classInfoId) {
		SchoolStatus status = new SchoolStatus();
		status.setStuNum(stuNum);
		status.setUsername("N" + stuNum);
		status.setMajorID(majorId);
		status.setDepartmentID(departmentId);
		status.setCrspEduPk(crspEduPk);
		status.setClassInfoID(classInfoId);
		status.setSchState("SCH_STATE_1");
		status.setIsEnable(1);
		status.setCreateDate(new Date());
		// Stored through the DAO instead of the add endpoint. The id is read from status after
		// addSchoolStatus, so the DAO is expected to set it.
		schoolStatusDao.addSchoolStatus(status);
		return status.getStuID();
	}

	/** A score row (class-student row) of the record. */
	protected void score(String stuId, String classInfoId, String termId, String eduCourseId, String hasPass) {
		// classInfoId, termId, eduCourseId and hasPass may each be null. Tests that only need a
		// score row to exist pass nulls.
		jdbc.update("INSERT INTO gt_ea_class_stu_info (CLASS_STU_INFO_ID, STU_ID, CLASS_INFO_ID, TERM_ID, EDU_COURSE_ID,"
				+ " HAS_PASS) VALUES (?,?,?,?,?,?)", uid(), stuId, classInfoId, termId, eduCourseId, hasPass);
	}

	protected String column(String column, String stuId) {
		// column is pasted into the SQL text, so callers may pass an expression such as
		// DATE_FORMAT(...) as well as a plain column name. Only stuId is bound as a parameter, and
		// queryForObject expects exactly one row.
		return jdbc.queryForObject("SELECT " + column + " FROM gt_ea_school_status WHERE STU_ID = ?", String.class, stuId);
	}
}
