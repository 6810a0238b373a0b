/*
 * Exposes REST endpoints under /workbench/stuPlan to create, edit, publish or recall, batch
 * delete, fetch and list learning plans. Creating a plan seeds its course rows from the teaching
 * plan of the class's major, for the term given by how many plans the class has. Publishing fans
 * out to students: every class user is enrolled in every plan course through the course client,
 * and one class-student row is written per student and course. The elective end date is stored one
 * day later than entered and shown one day earlier when listed, so the update and list endpoints
 * must stay paired.
 */
package com.norvarix.ms.edu.msedu.stuplan.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.UserCourse;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanMoneyList;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoney;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyQuery;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyService;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 
 * 学习计划
 * 
 */
@RestController
@RequestMapping("/workbench/stuPlan")
@Api(tags = {"学习计划"})
public class StuPlanController {

	@Autowired
	private StuPlanService stuPlanService;
	
	@Autowired
	private StuPlanMoneyService stuPlanMoneyService;
	
	@Autowired
	private SchoolStatusService schoolStatusService;
	
	@Autowired
	private StuPlanCourseService stuCourseService;
	
	@Autowired
	private CourseService courseService;
	
	// Used only by the publish path, which sends all user-course entries for a plan in a single
	// addCourseList call.
	@Autowired
	private CourseFeignClient courseFeign;
	
	@Autowired
	private ClassStuInfoService classStuInfoService;
	
	@Autowired
	private TermService termService;
	
	@Autowired
	private TeachingPlanService teachingPlanService;
	
	@Autowired
	private ClassInfoService classInfoService;
	
