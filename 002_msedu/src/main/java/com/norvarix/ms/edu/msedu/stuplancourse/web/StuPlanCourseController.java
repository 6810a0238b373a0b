/*
 * REST endpoints under /workbench/stuPlanCourse for study-plan courses and the teachers assigned
 * to them. Add and update move the exam booking end date one day later and reject records whose
 * booking then ends after the exam starts; the single-record read moves it back one day, so a
 * read-edit-save cycle keeps the entered date stable. The teacher listing fetches every
 * assignment, resolves the teacher IDs to user records through the remote user client, and pages
 * the result in memory. The per-teacher course listing fills each course with term, class,
 * department, major and level data from the other services.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;
import com.norvarix.ms.edu.msedu.feignclient.AdminModel;
import com.norvarix.ms.edu.msedu.feignclient.FeignListData;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;
import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;
import com.norvarix.ms.edu.msedu.stuplancourse.web.model.CourseTeacherModel;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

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
 * 学习计划课程 前端控制器
 */
@RestController
@RequestMapping("/workbench/stuPlanCourse")
@Api(tags = "学习计划课程")
public class StuPlanCourseController {

    @Autowired
    private StuPlanCourseService stuPlanCourseService;

    /**
     * Remote user service client, used only to turn the teacher IDs of a course's assignments into
     * user records, with the teacher-name filter applied on that side.
     */
    @Autowired
    private OuserFeignClient ouserFeignClient;

    @Autowired
    private StuPlanService stuPlanService;

    @Autowired
    private TermService termService;

    @Autowired
    private ClassInfoService classInfoService;

    @Autowired
    private DepartmentService departmentService;

    @Autowired
    private MajorService majorService;

    @Autowired
    private CrspEduService crspEduService;

