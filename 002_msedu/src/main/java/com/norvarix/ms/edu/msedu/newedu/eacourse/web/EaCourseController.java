/*
 * REST endpoints under /workbench/eaCourse offer create, update, delete, fetch-by-id and paged
 * listing for course records, and each one hands its work to EaCourseService. Spring binds the
 * course entity and the Page object from plain request parameters, not a JSON body. @ApiIgnore
 * keeps Swagger from reflecting those objects, and the @ApiImplicitParams lists document the
 * individual query fields instead. Every handler wraps its outcome in a JsonObject subtype, so
 * callers get one response envelope.
 */
package com.norvarix.ms.edu.msedu.newedu.eacourse.web;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonPageObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <b>功能描述：</b> 学历课程 <br>
 */
@RestController
@RequestMapping("/workbench/eaCourse")
@SwaggerGroup
@Api(tags = "学历课程")
public class EaCourseController {
    /**
     * Field injection, so the controller can only be built by the Spring container.
     */
    @Autowired
    private EaCourseService eaCourseService;

    /**
     * Plain POST to the base path. Course fields arrive as query or form parameters named after
     * the entity properties.
     */
    @PostMapping
    @ApiOperation("新增学历课程")
    @ApiImplicitParams({@ApiImplicitParam(name = "courseId", value = "网络课程", paramType = "query"),
            @ApiImplicitParam(name = "courseName", value = "课程名称", paramType = "query"),
            @ApiImplicitParam(name = "selectRequireType", value = "选必修类型", paramType = "query"),
            @ApiImplicitParam(name = "teacherNames", value = "主讲教师", paramType = "query"),
            @ApiImplicitParam(name = "courseProps", value = "课程属性", paramType = "query"),
            @ApiImplicitParam(name = "courseScore", value = "课程学分", paramType = "query"),
            @ApiImplicitParam(name = "avgCourseLength", value = "每课时时长", paramType = "query"),
            @ApiImplicitParam(name = "avgScorePercent", value = "在线学时成绩占比", paramType = "query"),
            @ApiImplicitParam(name = "examScorePercent", value = "考试成绩占比", paramType = "query"),
            @ApiImplicitParam(name = "homeworkTimes", value = "作业次数", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
            @ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
            @ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
            @ApiImplicitParam(name = "isEnable", value = "是否启用", paramType = "query"),
            @ApiImplicitParam(name = "state", value = "状态", paramType = "query")})
    public JsonObject addEaCourse(@ApiIgnore EaCourse eaCourse) {
        // Persists the bound entity. Fields that were not sent stay at their Java defaults.
        this.eaCourseService.save(eaCourse);
        // Returns the same entity instance that was passed to save, not a fresh read from the
        // database.
        return new JsonSuccessObject(eaCourse);
    }

    /**
     * The record key comes as the required eduCourseId parameter, separate from the other bound
     * fields.
     */
    @PutMapping
    @ApiOperation("修改学历课程")
    @ApiImplicitParams({@ApiImplicitParam(name = "eduCourseId", value = "学历课程ID", paramType = "query", required = true),
            @ApiImplicitParam(name = "courseId", value = "网络课程", paramType = "query"),
            @ApiImplicitParam(name = "courseName", value = "课程名称", paramType = "query"),
            @ApiImplicitParam(name = "selectRequireType", value = "选必修类型", paramType = "query"),
            @ApiImplicitParam(name = "teacherNames", value = "主讲教师", paramType = "query"),
            @ApiImplicitParam(name = "courseProps", value = "课程属性", paramType = "query"),
            @ApiImplicitParam(name = "courseScore", value = "课程学分", paramType = "query"),
            @ApiImplicitParam(name = "avgCourseLength", value = "每课时时长", paramType = "query"),
            @ApiImplicitParam(name = "avgScorePercent", value = "在线学时成绩占比", paramType = "query"),
            @ApiImplicitParam(name = "examScorePercent", value = "考试成绩占比", paramType = "query"),
            @ApiImplicitParam(name = "homeworkTimes", value = "作业次数", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
            @ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
            @ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
            @ApiImplicitParam(name = "isEnable", value = "是否启用", paramType = "query"),
            @ApiImplicitParam(name = "state", value = "状态", paramType = "query")})
    public JsonObject updateEaCourse(@RequestParam("eduCourseId") String eduCourseId, @ApiIgnore EaCourse eaCourse) {
        // The service receives both the entity and the id, so the id decides which row is
        // targeted.
        this.eaCourseService.updateById(eaCourse, eduCourseId);
        return new JsonSuccessObject(eaCourse);
    }


    /**
     * Bulk delete: repeated parameters such as ids=1&ids=2 bind to a two-element array.
     */
    @DeleteMapping
    @ApiOperation("删除学历课程")
    @ApiImplicitParams(@ApiImplicitParam(name = "ids", value = "要删除的数据主键数组", paramType = "query",
            allowMultiple = true))
    public JsonObject deleteEaCourse(String[] ids) {
        // Arrays.asList wraps the array as a fixed-size list without copying it, which is all
        // removeByIds needs.
        this.eaCourseService.removeByIds(Arrays.asList(ids));
        // Uses the shared SUCCESS constant, so the response body carries no deleted data.
        return JsonSuccessObject.SUCCESS;
    }


    /**
     * The id is taken from the URL path segment, e.g. /workbench/eaCourse/42.
     */
    @GetMapping("/{id}")
    @ApiOperation("查看学历课程")
    @ApiImplicitParams(@ApiImplicitParam(name = "id", value = "查询的数据ID", paramType = "path", required = true))
    public JsonObject getEaCourse(@PathVariable("id") String id) {
        // Whatever getById returns is wrapped as is, so a missing id is not turned into an error
        // here.
        return new JsonSuccessObject(this.eaCourseService.getById(id));
    }


    /**
     * GET on the base path without a path segment selects this handler rather than getEaCourse.
     */
    @GetMapping
    @ApiOperation("分页查询查询学历课程")
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "size", value = "每页显示条数，默认 10", paramType = "query"),
                    @ApiImplicitParam(name = "current", value = "当前页", paramType = "query")})
    public JsonObject listEaCourse(@ApiIgnore Page page) {
        // Only paging parameters reach the service. No search condition is passed from this
        // endpoint, so searchCourseName is not applied here.
        return new JsonPageObject(this.eaCourseService.page(page));
    }

}