	/**
	 * 
	 * 新增学习计划
	 *
	 * @param stuPlan
	 * @return
	 */
	@ApiOperation("新增学习计划")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "query"),
		@ApiImplicitParam(name = "classInfoID", value = "班级ID", paramType = "query"),
		@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "query"),
		@ApiImplicitParam(name = "totalFee", value = "总费用", paramType = "query"),
		@ApiImplicitParam(name = "electiveCourseStartDate", value = "选课缴费开始日期", paramType = "query"),
		@ApiImplicitParam(name = "electiveCourseEndDate", value = "选课缴费结束日期", paramType = "query"),
		@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
		@ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
		@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
		@ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
		@ApiImplicitParam(name = "state", value = "状态", paramType = "query"),
	})
	@PostMapping
	public JsonObject<Object> addStuPlan(@ApiIgnore StuPlan stuPlan, @RequestHeader(name = "authService.USERID") String userID,
			@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode){	

		// Overwrites whatever dates, fee, creator and state the request sent. Both elective dates
		// become now, and the fee starts at 0; only the update endpoint recomputes it from fee
		// rows. The plan starts in STU_PLAN_RECALL, so students get no courses until it goes
		// through the publish endpoint.
		stuPlan.setElectiveCourseStartDate(new Date());
		stuPlan.setElectiveCourseEndDate(new Date());
		stuPlan.setTotalFee(0.0);
		stuPlan.setCreateDate(new Date());
		stuPlan.setCreateUser(userID);
		stuPlan.setScopeCode(scopeCode);
		stuPlan.setIsEnable(Constants.IS_ENABLE_Y);
		stuPlan.setState(StuPlan.STU_PLAN_RECALL);

		// The insert comes before the listing below, so the term count can include this plan. The
		// course rows added later use whatever stuPlanID the object holds after the insert.
		stuPlanService.addStuPlan(stuPlan);

		//根据教学计划的专业、生成学习计划时的学期数，生成学习计划下的学期课程信息（班级ID是从页面获取的，所以这个不需要新增）
		String majorID = classInfoService.getClassInfo(stuPlan.getClassInfoID()).getMajorID();
		
		StuPlanQuery stuPlanQuery = new StuPlanQuery();
		stuPlanQuery.setSearchClassInfoID(stuPlan.getClassInfoID());
		List<StuPlan> stuPlanList = stuPlanService.listStuPlan(stuPlanQuery);
		
		//获取教学计划
		TeachingPlanQuery teachingPlanQuery = new TeachingPlanQuery();
		teachingPlanQuery.setPageSize(-1);
		teachingPlanQuery.setSearchMajorID(majorID);
		// The term searched is the number of plans listed for the class. For example, a class with
		// two earlier plans lists three once the new one is returned, so the teaching plan for
		// term 3 is pulled.
		teachingPlanQuery.setSearchSchoolTerm(stuPlanList.size());
		List<TeachingPlan> teachingPlans = teachingPlanService.listTeachingPlan(teachingPlanQuery);
		
		// Adds one StuPlanCourse per teaching-plan entry, copying the course, order, type, exam
		// mode and hours. No rows are added if the major has no entry for that term.
		for(TeachingPlan plan : teachingPlans) {
			stuCourseService.addStuPlanCourse(new StuPlanCourse(stuPlan.getStuPlanID(),plan.getEduCourseID(),plan.getCourseOrderNum(),plan.getCourseType(),
					plan.getExamMode(),plan.getTeachHour(),plan.getPracticeHour()));
		}
		
		return new JsonSuccessObject(stuPlan);
	};
	
	/**
	 * 
	 * 更新学习计划
	 *
	 * @param stuPlan
	 * @return
	 */
	@ApiOperation("更新学习计划")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "query"),
		@ApiImplicitParam(name = "classInfoID", value = "班级ID", paramType = "query"),
		@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "query"),
		@ApiImplicitParam(name = "totalFee", value = "总费用", paramType = "query"),
		@ApiImplicitParam(name = "electiveCourseStartDate", value = "选课缴费开始日期", paramType = "query"),
		@ApiImplicitParam(name = "electiveCourseEndDate", value = "选课缴费结束日期", paramType = "query"),
		@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
		@ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
		@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
		@ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
		@ApiImplicitParam(name = "state", value = "状态", paramType = "query"),
	})
	@PutMapping
	public JsonObject<Object> updateStuPlan(@ApiIgnore StuPlan stuPlan, StuPlanMoneyList stuPlanMoney){	
		// A missing fee list is treated as empty, so the total is still recomputed and saved. Each
		// row is bound to this plan; rows with a stuPlanFeeID are updated and the others are
		// inserted.
		List<StuPlanMoney> stuPlanList = stuPlanMoney.getStuPlanList() == null?new ArrayList<>():stuPlanMoney.getStuPlanList();
		for (StuPlanMoney stu : stuPlanList) {
			stu.setStuPlanID(stuPlan.getStuPlanID());
			if (stu.getStuPlanFeeID() != null) {
				stuPlanMoneyService.updateStuPlanMoney(stu);
			} else {
				stuPlanMoneyService.addStuPlanMoney(stu);
			}
		}
		//计算总费用
		StuPlanMoneyQuery moneyQuery = new StuPlanMoneyQuery();
		moneyQuery.setSearchStuPlanID(stuPlan.getStuPlanID());
		// The total is summed over every stored fee row of the plan, not just the rows sent, with
		// null fees counting as 0. For example, stored fees of 100, null and 50 give 150.
		List<StuPlanMoney> moneyList = stuPlanMoneyService.listStuPlanMoney(moneyQuery);
		Double sumMoney = 0.0;
		for (StuPlanMoney money : moneyList) {
			sumMoney += money.getFee() == null ? 0.0 : money.getFee();
		}
		stuPlan.setTotalFee(sumMoney);

		//选课缴费结束日期加一天保存 (only when the request carries one; the stored date stays otherwise)
		if (stuPlan.getElectiveCourseEndDate() != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(stuPlan.getElectiveCourseEndDate());
			c.add(Calendar.DATE, 1);
			stuPlan.setElectiveCourseEndDate(c.getTime());
		}

		stuPlanService.updateStuPlan(stuPlan);
		// Returns the request object carrying the recomputed total and the shifted end date, not a
		// fresh read from the service.
		return new JsonSuccessObject(stuPlan);
	}

	/**
	 * 
	 * 更新学习计划发布状态
	 *
	 * @param ids
	 * @param state
	 * @return
	 */
	@ApiOperation("更新学习计划发布状态")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "query"),
		@ApiImplicitParam(name = "state", value = "状态", paramType = "query")
	})
	@PutMapping("/editpublish")
	public JsonObject<Object> updateStuPlan(@ApiIgnore String[] ids, String state){	
		// IDs are handled in turn, and the method returns at the first error. IDs handled before
		// that point keep their new state.
		StuPlan stuPlan = new StuPlan();
		for (String stuPlanID : ids) {
			stuPlan.setStuPlanID(stuPlanID);
			// Only the string "1" publishes; any other value, null included, takes the recall
			// branch.
			if("1".equals(state)) {
				stuPlan = stuPlanService.getStuPlan(stuPlanID);
				StuPlanQuery query = new StuPlanQuery();
				query.setSearchClassInfoID(stuPlan.getClassInfoID());
				query.setSearchTermID(stuPlan.getTermID());
				query.setSearchState("1");
				// Any published plan for the same class and term blocks publishing. This includes
				// the plan itself if it is already published, so publishing it a second time
				// returns this error.
				List<StuPlan> planList = stuPlanService.listStuPlan(query);
				if(planList.size() != 0) {
					return new JsonErrorObject("该学期的班级已有该学习计划");
				}
				//判断这个学习计划对应的学期是否存在，状态是否正常
				Term term = termService.getTerm(stuPlan.getTermID());
				// A missing term, or one in state STATE_NO, stops publishing before any enrollment
				// or class-student row is written.
				if(term == null || Term.STATE_NO == term.getState()) {
					return new JsonErrorObject("学期不存在或学期没有发布，请发布学期后发布计划");
				}
				//获取学习计划对应的班级id
				String classID = stuPlanService.getStuPlan(stuPlanID).getClassInfoID();
				SchoolStatusQuery statusQuery = new SchoolStatusQuery();
				statusQuery.setSearchClassInfoID(classID);
				List<String> userIDList = new ArrayList<>();
				List<String> stuIDList = new ArrayList<>();
				//用户学号的map映射
				Map<String, String> userMap = new HashMap<>();
				//根据班级ID，获取学籍信息
				List<SchoolStatus> statusList = schoolStatusService.listSchoolStatus(statusQuery);
				for (SchoolStatus status : statusList) {
					userIDList.add(status.getUserID());
					stuIDList.add(status.getStuID());
					// userMap maps user IDs to student numbers; the number is later sent as the
					// user name. If a user is listed twice, the last number seen wins, while the
					// ID lists keep both entries.
					userMap.put(status.getUserID(), status.getStuNum());
				}
				//根据学习计划ID，获取学习计划课程
				StuPlanCourseQuery planCourseQuery = new StuPlanCourseQuery();
				planCourseQuery.setSearchStuPlanID(stuPlanID);
				List<StuPlanCourse> planCourseList = stuCourseService.listStuPlanCourse(planCourseQuery);
				List<String> courseIDList = new ArrayList<>();
				List<String> eduCourseIDList = new ArrayList<>();
				for (StuPlanCourse planCourse : planCourseList) {
					// Each plan course is resolved through courseService to get the courseID the
					// course client needs. The ClassStuInfo rows below use the plan course's
					// eduCourseID directly.
					Course c = courseService.getCourse(planCourse.getEduCourseID());
					courseIDList.add(c.getCourseID());
					eduCourseIDList.add(c.getEduCourseID());
				}
				
				List<UserCourse> userCourseList = new ArrayList<>();
				// Builds the cross product of class users and plan courses. For example, 3 users
				// and 4 courses make 12 UserCourse entries, each dated now with state 1 and
				// progress 0.
				for (String userID : userIDList) {
					for (String courseID : courseIDList) {
						UserCourse course = new UserCourse();
						course.setCourseID(courseID);
						course.setUserID(userID);
						course.setJoinDate(new Date());
						course.setUserName(userMap.get(userID));
						course.setState(1);
						course.setLearningProgress(0.0);
						userCourseList.add(course);
					}
				}
				// 把学习计划对应的课程，添加到用户学习的课程中
				courseFeign.addCourseList(userCourseList);
				
				// Writes one ClassStuInfo per student ID and plan course, carrying the plan's
				// term, class and ID, with the course's exam form as the exam type.
				for (String stuID : stuIDList) {
					for (StuPlanCourse eduCourse : planCourseList) {
						ClassStuInfo stuInfo = new ClassStuInfo();
						stuInfo.setEduCourseID(eduCourse.getEduCourseID());
						stuInfo.setStuId(stuID);
						stuInfo.setTermID(stuPlan.getTermID());
						stuInfo.setClassInfoID(stuPlan.getClassInfoID());
						stuInfo.setStuplanId(stuPlan.getStuPlanID());
						stuInfo.setExamType(eduCourse.getExamForm());
						classStuInfoService.addClassStuInfo(stuInfo);
					}
				}
				
				// The plan is marked published only after both fan-outs, using the plan object
				// loaded from the service.
				stuPlan.setState(StuPlan.STU_PLAN_PUBLISH);
				stuPlanService.updateStuPlan(stuPlan);
			}else {
				// Updates the object whose ID was set at the top of the loop. This branch removes
				// no enrollments or class-student rows written by an earlier publish.
				stuPlan.setState(StuPlan.STU_PLAN_RECALL);
				stuPlanService.updateStuPlan(stuPlan);
			}
		}
		return new JsonSuccessObject();
	}

	/**
	 * 
	 * 批量删除学习计划
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation("批量删除学习计划")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "ids", value = "学习计划ID", paramType = "query", allowMultiple = true)
	})
	@DeleteMapping
	public JsonObject<Object> deleteStuPlan(String[] ids){	
		// The service stamps every ID in the batch with one shared current time before the DAO
		// call.
		stuPlanService.deleteStuPlan(ids);
		return JsonSuccessObject.SUCCESS;
	}

	/**
	 * 
	 * 根据stuPlanID查询学习计划信息
	 *
	 * @param stuPlanID
	 * @return
	 */
	@ApiOperation("根据学习计划ID查询学习计划信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "path")
	})
	@GetMapping("/{stuPlanID}")
	public JsonObject<StuPlan> getStuPlan(@PathVariable("stuPlanID") String stuPlanID) {
		StuPlan stuPlan = stuPlanService.getStuPlan(stuPlanID);
		return new JsonSuccessObject<StuPlan>(stuPlan);
	}

	/**
	 * 
	 * 分页查询学习计划信息
	 *
	 * @param query
	 * @return
	 */
	@GetMapping
	@ApiOperation("分页查询学习计划信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "searchClassInfoID", value = "查询班级ID", paramType = "query"), 
		@ApiImplicitParam(name = "searchTermID", value = "查询学期ID", paramType = "query"), 
		@ApiImplicitParam(name = "searchTotalFee", value = "查询总费用", paramType = "query"), 
	})
	public JsonQueryObject<StuPlan> listStuPlan(@ApiIgnore StuPlanQuery query, 
			@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true)
			@RequestHeader(name = "authService.SCOPECODE") String scopeCode)
	{			
		// The scope code from the header replaces any searchScopeCode bound from the request
		// parameters.
		query.setSearchScopeCode( scopeCode);
		
		List<StuPlan> list = stuPlanService.listStuPlan(query);
		for (StuPlan stu : list) {
			//选课缴费结束日期减一天显示
			Calendar c = Calendar.getInstance();
			// Subtracts the extra day added by the update endpoint, so the displayed end date
			// matches the one entered.
			c.setTime(stu.getElectiveCourseEndDate());
			c.add(Calendar.DATE, -1);
			stu.setElectiveCourseEndDate(c.getTime());
		}
		
		// The list is set on the query, and JsonQueryObject returns the results together with that
		// query.
		query.setResultList(list);
		return new JsonQueryObject<StuPlan>(query);
	}

}
