/*
 * Portal endpoint that lists the score rows of one enrollment, newest score time first. The mobile
 * controller reuses it by inheritance.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.web;

import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamCondition;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 考试管理考生成绩明细(EaStuExam)表控制层
 */
@RestController
@RequestMapping("/portal/gtEaStuExam")
@SwaggerGroup
@Api(tags ="学生成绩详情PC")
public class PCEaStuExamController {

    @Autowired
    private GtEaStuExamService gtEaStuExamService;


    /**
     * 按学生上课信息ID查询成绩明细列表
     */
    @GetMapping
    @ApiOperation("分页查询查询学生成绩详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "classStuInfoId", value = "学上成绩ID", paramType = "query")})
    public JsonObject listStuExam(@RequestParam(value = "classStuInfoId") String classStuInfoId){
        // A condition holding only the required classStuInfoId is built, so the service's list
        // wrapper always filters by it. Spring rejects a request that lacks the parameter before
        // this runs.
        GtEaStuExamCondition condition = new GtEaStuExamCondition();
        condition.setClassStuInfoId(classStuInfoId);
        return new JsonSuccessObject(gtEaStuExamService.list(condition));
    }



}
