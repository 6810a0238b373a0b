/*
 * REST endpoints under /workbench/plan. Spring binds request parameters into Plan or PlanQuery
 * objects, and each endpoint forwards them to PlanService. Creation alone adds server-side values:
 * creator from a header, creation time and active state. Update, delete, get and list pass client
 * input through unchanged. Results return in the framework's JSON wrappers: the entity, the shared
 * success constant, or the query carrying its result list.
 */
package com.norvarix.ms.edu.msedu.enrollplan.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.enrollplan.service.Plan;
import com.norvarix.ms.edu.msedu.enrollplan.service.PlanQuery;
import com.norvarix.ms.edu.msedu.enrollplan.service.PlanService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/workbench/plan")
@Api(value = "招生计划")
public class PlanController {


    @Autowired
    private PlanService planService;

    @ApiOperation(value = "新增招生计划")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", value = "招生计划年度", paramType = "query", required = true),
            @ApiImplicitParam(name = "intro", value = "计划备注", paramType = "query")})
    @PostMapping
    public JsonObject<Object> addPlan(@ApiIgnore Plan plan,
                                                  @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
        // The creator comes from the authService.USERID header. That header is required by
        // default, so a request lacking it fails before reaching this line.
        plan.setCreateUserId(userId);
        // Creation time and state are set before the insert so the stored row carries them. Any
        // values the client sent for these fields are overwritten.
        plan.setCreateDate(new Date());
        plan.setState(CoreUtils.ACTIVE_YES);
        this.planService.addPlan(plan);
        // The response echoes the bound plan, so it shows the client's fields plus the three set
        // above.
        return new JsonSuccessObject(plan);
    }

    @ApiOperation(value = "更新招生计划")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "planId", value = "招生计划ID", paramType = "query", required = true),
            @ApiImplicitParam(name = "year", value = "招生计划年度", paramType = "query"),
            @ApiImplicitParam(name = "intro", value = "计划备注", paramType = "query")})
    @PutMapping
    public JsonObject<Object> updatePlan(@ApiIgnore Plan plan) {
        // Unlike add, no field is set here, so the plan is updated exactly as bound from the
        // request.
        this.planService.updatePlan(plan);
        // The reply is the request object, not a re-read of the stored row.
        return new JsonSuccessObject(plan);
    }


    @ApiOperation(value = "批量删除招生计划")
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "ids", value = "招生计划ID", paramType = "query", required = true, allowMultiple = true)}
    )
    @DeleteMapping
    public JsonObject<Object> deletePlan(String[] ids) {
        // Spring fills the array from repeated or comma-separated ids parameters. Success is
        // returned without any count, even when some ids matched nothing.
        this.planService.deletePlan(ids);
        return JsonSuccessObject.SUCCESS;
    }


    @ApiOperation(value = "根据招生计划ID查询招生计划信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "planID", value = "招生计划ID", paramType = "path", required = true),
    })
    @GetMapping("/{planID}")
    public JsonObject<Plan> getPlan(@PathVariable("planID") String id) {
        // If no plan matches, MyBatis returns null and the success wrapper carries null.
        Plan planEntity = this.planService.getPlan(id);
        return new JsonSuccessObject(planEntity);
    }


    @GetMapping
    @ApiOperation(value = "分页查询招生计划信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchYear", value = "查询招生计划年度", paramType = "query"),
            @ApiImplicitParam(name = "searchPlanName", value = "查询招生计划名称", paramType = "query")
    })
    public JsonQueryObject<Plan> listPlan(@ApiIgnore PlanQuery planQuery) {
        // Spring binds searchYear, searchPlanName and inherited Query fields from the query string
        // before this call.
        List<Plan> planList = this.planService.listPlan(planQuery);
        // The results go onto the query object, so the response is built from a single object
        // holding both the criteria and the list.
        planQuery.setResultList(planList);
        return new JsonQueryObject<>(planQuery);

    }
}
