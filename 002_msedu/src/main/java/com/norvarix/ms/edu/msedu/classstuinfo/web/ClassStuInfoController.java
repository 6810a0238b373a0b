/*
 * Serves HTTP endpoints for student course score records: create, update, delete, publish and
 * lookup of single records, filtered lists, grouped views, Excel import and export, and Word score
 * sheets. Most handlers bind request parameters into a ClassStuInfoQuery or a similar query object
 * and pass it to the injected services, setting page size to -1 where every row is needed. The
 * grouped endpoints then bucket the flat result in a TreeMap so that groups come out sorted.
 * Export handlers build a map of template variables and hand it, with the HttpServletResponse, to
 * ExcelTempletExport or WordUtil, which write the file. Import reads an uploaded sheet, checks
 * every row against school status records, and then updates or inserts one score record per
 * student.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuExcelTemplate;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoGroup;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.classstuinfo.utils.ExcelTempletExport;
import com.norvarix.ms.edu.msedu.classstuinfo.web.model.ClassStuInfoModel;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;
import com.norvarix.ms.edu.msedu.feignclient.Dict;
import com.norvarix.ms.edu.msedu.feignclient.FeignListData;
import com.norvarix.ms.edu.msedu.feignclient.MsBasicFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.TeacherModel;
import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorService;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.utils.ImportXlsx;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;
import com.norvarix.ms.edu.msedu.teachingplan.utils.WordUtil;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import springfox.documentation.annotations.ApiIgnore;

/**
 * REST controller mounted under /workbench/classStuInfo. Its only fields are injected
 * collaborators, and no handler stores request data in them.
 */
@RestController
@RequestMapping("/workbench/classStuInfo")
@Api(value = "成绩查询")
public class ClassStuInfoController {

	@Autowired
	private ClassStuInfoService classStuInfoService;

	@Autowired
	private TermService termService;

	@Autowired
	private ClassInfoService classInfoService;

	@Autowired
	private MajorService majorService;

	@Autowired
	private CourseService courseService;

	@Autowired
	private StuPlanCourseService stuPlanCourseService;

	/**
	 * Remote client, used only by exportStu to turn teacher IDs into display names.
	 */
	@Autowired
	private OuserFeignClient ouserFeignClient;

	@Autowired
	private StuPlanService stuPlanService;

	@Autowired
	private SchoolStatusService schoolStatusService;

	/**
	 * Remote client, used only by listClassStuInfoByGroup to load the MAJOR_LEVEL dictionary.
	 */
	@Autowired
	private MsBasicFeignClient msBasicFeignClient;

	/**
	 * Used only by MakeWord2, to find the correspondence station records that match a class's
	 * scope code.
	 */
	@Autowired
	private CrspEduService crspEduService;

