/*
 * Answers list requests under /workbench/teachingPlan/test with a fixed, in-memory list of eight
 * teaching plans, making no service or database call.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 返回固定的测试数据，不操作数据库
 *
 */
@RestController
@RequestMapping("/workbench/teachingPlan/test")
@Api(tags = "教学计划")
public class TestController {

    @GetMapping
    @ApiOperation("分页查询教学计划信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchDepartmentID", value = "查询系部ID", paramType = "query"),
            @ApiImplicitParam(name = "searchMajorID", value = "查询专业ID", paramType = "query"),
    })
    public JsonQueryObject<TeachingPlan> listTeachingPlan(@ApiIgnore TeachingPlanQuery query) {
        // None of the query's search fields are read, so every request gets these same eight rows,
        // whatever filters are sent.
        List<TeachingPlan> list = new ArrayList<TeachingPlan>() {{
            add(new TeachingPlan("大学英语1(上)", "公共基础课", "考试",
                    156.0,156.0,0.0, "1", "第一学年第一学期",39.0
            ));
            add(new TeachingPlan("大学英语1(下)", "公共基础课", "考试",
                    156.0,156.0,0.0, "2", "第一学年第二学期",39.0
            ));
            add(new TeachingPlan("大学英语2(上)", "公共基础课", "考试",
                    156.0,156.0,0.0, "3", "第二学年第一学期",39.0
            ));
            add(new TeachingPlan("大学英语2(下)", "公共基础课", "考试",
                    156.0,156.0,0.0, "4", "第二学年第二学期",39.0
            ));
            add(new TeachingPlan("马克思主义基本原理理论", "公共基础课", "考试",
                    30.0,18.0,12.0, "1", "第一学年第一学期",30.0
            ));
            add(new TeachingPlan("中国近代史纲要", "公共基础课", "考试",
                    30.0,18.0,12.0, "3", "第二学年第一学期",30.0
            ));
            add(new TeachingPlan("概率论", "公共基础课", "考查",
                    30.0,30.0,0.0, "1", "第一学年第一学期",30.0
            ));
            add(new TeachingPlan("数据库及其应用", "公共基础课", "考试",
                    39.0,15.0,24.0, "1", "第一学年第一学期",39.0
            ));
        }};
        // As in TeachingPlanController, the list is set on the query and the query is wrapped, so
        // the response echoes the submitted filters along with the fixed results.
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }

}
