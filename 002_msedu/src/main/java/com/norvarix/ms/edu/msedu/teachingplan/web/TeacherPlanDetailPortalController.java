/*
 * REST endpoints that show a student's teaching plan, keyed by a school-status record ID. Each
 * handler looks the status up, builds a TeachingPlanQuery from its department and major, and lists
 * matching plans through TeachingPlanService. getTeachPlan groups those plans by course type,
 * numbers them and appends hour subtotals. The other two handlers add each plan's theory and
 * practice hours into a CourseDetail, split by exam mode. Through ClassStuInfoService they also
 * add those hours to passed totals for courses where the student has a passing record. The class
 * keeps no state besides the injected services.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;
import com.norvarix.ms.edu.msedu.teachingplan.web.model.CourseDetail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/portal/teachingPlan")
@Api(tags = "教学计划")
public class TeacherPlanDetailPortalController{

    @Autowired
    private SchoolStatusService schoolStatusService;
    @Autowired
    private TeachingPlanService teachingPlanService;
    @Autowired
    private CourseService courseService;
    @Autowired
    private ClassStuInfoService classStuInfoService;

    /**
     * Returns a list of maps, one per course type in ascending order, each holding "courseType"
     * and "children": the group's plans followed by a subtotal row.
     */
    @GetMapping("/getTeachPlan")
    @ApiOperation("教学计划")
    @ApiImplicitParams({
            @ApiImplicitParam(name="statusID",value = "学籍ID",paramType = "query")
    })
    public JsonObject<Object> getTeachPlan(@ApiIgnore String statusID) {
        // A missing or empty status ID ends the request with an error before any lookup.
        if (statusID==null||"".equals(statusID)){
            return new JsonErrorObject("当前用户没有学籍");
        }
        SchoolStatus status = schoolStatusService.getSchoolStatus(statusID);
        CourseDetail detail= new CourseDetail();
        TeachingPlanQuery teachQuery = new TeachingPlanQuery();
        teachQuery.setSearchDepartmentID(status.getDepartmentID());
        teachQuery.setSearchMajorID(status.getMajorID());
        List<TeachingPlan> planList = teachingPlanService.listTeachingPlan(teachQuery);
        // With no matching plans, the response is a success object built with no data.
        if (planList==null||planList.isEmpty())
        return new JsonSuccessObject();
        // TreeMap keys are sorted by String.compareTo, so groups come out in ascending course-type
        // order, and the empty string, if present, comes first.
        Map<String, List<TeachingPlan>> sameGroupPlanMap = new TreeMap<>((a,b)->a.compareTo(b));
        planList.stream().forEach(item->{
            // Null course types become "" on the plan itself, because the comparator calls
            // compareTo on the key and would fail on a null.
            item.setCourseType(item.getCourseType()==null?"":item.getCourseType());
            // The first plan of a type starts a new list, and later ones are appended, keeping the
            // order the service returned.
            if (sameGroupPlanMap.get(item.getCourseType())==null){
                sameGroupPlanMap.put(item.getCourseType(),new ArrayList<TeachingPlan>(){{add(item);}});
            }else{
                List<TeachingPlan> teachingPlans = sameGroupPlanMap.get(item.getCourseType());
                teachingPlans.add(item);
                sameGroupPlanMap.put(item.getCourseType(),teachingPlans);
            }
        });
        List<Map> resList = new ArrayList<>();
        // isum counts plans already numbered in earlier groups, so row numbers continue across
        // groups instead of restarting.
        int isum = 0;
        for (String key:sameGroupPlanMap.keySet()) {
            int tempi=isum;
            Map<String,Object> res = new HashMap<>();
            Double teaSum = 0D;
            Double praSum = 0D;
            List<TeachingPlan> teachingPlans = sameGroupPlanMap.get(key);
            // The loop runs once per plan in the group, with i-tempi as its index. For example,
            // with groups of 2 and 3 plans, the first group gets noid 1 and 2, the second gets 3,
            // 4 and 5, and isum ends at 5.
            for (int i = isum; i < teachingPlans.size()+tempi; i++) {
                teachingPlans.get(i-tempi).setNoid(i+1);
                // Null hours count as 0 in the group subtotal.
                teaSum+=teachingPlans.get(i-tempi).getTeachHour()==null?0D:teachingPlans.get(i-tempi).getTeachHour().doubleValue();
                praSum+=teachingPlans.get(i-tempi).getPracticeHour()==null?0D:teachingPlans.get(i-tempi).getPracticeHour().doubleValue();
                isum++;
            }
            // The subtotal row is added after numbering, so it has no noid, and its hours are not
            // part of any later group's sums.
            teachingPlans.add(new TeachingPlan(teaSum,praSum,"小计"));
            res.put("courseType", key);
            res.put("children",teachingPlans);
            resList.add(res);
        }
        return new JsonSuccessObject(resList);
    }

    @GetMapping
    @ApiOperation("教学计划详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="statusID",value = "学籍ID",paramType = "query")
    })
    public JsonObject<Object> listTeachingPlan(@ApiIgnore String statusID){
        if (statusID==null||"".equals(statusID)){
            return new JsonErrorObject("当前用户没有学籍");
        }
        SchoolStatus status = schoolStatusService.getSchoolStatus(statusID);
        CourseDetail detail= new CourseDetail();
        TeachingPlanQuery teachQuery = new TeachingPlanQuery();
        teachQuery.setSearchDepartmentID(status.getDepartmentID());
        teachQuery.setSearchMajorID(status.getMajorID());
        List<TeachingPlan> planList = teachingPlanService.listTeachingPlan(teachQuery);
        if (planList.size()>0){
            for (TeachingPlan teachingPlan:planList) {
                Double teachHour = teachingPlan.getTeachHour()==null?0:teachingPlan.getTeachHour().doubleValue();
                Double practiceHour = teachingPlan.getPracticeHour()==null?0:teachingPlan.getPracticeHour().doubleValue();
                // Plans whose exam mode equals EXAM_MODE_CHECK go to the opt total; every other
                // mode, null included, goes to the req total.
                if(TeachingPlan.EXAM_MODE_CHECK.equals(teachingPlan.getExamMode())){
                    detail.setOptCourseScore(detail.getOptCourseScore()+teachHour +practiceHour);
                }else{
                    detail.setReqCourseScore(detail.getReqCourseScore()+teachHour +practiceHour);
                }
                // One class-student query is made per plan, filtered by the student's ID and this
                // plan's course ID.
                ClassStuInfoQuery stuQuery =new ClassStuInfoQuery();
                stuQuery.setSearchStuID(status.getStuID());
                stuQuery.setSearchEduCourseIDs(new String[]{teachingPlan.getEduCourseID()});
                List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(stuQuery);
                for (ClassStuInfo stu:stuInfoList) {
                    // Only the first passing record counts: break keeps a course with several
                    // passing records from being added twice.
                    if (stu.getHasPass().equals("HAS_PASS_TRUE")){
                        if(TeachingPlan.EXAM_MODE_CHECK.equals(teachingPlan.getExamMode())){
                            detail.setHasOptCourseScore(detail.getHasOptCourseScore()+teachHour +practiceHour);
                            break;
                        }else{
                            detail.setHasReqCourseScore(detail.getHasReqCourseScore()+teachHour +practiceHour);
                            break;
                        }
                    }
                }
            }
        }
        // Returned even when no plans match, holding whatever totals a fresh CourseDetail starts
        // with.
        return new JsonSuccessObject(detail);
    }

    @GetMapping("/getTeacherStatusInfo")
    @ApiOperation("教学计划详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="statusID",value = "学籍ID",paramType = "query")
    })
    public JsonObject<Object> getTeacherStatusInfo(@ApiIgnore String statusID){
        if (statusID==null||"".equals(statusID)){
            return new JsonErrorObject("当前用户没有学籍");
        }
        SchoolStatus status = schoolStatusService.getSchoolStatus(statusID);
        CourseDetail detail= new CourseDetail();
        TeachingPlanQuery teachQuery = new TeachingPlanQuery();
        teachQuery.setSearchDepartmentID(status.getDepartmentID());
        teachQuery.setSearchMajorID(status.getMajorID());
        List<TeachingPlan> planList = teachingPlanService.listTeachingPlan(teachQuery);
        if (planList.size()>0){
            for (TeachingPlan teachingPlan:planList) {
                Double teachHour = teachingPlan.getTeachHour()==null?0:teachingPlan.getTeachHour().doubleValue();
                Double practiceHour = teachingPlan.getPracticeHour()==null?0:teachingPlan.getPracticeHour().doubleValue();
                if(TeachingPlan.EXAM_MODE_CHECK.equals(teachingPlan.getExamMode())){
                    detail.setOptCourseScore(detail.getOptCourseScore()+teachHour +practiceHour);
                }else{
                    detail.setReqCourseScore(detail.getReqCourseScore()+teachHour +practiceHour);
                }
                ClassStuInfoQuery stuQuery =new ClassStuInfoQuery();
                stuQuery.setSearchStuID(status.getStuID());
                stuQuery.setSearchEduCourseIDs(new String[]{teachingPlan.getEduCourseID()});
                List<ClassStuInfo> stuInfoList = classStuInfoService.listClassStuInfo(stuQuery);
                for (ClassStuInfo stu:stuInfoList) {
                    // As above, a course is counted as passed at most once.
                    if (stu.getHasPass().equals("HAS_PASS_TRUE")){
                        if(TeachingPlan.EXAM_MODE_CHECK.equals(teachingPlan.getExamMode())){
                            detail.setHasOptCourseScore(detail.getHasOptCourseScore()+teachHour +practiceHour);
                            break;
                        }else{
                            detail.setHasReqCourseScore(detail.getHasReqCourseScore()+teachHour +practiceHour);
                            break;
                        }
                    }
                }
            }
        }
        return new JsonSuccessObject(detail);
    }

}