	/** 添加成绩查询 */
	@ApiOperation(value = "新增成绩查询")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "termType", value = "学期", paramType = "query"),
			@ApiImplicitParam(name = "courseID", value = "课程ID", paramType = "query"),
			@ApiImplicitParam(name = "classInfoID", value = "班级ID", paramType = "query"),
			@ApiImplicitParam(name = "userID", value = "学员ID", paramType = "query"),
			@ApiImplicitParam(name = "score", value = "成绩", paramType = "query"),
			@ApiImplicitParam(name = "publishState", value = "发布状态", paramType = "query") })
	@PostMapping
	public JsonObject<Object> addClassStuInfo(ClassStuInfo classStuInfo) {
		// The uniqueness test lives in the service's getOrOnly. The record is inserted only when
		// it returns true; otherwise nothing is written and the caller gets the error object.
		boolean flag = classStuInfoService.getOrOnly(classStuInfo);
		if (flag) {
			classStuInfoService.addClassStuInfo(classStuInfo);
			return JsonSuccessObject.SUCCESS;
		}
		return new JsonErrorObject("同一学号,学年,学期,班级,课程只能有一条数据");
	}

	/** 更新成绩查询 */
	@ApiOperation(value = "更新成绩查询")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "classStuInfoID", value = "成绩ID", paramType = "query"),
			@ApiImplicitParam(name = "termType", value = "学期", paramType = "query"),
			@ApiImplicitParam(name = "courseID", value = "课程ID", paramType = "query"),
			@ApiImplicitParam(name = "classInfoID", value = "班级ID", paramType = "query"),
			@ApiImplicitParam(name = "userID", value = "学员ID", paramType = "query"),
			@ApiImplicitParam(name = "score", value = "成绩", paramType = "query") })
	@PutMapping
	public JsonObject<Object> updateClassStuInfo(ClassStuInfo classStuInfo) {
		// Fields are bound from query parameters, and no existence or duplicate check happens
		// here, so the service call alone decides what changes.
		classStuInfoService.updateClassStuInfo(classStuInfo);
		return JsonSuccessObject.SUCCESS;
	}

	// 批量删除
	@ApiOperation(value = "批量删除成绩查询")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "ids", value = "成绩查询ID", paramType = "query", allowMultiple = true) })
	@DeleteMapping
	public JsonObject<Object> deleteClassStuInfo(String[] ids) {
		// The whole id array goes to the service in one call, and an empty or missing array is
		// passed through as is.
		classStuInfoService.deleteStateClassStuInfo(ids);
		return JsonSuccessObject.SUCCESS;
	}

	/** 根据成绩查询ID,更改成绩查询的发布状态 */
	@ApiOperation(value = "批量发布成绩查询")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "ids", value = "成绩查询ID", paramType = "query", allowMultiple = true),
			@ApiImplicitParam(name = "state", value = "发布状态", paramType = "query", allowMultiple = true) })
	@GetMapping(value = "/publish")
	public JsonObject<Object> postClassStuInfo(String[] ids, String state) {
		// Publishing is exposed as a GET. The ids and the single state value are forwarded
		// together, so every listed record gets the same state.
		classStuInfoService.alterStateClassStuInfo(ids, state);
		return JsonSuccessObject.SUCCESS;
	}

	// 单条查询
	/** 根据成绩查询ID查询成绩查询信息 */
	@ApiOperation(value = "根据成绩查询ID查询成绩查询信息")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "classStuInfoID", value = "成绩查询ID", paramType = "path") })
	@GetMapping("/{classStuInfoID}")
	public JsonObject<ClassStuInfo> getClassStuInfo(@PathVariable("classStuInfoID") String id) {
		// The service result is wrapped in a success response without a presence check.
		ClassStuInfo classStuInfo = classStuInfoService.getClassStuInfo(id);
		return new JsonSuccessObject<>(classStuInfo);
	}

	// 分页查询
	@GetMapping
	@ApiOperation("分页查询成绩查询信息")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchYear", value = "查询学年", paramType = "query"),
			@ApiImplicitParam(name = "searchTermType", value = "查询学期", paramType = "query"),
			@ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
			@ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
			@ApiImplicitParam(name = "searchScoreBegin", value = "开始成绩", paramType = "query"),
			@ApiImplicitParam(name = "searchScoreEnd", value = "结束成绩", paramType = "query"),
			@ApiImplicitParam(name = "searchUserID", value = "用户ID", paramType = "query") })
	public JsonQueryObject<ClassStuInfo> listClassStuInfo(@ApiIgnore ClassStuInfoQuery query,
			@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
		// The header scope code is copied into the query before listing, so the service receives
		// the caller's management scope along with the filters.
		query.setSearchScopeCode(scopeCode);
		List<ClassStuInfo> list = classStuInfoService.listClassStuInfo(query);
		// The same query object is returned with its result list attached, so filter and paging
		// fields echo back to the client.
		query.setResultList(list);
		return new JsonQueryObject<>(query);

	}

	/**
	 * 成绩管理分学期分页查询成绩
	 */
	@GetMapping("/scoreManage")
	@ApiOperation("成绩管理分学期分页查询成绩")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
			@ApiImplicitParam(name = "searchStuNum", value = "学号", paramType = "query"),
			@ApiImplicitParam(name = "searchTermID", value = "学期ID", paramType = "query"),
			@ApiImplicitParam(name = "searchClassInfoID", value = "班级ID", paramType = "query") })
	public JsonQueryObject<ClassStuInfoModel> listTermClassStuInfo(@ApiIgnore ClassStuInfoQuery query) {
		// Unlike listClassStuInfo, no scope header is applied here; only the bound filters reach
		// the service.
		List<ClassStuInfoModel> list = classStuInfoService.listTermClassStuInfo(query);
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}

	@GetMapping("/exportStuInfo")
	@ApiOperation("学习成绩导出")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchYear", value = "查询学年", paramType = "query"),
			@ApiImplicitParam(name = "searchTermType", value = "查询学期", paramType = "query"),
			@ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
			@ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
			@ApiImplicitParam(name = "searchScoreBegin", value = "开始成绩", paramType = "query"),
			@ApiImplicitParam(name = "searchScoreEnd", value = "结束成绩", paramType = "query"),
			@ApiImplicitParam(name = "searchUserID", value = "用户ID", paramType = "query") })
	public void exportStuInfo(@ApiIgnore ClassStuInfoQuery query, HttpServletResponse response) {
		// 设置不分页
		query.setPageSize(-1);
		// Rows come from getExportList rather than listClassStuInfo. exportStuInfo is applied to
		// them only when the list is non-empty, and the template is filled even when the list is
		// empty.
		List<ClassStuInfo> list = classStuInfoService.getExportList(query);
		if (!list.isEmpty()) {
			classStuInfoService.exportStuInfo(list);
		}
		try {
			// Template lookup, the sheet name and writing to the response all sit inside the try.
			// Any failure is printed and swallowed, so the client gets no error body, only
			// whatever was already written.
			ExcelTempletExport.downloadExcel("/static/workbench/classStuInfo.xlsx", list, "学生成绩", response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a score sheet for one class and one course, with grade-band counts, course hours and
	 * teacher names, through the classStu.xlsx template. The query must carry searchClassInfoID
	 * and at least one searchEduCourseIDs entry.
	 */
	@GetMapping("/exportStu")
	@ApiOperation("学习成绩导出")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
			@ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
			@ApiImplicitParam(name = "searchTermID", value = "学期ID", paramType = "query"),
			@ApiImplicitParam(name = "searchClassInfoID", value = "班级ID", paramType = "query"),
			@ApiImplicitParam(name = "searchEduCourseIDs", value = "学历课程ID", paramType = "query") })
	public void exportStu(@ApiIgnore ClassStuInfoQuery query, HttpServletResponse response) {
		// stuPlanID and termID are taken from the first returned record. They stay empty when
		// nothing matches, which skips the hours and teacher lookup further down.
		String stuPlanID = "";
		String termID = "";
		// num1 to num5 count course scores of 90 and up, 80 to below 90, 70 to below 80, 60 to
		// below 70, and below 60. num6 counts every row, and ratio1 to ratio6 hold the matching
		// percentages.
		Integer num1 = 0;
		Integer num2 = 0;
		Integer num3 = 0;
		Integer num4 = 0;
		Integer num5 = 0;
		Integer num6 = 0;
		Double ratio1 = 0.0;
		Double ratio2 = 0.0;
		Double ratio3 = 0.0;
		Double ratio4 = 0.0;
		Double ratio5 = 0.0;
		Double ratio6 = 0.0;
		Map<String, Object> map = new HashMap<>();
		// 设置不分页
		query.setPageSize(-1);
		List<ClassStuInfo> list = classStuInfoService.listClassStuInfo(query);
		if (!Objects.isNull(list) && !list.isEmpty()) {
			stuPlanID = list.get(0).getStuplanId();
			termID = list.get(0).getTermID();
		}
		for (int i = 0; i < list.size(); i++) {
			// Rows get 1-based sequence numbers in service order. Null scores are set to 0.0 on
			// the records themselves, so the exported list shows 0 instead of blanks and a null
			// course score falls in the below-60 band.
			list.get(i).setNoid(i + 1);
			if (list.get(i).getCourseScore() == null) {
				list.get(i).setCourseScore(0.0);
			}
			if (list.get(i).getExamScore() == null) {
				list.get(i).setExamScore(0.0);
			}
			if (list.get(i).getPeaceTimeScore() == null) {
				list.get(i).setPeaceTimeScore(0.0);
			}
			// Bands are tested from the top down, so each score lands in exactly one band. For
			// scores 95, 85, 55 and null, the null becomes 0.0, giving num1 = 1, num2 = 1, num5 =
			// 2 and num6 = 4.
			if (list.get(i).getCourseScore() >= 90) {
				num1++;
			} else if (list.get(i).getCourseScore() >= 80) {
				num2++;
			} else if (list.get(i).getCourseScore() >= 70) {
				num3++;
			} else if (list.get(i).getCourseScore() >= 60) {
				num4++;
			} else {
				num5++;
			}
			num6++;
		}
		// The guard avoids dividing by zero for an empty result, in which case all ratios stay
		// 0.0. In the example above, ratio1 = 1 * 100.0 / 4 = 25.0 and ratio5 = 50.0, and ratio6
		// is 100.0 whenever any row exists.
		if (num6 != 0) {
			ratio1 = num1 * 100.0 / num6;
			ratio2 = num2 * 100.0 / num6;
			ratio3 = num3 * 100.0 / num6;
			ratio4 = num4 * 100.0 / num6;
			ratio5 = num5 * 100.0 / num6;
			ratio6 = num6 * 100.0 / num6;
		}
		map.put("num1", num1);
		map.put("num2", num2);
		map.put("num3", num3);
		map.put("num4", num4);
		map.put("num5", num5);
		map.put("num6", num6);
		// The "#0.00" pattern prints exactly two decimals and at least one integer digit, so 25.0
		// becomes "25.00" and 0.0 becomes "0.00".
		map.put("ratio1", new DecimalFormat("#0.00").format(ratio1));
		map.put("ratio2", new DecimalFormat("#0.00").format(ratio2));
		map.put("ratio3", new DecimalFormat("#0.00").format(ratio3));
		map.put("ratio4", new DecimalFormat("#0.00").format(ratio4));
		map.put("ratio5", new DecimalFormat("#0.00").format(ratio5));
		map.put("ratio6", new DecimalFormat("#0.00").format(ratio6));
		// The class is fetched by the filter ID and dereferenced without a check; its name and its
		// major's title fill the sheet header.
		ClassInfo classInfo = classInfoService.getClassInfo(query.getSearchClassInfoID());
		map.put("list", list);
		// An explicit searchTermID wins. Only when it is absent does the first record's term
		// supply the term name.
		map.put("termName", termService
				.getTerm(Objects.isNull(query.getSearchTermID()) ? termID : query.getSearchTermID()).getTermName());
		map.put("className", classInfo.getClaName());
		map.put("majorName", majorService.getMajor(classInfo.getMajorID()).getMajorTitle());
		// Only the first entry of searchEduCourseIDs is used, for both the course name and the
		// hours, even if more IDs were sent.
		map.put("courseName", courseService.getCourse(query.getSearchEduCourseIDs()[0]).getCourseName());
		if (!Objects.isNull(stuPlanID) && !"".equals(stuPlanID)) {
			// 课程学时
			StuPlanCourseQuery stuPlanCourseQuery = new StuPlanCourseQuery<>();
			stuPlanCourseQuery.setSearchStuPlanID(stuPlanID);
			stuPlanCourseQuery.setSearchEduCourseID(query.getSearchEduCourseIDs()[0]);
			List<StuPlanCourse> stuPlanCourseList = stuPlanCourseService.listStuPlanCourse(stuPlanCourseQuery);
			if (!stuPlanCourseList.isEmpty()) {
				StuPlanCourse stuPlanCourse = stuPlanCourseList.get(0);
				if (stuPlanCourse.getPracticeHour() == null) {
					stuPlanCourse.setPracticeHour(0.0);
				}
				if (stuPlanCourse.getTeachHour() == null) {
					stuPlanCourse.setTeachHour(0.0);
				}
				map.put("sumHour", stuPlanCourse.getPracticeHour() + stuPlanCourse.getTeachHour());

				// 授课老师
				stuPlanCourseQuery = new StuPlanCourseQuery<>();
				stuPlanCourseQuery.setSearchStuPlanCourseID(stuPlanCourseList.get(0).getStuPlanCourseID());
				List<Map<String, String>> maps = stuPlanCourseService.listCourseTeacher(stuPlanCourseQuery);
				// 取出授课老师的账号
				List<String> teacherIDcollect = maps.stream().map(item -> item.get("teacherID"))
						.collect(Collectors.toList());
				// All teacher IDs go to the user service in a single call, with an empty string as
				// the second argument.
				FeignListData<TeacherModel> teacherModelFeignListData = ouserFeignClient
						.listTeacherByIDs(teacherIDcollect.toArray(new String[] {}), "");
				// Names are added only when the response code is "2000". Each name gets a trailing
				// space and the joined string is trimmed, so names A and B become "A B"; otherwise
				// teacherName stays unset.
				if ("2000".equals(teacherModelFeignListData.getCode())) {
					String s = teacherModelFeignListData.getData().stream().map(item -> item.getName() + " ")
							.collect(Collectors.joining()).trim();
					map.put("teacherName", s);
				}
			}

		}
		try {
			// As in exportStuInfo, failures while writing the file are only printed.
			ExcelTempletExport.downloadExcel1("/static/workbench/classStu.xlsx", map, "学生成绩", response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Imports daily, exam and course scores for one class, term and course from an uploaded xlsx.
	 * It checks the term's score deadline and the published study plan first, then matches every
	 * sheet row to a school status record. Scores are written only after all rows match.
	 */
	@PostMapping("/importStuInfo")
	@ApiOperation("学习成绩导入")
	public com.kcloud.core.web.result.JsonObject<Object> importStuInfo(String eduCourseID, String classID, String termID,
			@ApiParam(value = "用户导入文件", required = true) @RequestParam("file") MultipartFile file,
			@ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
		String stuPlanID = "";
		// Import is refused once the term's score end time lies in the past. A null end time
		// applies no deadline.
		Term term = termService.getTerm(termID);
		if (term.getScoreEndTime() != null && term.getScoreEndTime().before(new Date())) {
			return new com.kcloud.core.web.result.JsonErrorObject("当前学期成绩维护时间已过");
		}
		// Only a plan in the published state for this class and term is accepted, and when several
		// match, the first one returned is used. Its ID is set on every record this import
		// inserts.
		StuPlanQuery stuPlanQuery = new StuPlanQuery();
		stuPlanQuery.setSearchTermID(termID);
		stuPlanQuery.setSearchClassInfoID(classID);
		stuPlanQuery.setSearchState(StuPlan.STU_PLAN_PUBLISH + "");
		List<StuPlan> stuPlanList = stuPlanService.listStuPlan(stuPlanQuery);
		if (!stuPlanList.isEmpty()) {
			stuPlanID = stuPlanList.get(0).getStuPlanID();
		} else {
			return new com.kcloud.core.web.result.JsonErrorObject("该班级在当前学期没有学习计划");
		}
		try {
			// A read failure of the upload surfaces as IOException and maps to the parse-failure
			// message below.
			List<ClassStuExcelTemplate> list = ImportXlsx.readXlsx(file.getInputStream(), 6);
			// 查detail存在的人员信息
			Map<String, String> stuIDMap = new HashMap<>();
			// This pass covers every parsed row and returns on the first row with no match, so one
			// bad row stops the import before any score is written.
			for (ClassStuExcelTemplate classStuExcelTemplate : list) {
				SchoolStatusQuery schoolStatusQuery = new SchoolStatusQuery();
				schoolStatusQuery.setSearchStuNum(classStuExcelTemplate.getStuNum());

				schoolStatusQuery.setSearchClassInfoID(classID);
				schoolStatusQuery.setSearchName(classStuExcelTemplate.getName());
				List<SchoolStatus> schoolStatuses = schoolStatusService.listSchoolStatus(schoolStatusQuery);
				if (schoolStatuses.isEmpty()) {
					return new com.kcloud.core.web.result.JsonErrorObject("姓名：" + classStuExcelTemplate.getName() + "，学号："
							+ classStuExcelTemplate.getStuNum() + "在该班级下不存在");
				} else {
					stuIDMap.put(classStuExcelTemplate.getStuNum(), schoolStatuses.get(0).getStuID());
				}
			}
			// The write pass skips rows whose number or name is null or empty.
			for (ClassStuExcelTemplate classStuExcelTemplate : list) {
				if (classStuExcelTemplate.getStuNum() == null || "".equals(classStuExcelTemplate.getStuNum())) {
					continue;
				}
				if (classStuExcelTemplate.getName() == null || "".equals(classStuExcelTemplate.getName())) { continue; }

						// Existing records are looked up by term, student, class, plan and course.
						ClassStuInfoQuery classStuInfoQuery = new ClassStuInfoQuery<>();
				classStuInfoQuery.setSearchTermID(termID);
				classStuInfoQuery.setSearchStuID(stuIDMap.get(classStuExcelTemplate.getStuNum()));
				classStuInfoQuery.setSearchClassInfoID(classID);
				classStuInfoQuery.setSearchStuPlanID(stuPlanID);
				classStuInfoQuery.setSearchEduCourseIDs(new String[] { eduCourseID });
				List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(classStuInfoQuery);
				// Exactly one match is updated in place with the three scores from the sheet. Zero
				// matches, or more than one, lead to a new record, so rerunning an import updates
				// records that exist once instead of adding copies.
				if (stuInfoList.size() == 1) {
					for (ClassStuInfo classStuInfo : stuInfoList) {
						classStuInfo.setPeaceTimeScore(classStuExcelTemplate.getPeaceTimeScore());
						classStuInfo.setExamScore(classStuExcelTemplate.getExamScore());
						classStuInfo.setCourseScore(classStuExcelTemplate.getCourseScore());
						classStuInfoService.updateClassStuInfo(classStuInfo);
					}
				} else {
						ClassStuInfo classStuInfo = new ClassStuInfo();
						classStuInfo.setTermID(termID);
						classStuInfo.setClassInfoID(classID);
						classStuInfo.setEduCourseID(eduCourseID);
						classStuInfo.setStuplanId(stuPlanID);
						classStuInfo.setStuId(stuIDMap.get(classStuExcelTemplate.getStuNum()));
						classStuInfo.setPeaceTimeScore(classStuExcelTemplate.getPeaceTimeScore());
						classStuInfo.setExamScore(classStuExcelTemplate.getExamScore());
						classStuInfo.setCourseScore(classStuExcelTemplate.getCourseScore());
						classStuInfoService.addClassStuInfo(classStuInfo);
					}
				}
		} catch (IOException e) {
			e.printStackTrace();
			return new com.kcloud.core.web.result.JsonErrorObject("导入文件解析失败");
		} catch (Exception e) {
			e.printStackTrace();
			return new com.kcloud.core.web.result.JsonErrorObject(e.getMessage());
		}
		return new com.kcloud.core.web.result.JsonSuccessObject("导入成功");
	}

	// 成绩管理
	@GetMapping("/getClassStuInfoList")
	@ApiOperation("学习成绩管理分页查询")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
			@ApiImplicitParam(name = "searchGrade", value = "查询年级", paramType = "query"),
			@ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
			@ApiImplicitParam(name = "searchMajorName", value = "专业名称", paramType = "query"),
			@ApiImplicitParam(name = "searchStuNum", value = "查询学号", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query") })
	public JsonQueryObject<ClassStuInfoGroup> listClassStuInfoByGroup(
			@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode,
			@ApiIgnore ClassStuInfoQuery<ClassStuInfoGroup> query) {
		// MAJOR_LEVEL dictionary entries are turned into a code-to-name map. Collectors.toMap
		// throws IllegalStateException if two entries share a code.
		List<Dict> dicts = msBasicFeignClient.listDict(new String[] { "MAJOR_LEVEL" }).getData();
		Map dictMap = dicts.stream().collect(Collectors.toMap(Dict::getDictCode, Dict::getDictName));
		List<ClassStuInfoGroup> groups = new ArrayList<>();
		// All rows within the header scope are fetched unpaged and grouped in memory, so the
		// query's page fields do not limit the groups returned.
		query.setPageSize(-1);
		query.setSearchScopeCode(scopeCode);
		List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(query);
		// The comparator defines both grouping and order. Groups sort by class name, then major
		// name, then term name, then course name, but count as one group only when the class,
		// major, term and course IDs all match. A key with any of these eight fields null compares
		// as greater, so it never matches an existing key and its record forms a group of its own.
		Map<ClassStuInfoGroup, List<ClassStuInfo>> res = new TreeMap<>(new Comparator<ClassStuInfoGroup>() {
			@Override
			public int compare(ClassStuInfoGroup o1, ClassStuInfoGroup o2) {
				if (o1 == null) {
					return 1;
				}
				if (o2 == null) {
					return -1;
				}
				if (o1.getTermName() == null || o1.getTermID() == null || o1.getClassName() == null
						|| o1.getClassID() == null || o1.getMajorName() == null || o1.getMajorID() == null
						|| o1.getCourseName() == null || o1.getEduCourseID() == null || o2.getTermName() == null
						|| o2.getTermID() == null || o2.getClassName() == null || o2.getClassID() == null
						|| o2.getMajorName() == null || o2.getMajorID() == null || o2.getCourseName() == null
						|| o2.getEduCourseID() == null) {
					return 1;
				} else {
					if (o1.getClassID().equals(o2.getClassID())) {
						if (o1.getMajorID().equals(o2.getMajorID())) {
							if (o1.getTermID().equals(o2.getTermID())) { // 学期ID 相同, 按课程名字排序
								if (o1.getEduCourseID().equals(o2.getEduCourseID())) {
									return 0;
								} else {
									return o1.getCourseName().compareTo(o2.getCourseName());
								}
							} else { // 学期ID 不同, 按学期名称排序

								return o1.getTermName().compareTo(o2.getTermName());
							}
						} else {// 专业ID 不同,
							return o1.getMajorName().compareTo(o2.getMajorName());
						}
					} else {// 班级ID 不同
						return o1.getClassName().compareTo(o2.getClassName());
					}
				}
			}
		});
		for (ClassStuInfo classStuInfo : stuInfoList) {
			ClassStuInfoGroup classStuInfoGroup = new ClassStuInfoGroup(classStuInfo.getGrade(),
					classStuInfo.getMajorLevel(), classStuInfo.getDepartmentName(), classStuInfo.getDepartmentID(),
					classStuInfo.getMajorTitle(), classStuInfo.getMajorID(), classStuInfo.getTermName(),
					classStuInfo.getTermID(), classStuInfo.getClassInfoID(), classStuInfo.getClsName(),
					classStuInfo.getEduCourseID(), classStuInfo.getCourseName());
			// When a major level code is present, the record gets its dictionary name. The group's
			// schoolLevel is replaced by the dictionary name looked up from its current value.
			if (classStuInfo.getMajorLevel() != null) {
				classStuInfo.setMajorLevelName((String) dictMap.get(classStuInfo.getMajorLevel()));
				classStuInfoGroup.setSchoolLevel((String) dictMap.get(classStuInfoGroup.getSchoolLevel()));
			}

			// The first record for a key creates its list, and later records with an equal key are
			// appended to it. TreeMap keeps the key object from the first record.
			if (res.get(classStuInfoGroup) == null) {
				res.put(classStuInfoGroup, new ArrayList<ClassStuInfo>() {
					{
						add(classStuInfo);
					}
				});
			} else {
				List<ClassStuInfo> stuInfoList1 = res.get(classStuInfoGroup);
				stuInfoList1.add(classStuInfo);
				res.put(classStuInfoGroup, stuInfoList1);
			}
		}
		// TreeMap iteration yields keys in comparator order, so groups reach the response already
		// sorted, each carrying its records as children.
		for (ClassStuInfoGroup key : res.keySet()) {
			key.setChildren(res.get(key));
			groups.add(key);
		}
		query.setResultList(groups);
		return new JsonQueryObject<>(query);
	}

	/**
	 * 按课程名称分组查询成绩
	 */
	@GetMapping("/getClassTermInfo")
	@ApiOperation("分页查询成绩查询信息")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchYear", value = "查询学年", paramType = "query"),
			@ApiImplicitParam(name = "searchTermType", value = "查询学期", paramType = "query"),
			@ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
			@ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
			@ApiImplicitParam(name = "searchScoreBegin", value = "开始成绩", paramType = "query"),
			@ApiImplicitParam(name = "searchScoreEnd", value = "结束成绩", paramType = "query"),
			@ApiImplicitParam(name = "searchUserID", value = "用户ID", paramType = "query") })
	public JsonQueryObject<ClassStuInfoGroup> listClassStuInfo(
			@ApiIgnore ClassStuInfoQuery<ClassStuInfoGroup> query) {
		// Without both a term ID and a class ID, the endpoint returns an empty group list and
		// skips the service query.
		List<ClassStuInfoGroup> groups = new ArrayList<>();
		if(Objects.isNull(query.getSearchTermID())||Objects.isNull(query.getSearchClassInfoID())) {
			query.setResultList(groups);
			return new JsonQueryObject<>(query);
		}
		query.setPageSize(-1);
		List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(query);
		// Groups are keyed by course name in natural String order. Null names are first replaced
		// by "" on the records, so they form one group that sorts first.
		Map<String, List<ClassStuInfo>> res = new TreeMap<>(String::compareTo);
		for (ClassStuInfo classStuInfo : stuInfoList) {
			classStuInfo.setCourseName(classStuInfo.getCourseName() == null ? "" : classStuInfo.getCourseName());
			if (res.get(classStuInfo.getCourseName()) == null) {
				res.put(classStuInfo.getCourseName(), new ArrayList<ClassStuInfo>() {
					{
						add(classStuInfo);
					}
				});
			} else {
				List<ClassStuInfo> stuInfoList1 = res.get(classStuInfo.getCourseName());
				stuInfoList1.add(classStuInfo);
				res.put(classStuInfo.getCourseName(), stuInfoList1);
			}
		}
		for (String key : res.keySet()) {
			// Each group is built from the course name and its records, kept in service order.
			groups.add(new ClassStuInfoGroup(key, res.get(key)));
		}
		query.setResultList(groups);
		return new JsonQueryObject<>(query);
	}

	@ApiOperation(value = "根据用户ID生成用户的成绩单")
	@ApiImplicitParams(value = {})
	@GetMapping("/exportClassUserGrade/{stuID}")
	public JsonObject<String> MakeWord(@PathVariable("stuID") String stuID, HttpServletResponse response) {
		// Builds a Word transcript for one student: all of their score records, numbered by study
		// plan, laid out as 22 two-column lines.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(stuID);
		String classID = schoolStatus.getClassInfoID();
		Major major = majorService.getMajor(schoolStatus.getMajorID());
		Map<String, Object> dataMap = new HashMap<>();
		ClassStuInfoQuery classStuInfoQuery = new ClassStuInfoQuery<>();
		classStuInfoQuery.setPageSize(-1);
		classStuInfoQuery.setSearchStuID(stuID);
		// Every score record of the student feeds the transcript, whatever its class or term. With
		// none, the handler returns an error and writes no file.
		List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(classStuInfoQuery);
		if (stuInfoList.isEmpty()) {
			return new JsonErrorObject("当前学生没有成绩");
		} else {
			StuPlanQuery stuPlanQuery = new StuPlanQuery();
			stuPlanQuery.setSearchClassInfoID(classID);
			stuPlanQuery.setPageSize(-1);
			// Plans for the student's class are fetched twice, the second time with the enable
			// flag set to Constants.IS_ENABLE_N, and the two lists are joined. A plan's number
			// depends on its position in this combined list.
			List<StuPlan> stuPlanList = stuPlanService.listStuPlan(stuPlanQuery);
			stuPlanQuery.setSearchIsEnable(Constants.IS_ENABLE_N);
			List<StuPlan> stuPlanList2 = stuPlanService.listStuPlan(stuPlanQuery);
			stuPlanList.addAll(stuPlanList2);
			Map<String, Integer> planNum = new HashMap<>();
			// Plans are numbered from the end: with three plans, the first listed gets 3 and the
			// last gets 1. A plan ID that appears in both lists keeps the number from its later
			// position.
			for (int i = 0; i < stuPlanList.size(); i++) {
				String stuPlanID = stuPlanList.get(i).getStuPlanID();
				planNum.put(stuPlanID, stuPlanList.size() - i);
			}
			List<Map> temp = new ArrayList<>();
			for (ClassStuInfo classStuInfo : stuInfoList) {
				Course course = courseService.getCourse(classStuInfo.getEduCourseID());
				// Each record becomes one row map. xueqi is the plan number, or "" when the
				// record's plan is not among the class's plans, and the keys ending in 2 start
				// blank for the right-hand column.
				Map<String, Object> r = new HashMap<String, Object>() {
					{
						put("xueqi", planNum.get(classStuInfo.getStuplanId()) == null ? ""
								: planNum.get(classStuInfo.getStuplanId()));
						put("courseName", course.getCourseName() == null ? "" : course.getCourseName());
						put("grade", classStuInfo.getCourseScore() == null ? "" : classStuInfo.getCourseScore());
						put("xueqi2", "");
						put("courseName2", "");
						put("learnHour2", "");
						put("grade2", "");
					}
				};
				StuPlanCourseQuery stuPlanCourseQuery = new StuPlanCourseQuery<>();
				stuPlanCourseQuery.setPageSize(-1);
				stuPlanCourseQuery.setSearchEduCourseID(classStuInfo.getEduCourseID());
				stuPlanCourseQuery.setSearchStuPlanID(classStuInfo.getStuplanId());
				// Learning hours are the teaching plus practice hours of the first matching
				// plan-course row, with nulls counted as 0.0. With no matching row the value is
				// 0.0.
				List<StuPlanCourse> stuPlanCourseList = stuPlanCourseService.listStuPlanCourse(stuPlanCourseQuery);
				Double sumHour = 0.0;
				if (!stuPlanCourseList.isEmpty()) {
					Double th = stuPlanCourseList.get(0).getTeachHour();
					Double ph = stuPlanCourseList.get(0).getPracticeHour();
					sumHour = (th == null ? 0.0d : th) + (ph == null ? 0.0d : ph);
				}
				r.put("learnHour", sumHour);
				temp.add(r);
			}
			// 根据学期排序
			temp.sort(new Comparator<Map>() {
				@Override
				public int compare(Map o1, Map o2) {
					// Rows with a null or blank plan number sort before numbered ones, and two
					// such rows compare equal. Numbered rows sort ascending by subtracting their
					// Integer values.
					if (o1.get("xueqi") == null || o2.get("xueqi") == null || "".equals(o1.get("xueqi"))
							|| "".equals(o2.get("xueqi"))) {
						if (o1.get("xueqi") == null || "".equals(o1.get("xueqi"))) {
							return o2.get("xueqi") == null || "".equals(o2.get("xueqi")) ? 0 : -1;
						}
						return 1;// 空的排前面
					}
					return (int) o1.get("xueqi") - (int) o2.get("xueqi");
				}
			});
			dataMap.put("list", temp);
			List<Map> res = new ArrayList<>();
			if (temp.size() > 22) {
				for (int i = 0; i < 22; i++) {
					Map m1 = temp.get(i);
					if (22 + i < temp.size()) {
						Map m2 = temp.get(22 + i);
						m1.put("xueqi2", m2.get("xueqi") == null ? "" : m2.get("xueqi"));
						m1.put("courseName2", m2.get("courseName") == null ? "" : m2.get("courseName"));
						m1.put("learnHour2", m2.get("learnHour") == null ? "" : m2.get("learnHour"));
						m1.put("grade2", m2.get("grade") == null ? "" : m2.get("grade"));
					}
					res.add(m1);
				}
				dataMap.put("list", res);
			} else if (temp.size() < 22) { // 空数据行
				Map<String, Object> r = new HashMap<String, Object>() {
					{
						put("xueqi", "");
						put("courseName", "");
						put("learnHour", "");
						put("grade", "");
						put("xueqi2", "");
						put("courseName2", "");
						put("learnHour2", "");
						put("grade2", "");
					}
				};
				while (temp.size() < 22) {
					temp.add(r);
				}
				dataMap.put("list", temp);
			}
			// Header fields come from the school status and the major, and three header values are
			// always blank.
			dataMap.put("stuNum", schoolStatus.getStuNum());
			dataMap.put("name", schoolStatus.getUsername());
			dataMap.put("majorName", major.getMajorTitle());
			dataMap.put("timu", "");
			dataMap.put("teacherName", "");
			dataMap.put("bishechengji", "");
			dataMap.put("createDate", sdf.format(new Date()));
			// WordUtil writes the document to the response before the success object is returned.
			WordUtil.doWord("ClassStuByUser.ftl", dataMap, "成绩单", response);
			return new JsonSuccessObject("导出成功");
		}
	}

	@ApiOperation(value = "根据用户ID生成用户的成绩单")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "eduCourseID", value = "学历课程ID", paramType = "query"),
			@ApiImplicitParam(name = "classID", value = "班级ID", paramType = "query"),
			@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "query") })
	@GetMapping("/exportCourseUserGrade")
	public JsonObject<String> MakeWord2(@RequestParam String eduCourseID, @RequestParam String classID,
			@RequestParam String termID, HttpServletResponse response) {

		// Builds a Word score sheet for all students of one class, course and term. It checks in
		// turn for the class's station, the course, the term, a published plan and the plan
		// course, and the first failed check returns its error with nothing written.
		ClassInfo classInfo = classInfoService.getClassInfo(classID);// 获取classInfo
		String crspCode = classInfo.getScopeCode();// 通过班级获取scopeCode,查询对应函授站
		CrspEduQuery query = new CrspEduQuery();
		query.setSearchScopeCode(crspCode);
		// Stations are matched by the class's scope code, and the first one found supplies the
		// sheet's station title.
		List<CrspEdu> crspEduList = crspEduService.listCrspEdu(query);// 通过班级信息获取函授站信息
		// 验证函授站是否存在
		if (crspEduList.isEmpty()) {
			return new JsonErrorObject("该班级的函授站不存在或已删除");
		}
		// 验证学历课程是否存在
		Course course = courseService.getCourse(eduCourseID);
		if (course == null) {
			return new JsonErrorObject("学历课程不存在");
		}
		Term term = termService.getTerm(termID);
		if (term == null) {
			return new JsonErrorObject("学期不存在");
		}
		StuPlanQuery stuPlanQuery = new StuPlanQuery();
		stuPlanQuery.setSearchClassInfoID(classID);
		stuPlanQuery.setSearchTermID(termID);
		stuPlanQuery.setSearchState(StuPlan.STU_PLAN_PUBLISH + "");
		List<StuPlan> stuPlanList = stuPlanService.listStuPlan(stuPlanQuery);
		if (stuPlanList.isEmpty()) {
			return new JsonErrorObject("该学期的班级下没有已发布的教学执行计划");
		}
		StuPlanCourseQuery stuPlanCourseQuery = new StuPlanCourseQuery<>();
		stuPlanCourseQuery.setPageSize(-1);
		// Only the first published plan is searched for the course.
		stuPlanCourseQuery.setSearchStuPlanID(stuPlanList.get(0).getStuPlanID());
		stuPlanCourseQuery.setSearchEduCourseID(eduCourseID);
		List<StuPlanCourse> stuPlanCourseList = stuPlanCourseService.listStuPlanCourse(stuPlanCourseQuery);
		if (stuPlanCourseList.isEmpty()) {
			return new JsonErrorObject("教学执行计划下没有该课程");
		}

		Map<String, Object> dataMap = new HashMap<>();
		dataMap.put("crspName", crspEduList.get(0).getCrspEduTitle() == null ? "" : crspEduList.get(0).getCrspEduTitle());
		dataMap.put("className", classInfo.getClaName() == null ? "" : classInfo.getClaName());
		dataMap.put("courseName", course.getCourseName() == null ? "" : course.getCourseName());
		dataMap.put("termName", term.getTermName() == null ? "" : term.getTermName());
		// Daily and final score percentages come from the first plan-course row, with null shown
		// as blank.
		dataMap.put("pingshi", stuPlanCourseList.get(0).getDailyScorePercent() == null ? ""
				: stuPlanCourseList.get(0).getDailyScorePercent());
		dataMap.put("qimo", stuPlanCourseList.get(0).getFinalScorePercent() == null ? ""
				: stuPlanCourseList.get(0).getFinalScorePercent());
		List<Map> list = new ArrayList<>();
		ClassStuInfoQuery classStuInfoQuery = new ClassStuInfoQuery<>();
		classStuInfoQuery.setSearchClassInfoID(classID);
		classStuInfoQuery.setSearchTermID(termID);
		classStuInfoQuery.setSearchEduCourseIDs(new String[] { eduCourseID });
		classStuInfoQuery.setPageSize(-1);
		List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(classStuInfoQuery);
		// Each column holds at least 20 lines, or else half the student count rounded up. For 45
		// students, 45 / 2.0 = 22.5 gives count = 23, so the left column holds students 1 to 23,
		// the right holds 24 to 45, and the last right cell is blank. For 30 students, 15 < 20
		// gives count = 20, with students 21 to 30 on the right.
		int count = (stuInfoList.size() / 2d) < 20 ? 20 : (int) Math.ceil(stuInfoList.size() / 2d);
		for (int i = 0; i < count; i++) {
			ClassStuInfo classStuInfo1 = null;
			if (i < stuInfoList.size()) {
				classStuInfo1 = stuInfoList.get(i);
			}
			ClassStuInfo classStuInfo2 = null;
			if (stuInfoList.size() > i + count) {
				classStuInfo2 = stuInfoList.get(i + count);
			}
			// Every cell starts blank, so unfilled halves and padding lines print empty instead of
			// missing values.
			Map<String, Object> row = new HashMap<>();
			row.put("xuhao", "");
			row.put("stuNum", "");
			row.put("name", "");
			row.put("peaScore", "");
			row.put("examScore", "");
			row.put("courseScore", "");
			row.put("xuhao2", "");
			row.put("stuNum2", "");
			row.put("name2", "");
			row.put("peaScore2", "");
			row.put("examScore2", "");
			row.put("courseScore2", "");
			if (classStuInfo1 != null) {
				// Student number and name come from a school status lookup per student ID, while
				// scores come from the record, with nulls shown blank.
				SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(classStuInfo1.getStuId());

				row.put("xuhao", i + 1);
				row.put("stuNum", schoolStatus.getStuNum() == null ? "" : schoolStatus.getStuNum());
				row.put("name", schoolStatus.getUsername() == null ? "" : schoolStatus.getUsername());

				row.put("peaScore", classStuInfo1.getPeaceTimeScore() == null ? "" : classStuInfo1.getPeaceTimeScore());
				row.put("examScore", classStuInfo1.getExamScore() == null ? "" : classStuInfo1.getExamScore());
				row.put("courseScore", classStuInfo1.getCourseScore() == null ? "" : classStuInfo1.getCourseScore());
			}
			if (classStuInfo2 != null) {
				SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(classStuInfo2.getStuId());

				// Right-hand sequence numbers continue after the left column, at i + count + 1.
				row.put("xuhao2", i + count + 1);
				row.put("stuNum2", schoolStatus.getStuNum() == null ? "" : schoolStatus.getStuNum());
				row.put("name2", schoolStatus.getUsername() == null ? "" : schoolStatus.getUsername());

				row.put("peaScore2",
						classStuInfo2.getPeaceTimeScore() == null ? "" : classStuInfo2.getPeaceTimeScore());
				row.put("examScore2", classStuInfo2.getExamScore() == null ? "" : classStuInfo2.getExamScore());
				row.put("courseScore2",
						classStuInfo2.getCourseScore() == null ? "" : classStuInfo2.getCourseScore());
			}
			list.add(row);
		}
		dataMap.put("list", list);
		// The template fill writes directly to the response before the success object is built.
		WordUtil.doWord("ClassStuByCourse.ftl", dataMap, "课程成绩单", response);
		return new JsonSuccessObject("导出成功");
	}

}
