/*
 * Workbench REST endpoints for score rows: create, update, delete by IDs or by enrollment, fetch
 * one, and list paged or unpaged. The create, update and ID-based delete handlers go through
 * service methods that also refresh the enrollment's summary score. Delete-by-enrollment only
 * removes rows. Reads use the service's generic getById, page and list, which apply the
 * classStuInfoId filter and newest-first ordering. Request fields are bound by name from query
 * parameters into GtEaStuExam or GtEaStuExamCondition.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.web;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonPageObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamCondition;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
 * 学生成绩明细(GtEaStuExam)表控制层
 *
 */
@RestController
@RequestMapping("/workbench/gtEaStuExam")
@SwaggerGroup
@Api(tags ="学生成绩详情")
public class GtEaStuExamController {

    @Autowired
    private GtEaStuExamService gtEaStuExamService;


    /**
     * Fields arrive as query parameters bound onto the entity; classStuInfoId picks the enrollment
     * whose summary score is recomputed.
     */
    @PostMapping
    @ApiOperation("新增学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "title", value = "名称", paramType = "query"),
                        @ApiImplicitParam(name = "scoreTime", value = "参与时间", paramType = "query"),
                        @ApiImplicitParam(name = "hasReexamine", value = "是否补考", paramType = "query"),
                        @ApiImplicitParam(name = "hasPass", value = "是否通过", paramType = "query"),
                        @ApiImplicitParam(name = "score", value = "分数", paramType = "query"),
                        @ApiImplicitParam(name = "classStuInfoId", value = "学生成绩ID", paramType = "query")})
    public JsonObject addGtEaStuExam(@ApiIgnore GtEaStuExam gtEaStuExam){

        // The response echoes the same object, so any key the save step assigns to it appears
        // there.
        gtEaStuExamService.addStuExam(gtEaStuExam);
        return new JsonSuccessObject(gtEaStuExam);
    }


    /**
     * stuScoreId must be present or Spring rejects the request; the same parameter also binds into
     * gtEaStuExam, whose field the service uses as the update key.
     */
    @PutMapping
    @ApiOperation("修改学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "stuScoreId", value = "学员考生主键", paramType = "query", required = true),
                        @ApiImplicitParam(name = "title", value = "名称", paramType = "query"),
                        @ApiImplicitParam(name = "scoreTime", value = "参与时间", paramType = "query"),
                        @ApiImplicitParam(name = "hasReexamine", value = "是否补考", paramType = "query"),
                        @ApiImplicitParam(name = "hasPass", value = "是否通过", paramType = "query"),
                        @ApiImplicitParam(name = "score", value = "分数", paramType = "query"),
                        @ApiImplicitParam(name = "classStuInfoId", value = "学生成绩ID", paramType = "query")})
    public JsonObject updateGtEaStuExam(@RequestParam(value = "stuScoreId") String stuScoreId, @ApiIgnore GtEaStuExam gtEaStuExam){
        gtEaStuExamService.updateStuExam(gtEaStuExam);
        return new JsonSuccessObject(gtEaStuExam);
    }


    /**
     * ids may be repeated or comma-separated query parameters; a missing or empty array fails the
     * service's assertion.
     */
    @DeleteMapping
    @ApiOperation("删除学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "ids", value = "要删除的数据主键数组", paramType = "query", allowMultiple = true)})
    public JsonObject deleteGtEaStuExam(String[] ids){
        gtEaStuExamService.deleteStuExam(ids);
        return JsonSuccessObject.SUCCESS;
    }
    /**
     * Deletes every score row for one enrollment and leaves its summary score as it was.
     */
    @DeleteMapping("/delByStuInfoId")
    @ApiOperation("根据学生成绩ID删除学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "classStuInfoId", value = "要删除的数据主键数组", paramType = "query", allowMultiple = true)})
    public JsonObject delByStuInfoId(@RequestParam(value = "classStuInfoId") String classStuInfoId){
        gtEaStuExamService.delByStuInfoId(classStuInfoId);
        return JsonSuccessObject.SUCCESS;
    }

    @GetMapping("/{id}")
    @ApiOperation("查看学生成绩详情")
    @ApiImplicitParams(@ApiImplicitParam(name = "id",value = "查询的数据ID",paramType = "path",required = true))
    public JsonObject getGtEaStuExam(@PathVariable(value = "id") String id){
        return new JsonSuccessObject(gtEaStuExamService.getById(id));
    }


    /**
     * Spring binds size and current into Page; a classStuInfoId in the condition narrows results,
     * and without it all rows are paged.
     */
    @GetMapping
    @ApiOperation("分页查询查询学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "size", value = "每页显示条数，默认 10", paramType = "query"),
                        @ApiImplicitParam(name = "current", value = "当前页", paramType = "query")})
    public JsonObject listGtEaStuExam(@ApiIgnore Page page, @ApiIgnore GtEaStuExamCondition condition){
        return new JsonPageObject(gtEaStuExamService.page(page, condition));
    }

    /**
     * Unpaged variant with the same optional filter and newest-first order.
     */
    @GetMapping("/listEaStuExam")
    @ApiOperation("查询学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "classStuInfoId", value = "学生成绩ID", paramType = "query")})
    public JsonObject listGtEaStuExam(@ApiIgnore GtEaStuExamCondition condition){
        return new JsonSuccessObject(gtEaStuExamService.list(condition));
    }

}
