/*
 * Answers three GET endpoints for one student-status record: the record itself, the student's
 * class enrolments for one term joined with course and plan-course data, and a per-term tally of
 * passed and unpassed enrolments. Each handler first loads the status record by ID. The two
 * aggregate handlers then read the record's class and student IDs, and they return an empty list
 * when the class ID is null or empty. Joins are done in memory: the handler builds a map keyed on
 * course ID, or fills one keyed on term ID, and looks each row up in it.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseQuery;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/portal/schoolstatus")
@Api(value = "学籍信息PC")
public class SchoolStatusPortalController {

    @Autowired
    private SchoolStatusService schoolStatusService;

    @Autowired
    private ClassStuInfoService classStuInfoService;

    @Autowired
    private TermService termService;

    @Autowired
    private CourseService courseService;

    @Autowired
    private StuPlanService stuPlanService;

    @Autowired
    private StuPlanCourseService stuPlanCourseService;

    @ApiOperation(value = "根据学籍信息ID查询学籍信息信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "schoolStatusID", value = "学籍信息ID", paramType = "path")
    })
    @GetMapping("/{schoolStatusID}")
    public JsonObject<SchoolStatus> getSchoolStatus(@PathVariable("schoolStatusID") String id) {
        // The record is wrapped as a success response as is, with no check for a missing record.
        SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(id);
        return new JsonSuccessObject<>(schoolStatus);
    }

    @ApiOperation(value = "查看用户的该学期的详细学习情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "schoolStatusID", value = "学籍信息ID", paramType = "query")
    })
    @GetMapping("/getStuCourseInfo")
    public JsonObject<List<ClassStuInfo>> getStuCourseInfo(@RequestParam("schoolStatusID") String id,
                                                     @RequestParam("termID") String termID) {

        // 先查出当前学籍信息
        SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(id);

        //  查找分班信息
        List<ClassStuInfo> stuInfoList = new ArrayList<>();

        // Without a class ID no lookups run, and the empty list built above is returned as a
        // success response.
        if (schoolStatus.getClassInfoID() != null && !"".equals(schoolStatus.getClassInfoID())) {
            ClassStuInfoQuery query = new ClassStuInfoQuery();
            query.setPageSize(-1);
            query.setSearchStuID(schoolStatus.getStuID());
            query.setSearchTermID(termID);
            // The query carries three search values: the student, the requested term and the
            // status record's class.
            query.setSearchClassInfoID(schoolStatus.getClassInfoID());
            stuInfoList = classStuInfoService.listClassStuInfo(query);

            // Holds one course ID per enrolment row, in row order, and duplicates are passed on as
            // they are.
            String[] courseIDs = stuInfoList.stream().map(ClassStuInfo::getEduCourseID).toArray(String[]::new);
            //查课程
            CourseQuery courseQuery = new CourseQuery();
            courseQuery.setPageSize(-1);
            courseQuery.setSearchEduCourseIDs(courseIDs);

            List<Course> courseList = courseService.listCourse(courseQuery);

            // Collectors.toMap throws IllegalStateException if two returned courses share an ID. A
            // row whose course is missing from the result gets null from the lookup below.
            Map<String, Course> courseMap = courseList.stream().collect(Collectors.toMap(Course::getEduCourseID, c -> c));
            // The course is attached whether or not the class has a plan for the term.
            stuInfoList.forEach(item -> item.setCourse(courseMap.get(item.getEduCourseID())));

            //查出学生的专业培养方案
            StuPlanQuery stuPlanQuery = new StuPlanQuery();
            stuPlanQuery.setSearchClassInfoID(schoolStatus.getClassInfoID());
            stuPlanQuery.setSearchTermID(termID);
            // The plan is looked up by class and term, not by student.
            List<StuPlan> stuPlanList = stuPlanService.listStuPlan(stuPlanQuery);
            if (stuPlanList != null && !stuPlanList.isEmpty()) {
                // Only the first plan in the list is used, and any others returned for the same
                // class and term are ignored.
                String planID = stuPlanList.get(0).getStuPlanID();

                StuPlanCourseQuery stuPlanCourseQuery = new StuPlanCourseQuery();
                stuPlanCourseQuery.setSearchStuPlanID(planID);
                stuPlanCourseQuery.setPageSize(-1);

                List<StuPlanCourse> stuPlanCourseList = stuPlanCourseService.listStuPlanCourse(stuPlanCourseQuery);
                // Keyed by course ID like the course map, with the same toMap rule on duplicate
                // IDs. Rows whose course is not in the plan get a null plan course.
                Map<String, StuPlanCourse> stringStuPlanCourseMap = stuPlanCourseList.stream().collect(Collectors.toMap(StuPlanCourse::getEduCourseID, c -> c));
                stuInfoList.forEach(item -> item.setStuPlanCourse(stringStuPlanCourseMap.get(item.getEduCourseID())));
            }
        }

        return new JsonSuccessObject<>(stuInfoList);
    }

    @ApiOperation(value = "根据学籍信息ID查询学籍信息信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "schoolStatusID", value = "学籍信息ID", paramType = "path")
    })
    @GetMapping("/learnFile/{schoolStatusID}")
    public JsonObject<List<Map<String,Object>>> getlearnFile(@PathVariable("schoolStatusID") String id) {
        List<Map<String,Object>> resList = new ArrayList<>();
        // Each term ID maps to a three-slot counter: slot 0 counts all enrolment rows, slot 1
        // counts rows marked HAS_PASS_TRUE, and slot 2 counts the rest.
        Map<String,Integer[]> resMap = new HashMap<>();
        // 先查出当前学籍信息
        SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(id);
        if (schoolStatus.getClassInfoID() != null && !"".equals(schoolStatus.getClassInfoID())) {
            ClassStuInfoQuery query = new ClassStuInfoQuery();
            query.setPageSize(-1);
            query.setSearchStuID(schoolStatus.getStuID());
            // Unlike the term view, this query sets no term or class value, so enrolments from
            // every term feed the tally.
            List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(query);
            stuInfoList.stream().filter(new Predicate<ClassStuInfo>() {
                @Override
                public boolean test(ClassStuInfo classStuInfo) {
                    // Keeps only rows whose student ID exactly equals the status record's student
                    // ID.
                    return (schoolStatus.getStuID().equals(classStuInfo.getStuId()));
                }
            }).forEach(item->{

                Integer[] resNum = {0,0,0};

                // A term already seen reuses its stored array, so the increments below change the
                // counts already in the map.
                if(resMap.get(item.getTermID()) != null){
                    resNum = resMap.get(item.getTermID());
                }

                // A null or any other value counts as not passed. For example, three rows in one
                // term, two of them HAS_PASS_TRUE, end as [3, 2, 1].
                if(item.getHasPass() != null && item.getHasPass().equals("HAS_PASS_TRUE")){
                    resNum[1]++;
                }else{
                    resNum[2]++;
                }

                resNum[0]++;

                // Only needed the first time a term appears, since later puts store the same array
                // again.
                resMap.put(item.getTermID(),resNum);
            });

            TermQuery termQuery = new TermQuery();
            termQuery.setPageSize(-1);
            // Names are fetched only for terms that had at least one enrolment row left after the
            // filter.
            termQuery.setSearchTermIDs(resMap.keySet().toArray(new String[0]));

            List<Term> termList = termService.listTerm(termQuery);

            termList.forEach(item->{
                // Each entry holds the term ID, the term name and that term's counter array under
                // the key result. Entries come out in the order the term service lists the terms.
                Map<String,Object> res = new HashMap(){{
                    put("termID",item.getTermID());
                    put("termName",item.getTermName());
                    put("result",resMap.get(item.getTermID()));
                }};
                resList.add(res);
            });
        }

        return new JsonSuccessObject<>(resList);
    }


}