    @ApiOperation("新增学习计划课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuPlanCourseID", value = "学习计划课程ID", paramType = "query"),
            @ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "query"),
            @ApiImplicitParam(name = "eduCourseID", value = "学历课程ID", paramType = "query"),
            @ApiImplicitParam(name = "examForm", value = "考试形式", paramType = "query"),
            @ApiImplicitParam(name = "examBookStartDate", value = "考试预约开始日期", paramType = "query"),
            @ApiImplicitParam(name = "examBookEndDate", value = "考试预约结束日期", paramType = "query"),
            @ApiImplicitParam(name = "examStartDate", value = "考试开始日期", paramType = "query"),
            @ApiImplicitParam(name = "examEndDate", value = "考试结束日期", paramType = "query")
    })
    @PostMapping
    public JsonObject<Object> addStuPlanCourse(@ApiIgnore StuPlanCourse stuPlanCourse
            , @RequestHeader(name = "authService.USERID")String userID) {
        // The stored booking end is the day after the entered one, so booking stays open through
        // the whole entered day. For example, an end entered as day 10 at 00:00 is stored as day
        // 11 at 00:00. An exam starting at day 11 at 00:00 passes, because equal times are
        // allowed. An exam starting on day 10 in the afternoon is rejected. A missing
        // examBookEndDate or examStartDate makes these calls throw instead of returning a JSON
        // error.
        Calendar c = Calendar.getInstance();
        c.setTime(stuPlanCourse.getExamBookEndDate());
        c.add(Calendar.DATE,1);
        stuPlanCourse.setExamBookEndDate(c.getTime());
        // The shifted date has already been written back to the object before this check, so the
        // error path returns without saving but with the object changed.
        if(stuPlanCourse.getExamBookEndDate().getTime() > stuPlanCourse.getExamStartDate().getTime()) {
            return new JsonErrorObject("预约结束时间不能在考试开始时间之后");
        }
        stuPlanCourseService.addStuPlanCourse(stuPlanCourse);
        return new JsonSuccessObject(stuPlanCourse);
    }

    @ApiOperation("更新学习计划课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuPlanCourseID", value = "学习计划课程ID", paramType = "query"),
            @ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "query"),
            @ApiImplicitParam(name = "eduCourseID", value = "学历课程ID", paramType = "query"),
            @ApiImplicitParam(name = "examForm", value = "考试形式", paramType = "query"),
            @ApiImplicitParam(name = "examBookStartDate", value = "考试预约开始日期", paramType = "query"),
            @ApiImplicitParam(name = "examBookEndDate", value = "考试预约结束日期", paramType = "query"),
            @ApiImplicitParam(name = "examStartDate", value = "考试开始日期", paramType = "query"),
            @ApiImplicitParam(name = "examEndDate", value = "考试结束日期", paramType = "query")
    })
    @PutMapping
    public JsonObject<Object> updateStuPlanCourse(@ApiIgnore StuPlanCourse stuPlanCourse) {
        // Same one-day shift and check as on add; a client that saves a record it read through the
        // single-record GET sends the un-shifted date, so the day is added exactly once.
        Calendar c = Calendar.getInstance();
        c.setTime(stuPlanCourse.getExamBookEndDate());
        c.add(Calendar.DATE,1);
        stuPlanCourse.setExamBookEndDate(c.getTime());
        if(stuPlanCourse.getExamBookEndDate().getTime() > stuPlanCourse.getExamStartDate().getTime()) {
            return new JsonErrorObject("预约结束时间不能在考试开始时间之后");
        }
        stuPlanCourseService.updateStuPlanCourse(stuPlanCourse);
        return new JsonSuccessObject(stuPlanCourse);
    }

    @ApiOperation("批量删除学习计划课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "学习计划课程ID", paramType = "query",allowMultiple = true)
    })
    @DeleteMapping
    public JsonObject<Object> deleteStuPlanCourse(String[] ids) {
        // The IDs go to the service unchanged; nothing here checks for an empty or missing array.
        stuPlanCourseService.deleteStuPlanCourse(ids);
        return JsonSuccessObject.SUCCESS;
    }

    @ApiOperation("根据学习计划课程ID查询学习计划课程信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuPlanCourseID", value = "学习计划课程ID", paramType = "path")
    })
    @GetMapping("/{stuPlanCourseID}")
    public JsonObject<StuPlanCourse> getStuPlanCourse(@PathVariable("stuPlanCourseID") String stuPlanCourseID) {
        StuPlanCourse stuPlanCourse = stuPlanCourseService.getStuPlanCourse(stuPlanCourseID);
        // Take off the day added on save, so the form shows the date entered and a save adds it once
        if (stuPlanCourse != null && stuPlanCourse.getExamBookEndDate() != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(stuPlanCourse.getExamBookEndDate());
            c.add(Calendar.DATE, -1);
            stuPlanCourse.setExamBookEndDate(c.getTime());
        }
        return new JsonSuccessObject(stuPlanCourse);
    }

    @GetMapping
    @ApiOperation("分页查询学习计划课程信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchStuPlanID", value = "查询学习计划ID", paramType = "query")
    })
    public JsonQueryObject<StuPlanCourse> listStuPlanCourse(@ApiIgnore StuPlanCourseQuery query) {
        // The service reads paging and filter values from the query; the result list is attached
        // to the same query so the response carries both the rows and the paging fields.
        List<StuPlanCourse> list = stuPlanCourseService.listStuPlanCourse(query);
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }

    @GetMapping("/listCourseTeacher")
    @ApiOperation("分页查询学习计划课程教师信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchStuPlanCourseID", value = "查询学习计划课程ID", paramType = "query")
    })
    public JsonObject listStuPlanCourseTeacher(@ApiIgnore StuPlanCourseQuery query) {
        // The client's page size is saved and the query is made unpaged (-1) so that every
        // assignment comes back. The page is cut only after the user service has applied the
        // teacher-name filter, so the count and the pages match the filtered list.
        int pageSize = query.getPageSize();
        query.setPageSize(-1);
        List<Map<String,String>> list = stuPlanCourseService.listCourseTeacher(query);
        // With no assignments the query is returned without a result list, and its page size is
        // still -1 rather than the client's value.
        if(list.isEmpty()){
            return new JsonQueryObject<>(query);
        }else{
            // Each assignment row is a map; its teacherID key is matched against user IDs below,
            // and courseTeaID is the value handed back to the client.
            List<String> teacherIDs = list.stream().map(m -> m.get("teacherID")).collect(Collectors.toList());
            List<CourseTeacherModel> teacherModelList = new ArrayList<>();
            // The remote call may return fewer users than IDs sent, because of the name filter or
            // unknown IDs, so the result size rather than the assignment count drives the total.
            FeignListData<AdminModel> adminModelFeignListData = ouserFeignClient.listUserByIDs(
                    teacherIDs.toArray(new String[0]),query.getSearchTeacherName());
            List<AdminModel> data = adminModelFeignListData.getData();
            for (AdminModel datum : data) {
                CourseTeacherModel model = new CourseTeacherModel();
                model.setAdminModel(datum);
                // Every row is scanned for each user. If one teacher has several assignment rows,
                // the last matching courseTeaID wins, and the teacher still appears only once.
                list.forEach(entity -> {
                    if(datum.getUserId().equals(entity.get("teacherID"))){
                        model.setCourseTeaID(entity.get("courseTeaID"));
                    }
                });
                teacherModelList.add(model);
            }
            // The count is the full filtered total, set before slicing, so clients can compute the
            // page count.
            query.setCount(teacherModelList.size());
            query.setPageSize(pageSize);
            // Slicing happens only when a positive page size is smaller than the total; otherwise
            // the whole list is returned. For example, with 25 teachers and page size 10, page 3
            // gives start 20 and end 30, and the end is clipped to 25, so 5 rows are returned.
            // Page 4 gives start 30 and end 25, and Math.min turns this into subList(25, 25), an
            // empty page rather than an exception.
            if(pageSize > 0 && teacherModelList.size() > pageSize) {
                Integer start = (query.getCurrentPage()-1)*pageSize;
                Integer end = query.getCurrentPage()*pageSize;
                Integer count = (int) query.getCount();
                if(end > count) {
                    end = count;
                }
                teacherModelList = teacherModelList.subList(Math.min(start, end), end);
            }
            query.setResultList(teacherModelList);
            return new JsonQueryObject<>(query);
        }
    }

    @ApiOperation("新增学习计划课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuPlanCourseID", value = "学习计划课程ID", paramType = "query"),
            @ApiImplicitParam(name = "ids", value = "教师ID", paramType = "query")
    })
    @PostMapping("/addCourseTeacher")
    public JsonObject<Object> addStuPlanCourseTeacher(@ApiIgnore String[] ids
            ,@ApiIgnore String stuPlanCourseID) {
        // Each ID becomes its own service call with a fresh map holding teacherID and
        // stuPlanCourseID. Duplicate IDs are sent again as separate calls, and a missing ids array
        // makes the loop throw.
        for (String id : ids) {
            Map<String,String> t = new HashMap<>();
            t.put("teacherID",id);
            t.put("stuPlanCourseID",stuPlanCourseID);
            stuPlanCourseService.addCourseTeacher(t);
        }
        return new JsonSuccessObject();
    }

    @ApiOperation("批量删除学习计划课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "学习计划课程ID", paramType = "query",allowMultiple = true)
    })
    @DeleteMapping("/listCourseTeacher")
    public JsonObject<Object> deleteStuPlanCourseTeacher(String[] ids) {
        // Mapped to DELETE on the same path whose GET lists the assignments; the IDs are passed on
        // as received.
        stuPlanCourseService.deleteStuPlanCourseTeacher(ids);
        return JsonSuccessObject.SUCCESS;
    }

    @GetMapping("/listTeacherCourseByUserID")
    @ApiOperation("分页查询学习计划课程教师信息")
    @ApiImplicitParams({
    })
    public JsonQueryObject<StuPlanCourse> listTeacherCourseByUserID(@ApiIgnore StuPlanCourseQuery<StuPlanCourse> stuPlanCourseQuery
            , @RequestHeader(name = "authService.USERID") String userID) {
        // The header user ID overwrites any teacher filter sent in the request, so the list holds
        // the caller's own courses, using the query's paging.
        stuPlanCourseQuery.setSearchTeacherID(userID);
        List<StuPlanCourse> stuPlanCourseList = stuPlanCourseService.listStuPlanCourse(stuPlanCourseQuery);
        // Each course is filled in a chain: plan, then class, then department, major and level. A
        // missing plan or class leaves that course's later fields unset, but the course stays in
        // the list.
        for (StuPlanCourse stuPlanCourse : stuPlanCourseList) {
            if (!Objects.isNull(stuPlanCourse)) {
                if (!Objects.isNull(stuPlanCourse.getStuPlanID())) {
                    //拿到班级
                    StuPlan stuPlan = stuPlanService.getStuPlan(stuPlanCourse.getStuPlanID());
                    if (!Objects.isNull(stuPlan)) {
                        String classID = stuPlan.getClassInfoID();
                        StuPlanQuery stuPlanQuery = new StuPlanQuery();
                        stuPlanQuery.setPageSize(-1);
                        stuPlanQuery.setSearchClassInfoID(classID);
                        //拿到学期
                        stuPlanService.listStuPlan(stuPlanQuery);
                        // Term name and ID are read from the plan itself, not from the plan list
                        // fetched just above.
                        stuPlanCourse.setTermName(termService.getTerm(stuPlan.getTermID()).getTermName());
                        stuPlanCourse.setTermID(stuPlan.getTermID());
                        ClassInfo classInfo = classInfoService.getClassInfo(classID);
                        if (!Objects.isNull(classInfo)) {
                            stuPlanCourse.setClassID(classID);
                            stuPlanCourse.setClassName(classInfo.getClaName());
                            stuPlanCourse.setStuNum(classInfo.getClaSize());
                            //拿到院系
                            Department department = departmentService.getDepartment(classInfo.getDepartmentID());
                            if (!Objects.isNull(department)) {
                                stuPlanCourse.setDepartmentName(department.getDepartmentName());
                            }
                            //拿到专业
                            Major major = majorService.getMajor(classInfo.getMajorID());
                            if (!Objects.isNull(major)) {
                                stuPlanCourse.setMajorName(major.getMajorTitle());
                                stuPlanCourse.setMajorLevel(major.getMajorLevel());
                            }
                            //拿到层次
                            CrspEduQuery query = new CrspEduQuery();
                            query.setSearchScopeCode(classInfo.getScopeCode());
                            // The level lookup is by the class's scope code; when several records
                            // match, the first one in the returned order is used.
                            List<CrspEdu> crspEduList = crspEduService.listCrspEdu(query);
                            if (!Objects.isNull(crspEduList)) {
                                if (!crspEduList.isEmpty()) {
                                    stuPlanCourse.setCrspID(crspEduList.get(0).getCrspEduPk());
                                    stuPlanCourse.setCrspName(crspEduList.get(0).getCrspEduTitle());
                                }
                            }
                        }
                    }
                }
            }
        }
        //返回前台
        stuPlanCourseQuery.setResultList(stuPlanCourseList);
        // The same query object carries the caller's paging values and the filled-in list back to
        // the client.
        return new JsonQueryObject(stuPlanCourseQuery);
    }

    @ApiOperation("更新学习计划课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuPlanCourseID", value = "学习计划课程ID", paramType = "query"),
            @ApiImplicitParam(name = "stuPlanID", value = "学习计划ID", paramType = "query"),
            @ApiImplicitParam(name = "eduCourseID", value = "学历课程ID", paramType = "query"),
            @ApiImplicitParam(name = "examForm", value = "考试形式", paramType = "query"),
            @ApiImplicitParam(name = "examBookStartDate", value = "考试预约开始日期", paramType = "query"),
            @ApiImplicitParam(name = "examBookEndDate", value = "考试预约结束日期", paramType = "query"),
            @ApiImplicitParam(name = "examStartDate", value = "考试开始日期", paramType = "query"),
            @ApiImplicitParam(name = "examEndDate", value = "考试结束日期", paramType = "query")
    })
    @PutMapping("/listTeacherCourseByUserID")
    public JsonObject<Object> updateStuPlanCourse2(@ApiIgnore StuPlanCourse stuPlanCourse) {
        // Saves the record as sent, with no day added to the booking end date and no check against
        // the exam start, unlike the PUT on the base path.
        stuPlanCourseService.updateStuPlanCourse(stuPlanCourse);
        return new JsonSuccessObject(stuPlanCourse);
    }

}
