/*
 * Exposes REST endpoints under /workbench/schoolregisterchange for adding, updating, reading and
 * listing student-status change records. Each handler binds request parameters into an entity or
 * query object, passes it to the service and wraps the outcome in a success JSON object. Add and
 * update go through the same service method, so in this controller they differ only in HTTP verb.
 * The list handler writes the rows back into its query object so that the paging state and the
 * results return together. No handler catches exceptions.
 */
package com.norvarix.ms.edu.msedu.schoolregisterchange.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChange;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChangeQuery;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChangeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/workbench/schoolregisterchange")
@Api(value = "学籍异动信息")
public class SchoolregisterchangeController {
    /**
     * Field-injected service; it is the only collaborator every handler calls.
     */
    @Autowired
    private SchoolRegisterChangeService schoolRegisterChangeService;

    @ApiOperation("新增学籍异动信息")
    @ApiImplicitParams({
            // There is no @RequestBody, so Spring fills SchoolRegisterChange from request parameters,
            // which is why these are documented as query parameters. @ApiIgnore keeps the bound
            // object itself out of the docs.
            @ApiImplicitParam(name = "stuID", value = "异动学籍id", required = true, paramType = "query"),
            @ApiImplicitParam(name = "unusualType", value = "异动类型", required = true, paramType = "query"),
            @ApiImplicitParam(name = "unusualDate", value = "异动日期", required = true, paramType = "query"),
            @ApiImplicitParam(name = "unusualRemark", value = "异动说明", paramType = "query")
    })
    @PostMapping
    public JsonObject<Object> addSchoolStatus(@ApiIgnore SchoolRegisterChange schoolRegisterChange){
        schoolRegisterChangeService.updateSchoolRegisterChange(schoolRegisterChange);
        // Returns the bound object exactly as received, not a fresh read from storage, so the
        // response holds only what the request supplied.
        return new JsonSuccessObject(schoolRegisterChange);
    }

    @ApiOperation("更新学籍异动信息")
    @ApiImplicitParams({
            // Same documented parameters as the add endpoint. required = true here only shapes the
            // API docs and is not enforced during binding.
            @ApiImplicitParam(name = "stuID", value = "异动学籍id", required = true, paramType = "query"),
            @ApiImplicitParam(name = "unusualType", value = "异动类型", required = true, paramType = "query"),
            @ApiImplicitParam(name = "unusualDate", value = "异动日期", required = true, paramType = "query"),
            @ApiImplicitParam(name = "unusualRemark", value = "异动说明", paramType = "query")
    })
    @PutMapping
    public JsonObject<Object> updateSchoolStatus(@ApiIgnore SchoolRegisterChange schoolRegisterChange){
        // Same call as the POST handler; whether a record is created or changed is not decided in
        // this controller.
        schoolRegisterChangeService.updateSchoolRegisterChange(schoolRegisterChange);
        return new JsonSuccessObject(schoolRegisterChange);
    }

    @ApiOperation("根据学籍异动信息ID查询学籍信息信息")
    @ApiImplicitParams({
            // The path segment is named schoolStatusID while the Java parameter is id, so
            // @PathVariable names the segment explicitly.
            @ApiImplicitParam(name = "schoolStatusID", value = "学籍信息ID", paramType = "path")
    })
    @GetMapping("/{schoolStatusID}")
    public JsonObject<SchoolRegisterChange> getSchoolRegisterChange(@PathVariable("schoolStatusID") String id){
        // The id is passed through as the stu_id key the mapper reads by. When no record matches,
        // MyBatis returns null for a single-row select, and that null is still wrapped as a
        // success.
        SchoolRegisterChange schoolRegisterChange = schoolRegisterChangeService.getSchoolRegisterChange(id);
        return new JsonSuccessObject(schoolRegisterChange);
    }

    /**
     * Swagger lists eleven filters, but binding also fills searchPolitical, searchCrspEduPk and
     * searchUnusualDate, because the query class has setters for them.
     */
    @GetMapping
    @ApiOperation("分页查询学籍异动信息信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "searchStuNum", value = "查询学号",paramType = "query"),
                      @ApiImplicitParam(name = "searchName", value = "查询姓名",paramType = "query"),
                      @ApiImplicitParam(name = "searchGender", value = "查询性别",paramType = "query"),
                      @ApiImplicitParam(name = "searchLearnModa", value = "查询学习形式",paramType = "query"),
                      @ApiImplicitParam(name = "searchSchState", value = "查询学籍状态",paramType = "query"),
                      @ApiImplicitParam(name = "searchDepartmentID", value = "查询系部id",paramType = "query"),
                      @ApiImplicitParam(name = "searchMajorID", value = "查询专业id",paramType = "query"),
                      @ApiImplicitParam(name = "searchClassInfoID", value = "查询班级id",paramType = "query"),
                      @ApiImplicitParam(name = "searchUnusualType", value = "异动类型",paramType = "query"),
                      @ApiImplicitParam(name = "startTime", value = "异动开始日期",paramType = "query"),
                      @ApiImplicitParam(name = "endTime", value = "异动结束日期",paramType = "query")})
    public JsonQueryObject<SchoolRegisterChange> listSchoolSchoolRegisterChange(@ApiIgnore SchoolRegisterChangeQuery query){
        // The service returns the rows matching the filters and any paging settings carried in
        // query.
        List<SchoolRegisterChange> list = schoolRegisterChangeService.listSchoolRegisterChange(query);
        // Attaching the rows to the query is needed because JsonQueryObject is built from the
        // query alone.
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }
}
