/*
 * REST endpoints under /workbench/classInfo for creating, updating, deleting and listing classes,
 * moving students in and out of a class, and listing a class's terms. The caller's user ID and
 * scope code arrive as request headers. Create and update first run two listClassInfo searches,
 * one by name and one by number, and refuse to write if another class already uses either value.
 * Delete is refused when any of the given classes still has school-status records. Listing is
 * limited either by the caller's scope code or, for the head-master view, by the classes assigned
 * to the caller.
 */
package com.norvarix.ms.edu.msedu.classinfo.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoQuery;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.classinfo.service.HeadMaster;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermQuery;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Collections;
import java.util.Date;
import java.util.List;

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

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/workbench/classInfo")
@Api(value = "班级信息")
public class ClassInfoController {


    @Autowired
    private ClassInfoService classInfoService;
    @Autowired
    private SchoolStatusService schoolStatusService;
    @Autowired
    private StuPlanService stuPlanService;
    @Autowired
    private TermService termService;


    @ApiOperation(value = "新增班级信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "claName", value = "班级名称", paramType = "query", required = true),
            @ApiImplicitParam(name = "claNum", value = "班级编号", paramType = "query", required = true),
            @ApiImplicitParam(name = "departmentID", value = "系部名称", paramType = "query", required = true),
            @ApiImplicitParam(name = "magorID", value = "专业名称id", paramType = "query", required = true),
            @ApiImplicitParam(name = "claSize", value = "班级人数", paramType = "query"),
            @ApiImplicitParam(name = "claIns", value = "辅导员", paramType = "query", required = true)})
    @PostMapping
    public JsonObject<Object> addClassInfo(@ApiIgnore ClassInfo classInfo,
                                           @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId,
                                           @ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {

        // The header values are stamped on the class before the duplicate check, so a successful
        // response returns the class already carrying the scope, creator, creation date and enable
        // flag.
        classInfo.setScopeCode(scopeCode);
        classInfo.setCreateUser(userId);
        classInfo.setCreateDate(new Date());
        classInfo.setIsEnable(Constants.IS_ENABLE_Y);

        // A found class counts as a conflict only if its ID differs from the incoming one and its
        // name matches exactly. This holds even if the search itself returns looser matches. On
        // create, the incoming ID is usually null, and equals(null) is false, so any exact match
        // conflicts.
        Boolean flagClaName = true;
        Boolean flagClaNum = true;
        ClassInfoQuery classInfoQuery1 = new ClassInfoQuery();
        ClassInfoQuery classInfoQuery2 = new ClassInfoQuery();
        classInfoQuery1.setSearchClaName(classInfo.getClaName());
        List<ClassInfo> list1 = classInfoService.listClassInfo(classInfoQuery1);
        classInfoQuery2.setSearchClaNum(classInfo.getClaNum());
        List<ClassInfo> list2 = classInfoService.listClassInfo(classInfoQuery2);
        for (ClassInfo oneClassInfo : list1) {
            if (oneClassInfo.getClassInfoID() != null && !oneClassInfo.getClassInfoID().equals(classInfo.getClassInfoID()) && oneClassInfo.getClaName().equals(classInfo.getClaName())) {
                flagClaName = false;
            }
        }

        for (ClassInfo oneClassInfo : list2) {
            if (oneClassInfo.getClassInfoID() != null && !oneClassInfo.getClassInfoID().equals(classInfo.getClassInfoID()) && oneClassInfo.getClaNum().equals(classInfo.getClaNum())) {
                flagClaNum = false;
            }
        }
        // When both the name and the number clash, only the name error is returned.
        if (flagClaName && flagClaNum) {
            classInfoService.addClassInfo(classInfo);
        } else {
            if (!flagClaName) {
                return new JsonErrorObject("\"" + classInfo.getClaName() + "\"" + "名称" + "已存在");
            } else {
                return new JsonErrorObject("\"" + classInfo.getClaNum() + "\"" + "班号" + "已存在");
            }
        }
        return new JsonSuccessObject(classInfo);
    }

    @ApiOperation(value = "更新班级信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "claGrade", value = "年级", paramType = "query"),
            @ApiImplicitParam(name = "claName", value = "班级名称", paramType = "query"),
            @ApiImplicitParam(name = "claNum", value = "班级编号", paramType = "query"),
            @ApiImplicitParam(name = "departmentID", value = "系部名称", paramType = "query"),
            @ApiImplicitParam(name = "magorID", value = "专业名称id", paramType = "query"),
            @ApiImplicitParam(name = "claSize", value = "班级人数", paramType = "query"),
            @ApiImplicitParam(name = "claIns", value = "辅导员", paramType = "query")})
    @PutMapping
    public JsonObject<Object> updateClassInfo(@ApiIgnore ClassInfo classInfo) {
        // This is the same check as on create. Excluding the class's own ID lets a class keep its
        // current name and number. Update does not stamp scope, creator or date.
        Boolean flagClaName = true;
        Boolean flagClaNum = true;
        ClassInfoQuery classInfoQuery1 = new ClassInfoQuery();
        ClassInfoQuery classInfoQuery2 = new ClassInfoQuery();
        classInfoQuery1.setSearchClaName(classInfo.getClaName());
        List<ClassInfo> list1 = classInfoService.listClassInfo(classInfoQuery1);
        classInfoQuery2.setSearchClaNum(classInfo.getClaNum());
        List<ClassInfo> list2 = classInfoService.listClassInfo(classInfoQuery2);
        for (ClassInfo oneClassInfo : list1) {
            if (oneClassInfo.getClassInfoID() != null && !oneClassInfo.getClassInfoID().equals(classInfo.getClassInfoID()) && oneClassInfo.getClaName().equals(classInfo.getClaName())) {
                flagClaName = false;
            }
        }

        for (ClassInfo oneClassInfo : list2) {
            if (oneClassInfo.getClassInfoID() != null && !oneClassInfo.getClassInfoID().equals(classInfo.getClassInfoID()) && oneClassInfo.getClaNum().equals(classInfo.getClaNum())) {
                flagClaNum = false;
            }
        }
        if (flagClaName && flagClaNum) {
            classInfoService.updateClassInfo(classInfo);
        } else {
            if (!flagClaName) {
                return new JsonErrorObject("\"" + classInfo.getClaName() + "\"" + "名称" + "已存在");
            } else {
                return new JsonErrorObject("\"" + classInfo.getClaNum() + "\"" + "班号" + "已存在");
            }
        }
        return new JsonSuccessObject(classInfo);
    }

    @ApiOperation(value = "批量删除班级信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "ids", value = "班级信息ID", paramType = "query", allowMultiple = true)})
    @DeleteMapping
    public JsonObject<Object> deleteClassInfo(String[] ids) {
        // One query object is reused, and its class ID is replaced on each pass. A single class
        // with status records blocks the whole batch, so nothing is deleted partially.
        SchoolStatusQuery query = new SchoolStatusQuery();
        Boolean flagDeleteClaInfo = true;
        for (String id : ids) {
            query.setSearchClassInfoID(id);
            // The loop keeps running after the first blocked class, so every ID is queried even
            // once the outcome is known.
            if (schoolStatusService.listSchoolStatus(query).size() != 0) {
                flagDeleteClaInfo = false;
            }
        }
        if (flagDeleteClaInfo) {
            classInfoService.deleteClassInfo(ids);
            return JsonSuccessObject.SUCCESS;
        } else {
            return new JsonErrorObject("该班级已有人员,不能删除");
        }


    }

    @ApiOperation(value = "根据班级信息ID查询班级信息信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "classInfoID", value = "班级信息ID", paramType = "path")})
    @GetMapping("/{classInfoID}")
    public JsonObject<ClassInfo> getClassInfo(@PathVariable("classInfoID") String id) {
        ClassInfo classInfo = classInfoService.getClassInfo(id);
        return new JsonSuccessObject(classInfo);
    }

    @GetMapping
    @ApiOperation(value = "分页查询班级信息信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
            @ApiImplicitParam(name = "searchDepartmentID", value = "查询系部名称", paramType = "query"),
            @ApiImplicitParam(name = "searchMagorID", value = "查询专业名称id", paramType = "query")
           })
    public JsonQueryObject<ClassInfo> listClassInfo(@ApiIgnore ClassInfoQuery query,
                                                    @ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        // The header scope code overwrites any searchScopeCode sent in the query, so a caller
        // cannot list outside their own scope through this endpoint.
        query.setSearchScopeCode(scopeCode);
        List<ClassInfo> list = classInfoService.listClassInfo(query);
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }
    @GetMapping("/masterClass")
    @ApiOperation(value = "分页查询班主任班级信息信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
            @ApiImplicitParam(name = "searchDepartmentID", value = "查询系部名称", paramType = "query"),
            @ApiImplicitParam(name = "searchMagorID", value = "查询专业名称id", paramType = "query")
    })
    public JsonQueryObject<ClassInfo> listMasterClassInfo(@ApiIgnore ClassInfoQuery query,
            @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId,
                                                    @ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        // Head-master rows are looked up by the caller's user ID. If there are none, the query is
        // returned without a result list set.
        List<HeadMaster> headMasters = classInfoService.listMasterBuUserID(userId);
        if (headMasters == null || headMasters.isEmpty()) {
            return new JsonQueryObject<>(query);
        }
        // For example, rows for classes c1 and c2 give searchClassInfoIDs {c1, c2}. Duplicate IDs
        // are kept as they are.
        String[] classIDs = headMasters.stream().map(HeadMaster::getClassInfoId).toArray(String[]::new);
        query.setSearchClassInfoIDs(classIDs);
        List<ClassInfo> list = classInfoService.listClassInfo(query);
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }

    @PostMapping("/addClaStu")
    @ApiOperation("添加班级学生")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "学生id", paramType = "query", allowMultiple = true),
            @ApiImplicitParam(name = "classInfoID", value = "班级id", paramType = "query")
    })
    public JsonObject addClaStu(String[] ids, String classInfoID) {
        // The status updates, class-size recount, plan relations and course enrolment all happen
        // inside the service's transactional addClaStu.
        classInfoService.addClaStu(ids, classInfoID);
        return JsonSuccessObject.SUCCESS;
    }

    @PostMapping("/delClaStu")
    @ApiOperation("删除班级学生")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "学生id", paramType = "query", allowMultiple = true),
            @ApiImplicitParam(name = "classInfoID", value = "班级id", paramType = "query")
    })
    public JsonObject delClaStu(String[] ids, String classInfoID) {
        // Removing students also deletes their class-student relations for the first term in
        // STATE_OK and recounts the class size.
        classInfoService.delClaStu(ids, classInfoID);
        return JsonSuccessObject.SUCCESS;
    }

    @GetMapping("/classTerm")
    @ApiOperation("查询班级学期")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "classInfoID", value = "班级id", paramType = "query")
    })
    public JsonObject listClassTerm(@RequestParam("classInfoID")String classInfoID){

        //查询班级已发布培养计划对应的学期
        StuPlanQuery stuplanquery = new StuPlanQuery();
        // Only published study plans of this class are read, and each plan's termID becomes a
        // search key.
        stuplanquery.setPageSize(-1);
        stuplanquery.setSearchState(StuPlan.STU_PLAN_PUBLISH.toString());
        stuplanquery.setSearchClassInfoID(classInfoID);
        List<StuPlan> stuPlans = stuPlanService.listStuPlan(stuplanquery);

        if(!stuPlans.isEmpty()){
            // Term IDs are not de-duplicated. For example, two plans in term t1 give {t1, t1}, and
            // the term search receives both.
            String[] termIDs = stuPlans.stream().map(StuPlan::getTermID).toArray(String[]::new);
            TermQuery termquery = new TermQuery();
            termquery.setSearchTermIDs(termIDs);
            termquery.setPageSize(-1);
            List<Term> terms = termService.listTerm(termquery);
            return new JsonSuccessObject(terms);
        }else{
            // A class with no published plan gets an empty JSON list rather than an error.
            return new JsonSuccessObject(Collections.EMPTY_LIST);
        }

    }
}
