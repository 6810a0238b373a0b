/*
 * Serves the portal GET endpoint that, given a school-status ID, lists the study-plan details for
 * that student's class in the current active term. It reads the status record for its class ID and
 * takes the first term returned in state OK. It then lists the plans for that class and term, and
 * for each plan lists every plan-course link and attaches the matching course entity. Each plan
 * becomes one StuPlanDetailModel holding the term, the elective-course window and the courses, and
 * the list is returned wrapped in a success object.
 */
package com.norvarix.ms.edu.msedu.stuplan.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseQuery;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplan.web.model.StuPlanDetailModel;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermQuery;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 教学计划Portal
 *
 */
@RestController
@RequestMapping("/portal/stuPlan")
@Api(tags = "学习计划PC")
public class StuPlanDetailPortalController {

    /**
     * The controller keeps no state of its own; each request reads only through these injected
     * services.
     */
    @Autowired
    private SchoolStatusService schoolStatusService;

    @Autowired
    private StuPlanService stuPlanService;

    @Autowired
    private TermService termService;

    @Autowired
    private StuPlanCourseService stuPlanCourseService;

    @Autowired
    private CourseService courseService;

    /**
     * 教学计划portal端
     *
     * @param statusID 学籍ID
     */
    @GetMapping
    @ApiOperation(value = "分页查询教学计划详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "statusID", value = "学籍ID", paramType = "query"),
    })
    public JsonObject<Object> listTeachingPlan(@ApiIgnore String statusID) {
        // Only the class ID is used from this record, and it alone scopes the plan query below.
        SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(statusID);//根据学籍id找到学籍信息
        List<StuPlanDetailModel> stuPlanDetailModelList = new ArrayList<>();
        //根据班级信息ID，找到学生的教学计划信息（条件学期信息ID和班级信息ID），学期ID默认当前活动学期
        StuPlanQuery query = new StuPlanQuery();
        query.setSearchClassInfoID(schoolStatus.getClassInfoID());
        TermQuery termQuery = new TermQuery();
        termQuery.setSearchState(Term.STATE_OK);
        // When several terms are active, only the first in the order listTerm returns is used and
        // the rest are ignored.
        List<Term> termList = termService.listTerm(termQuery);//找到活动的学期信息，取第一个活动中的学期
        if(termList == null || termList.isEmpty()){
            // With no active term the payload is a message string rather than a list, so callers
            // must handle both shapes.
            return new JsonSuccessObject("暂时没有活动中的学期，无学习计划");
        }
        query.setSearchTermID(termList.get(0).getTermID());
        List<StuPlan> stuPlanList = stuPlanService.listStuPlan(query);
        // No plans for the class and term leaves the list empty, so the payload is an empty array.
        if(stuPlanList.size() > 0){
            // Fetched once and set on every model; the plans were all queried with one term ID, so
            // they are expected to share this term.
            Term term = termService.getTerm(stuPlanList.get(0).getTermID());//取列表第一个stuPlan的学期信息
            for(StuPlan stuPlan : stuPlanList){
                // One model per plan, each with its own dates and courses.
                StuPlanDetailModel stuPlanDetailModel = new StuPlanDetailModel();
                stuPlanDetailModel.setTerm(term);
                stuPlanDetailModel.setElectiveCourseStartDate(stuPlan.getElectiveCourseStartDate());//设置选课开始时间
                stuPlanDetailModel.setElectiveCourseEndDate(stuPlan.getElectiveCourseEndDate());//设置选课结束时间
                //根据stuPlanID找到教学计划课程信息
                StuPlanCourseQuery stuPlanCourseQuery = new StuPlanCourseQuery();
                stuPlanCourseQuery.setPageSize(-1);//查询全部
                stuPlanCourseQuery.setSearchStuPlanID(stuPlan.getStuPlanID());
                List<StuPlanCourse> stuPlanCourseList = stuPlanCourseService.listStuPlanCourse(stuPlanCourseQuery);
                for(StuPlanCourse stuPlanCourse : stuPlanCourseList){
                    //学习计划先根据课程ID，找见课程实体
                    CourseQuery courseQuery = new CourseQuery();
                    // One course query runs per plan course, so a plan with 10 courses makes 10
                    // listCourse calls.
                    courseQuery.setSearchEduCourseIDs(new String[]{stuPlanCourse.getEduCourseID()});
                    List<Course> courseList = courseService.listCourse(courseQuery);
                    // If no course matches the ID, the plan course is still added, with its course
                    // left unset.
                    if(courseList.size() > 0){
                        stuPlanCourse.setCourse(courseList.get(0));
                    }
                    stuPlanDetailModel.addStuPlan(stuPlanCourse);
                }
                stuPlanDetailModelList.add(stuPlanDetailModel);
            }
        }
        return new JsonSuccessObject(stuPlanDetailModelList);
    }

}
