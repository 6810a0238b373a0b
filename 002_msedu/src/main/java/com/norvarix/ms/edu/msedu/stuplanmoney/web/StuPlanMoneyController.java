/*
 * REST endpoints under /workbench/stuPlanMoney to add, update, delete, fetch and list the fee
 * lines of a study plan. Request parameters bind directly onto StuPlanMoney or StuPlanMoneyQuery,
 * and each call delegates to StuPlanMoneyService. Delete also recomputes the owning plan's total
 * fee from the remaining lines and writes it through StuPlanService. Add and update leave that
 * total as it is.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoney;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyQuery;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
@RequestMapping("/workbench/stuPlanMoney")
@Api(tags = "学习计划费用")
public class StuPlanMoneyController {

    @Autowired
    private StuPlanMoneyService stuPlanMoneyService;
    @Autowired
    private StuPlanService stuPlanService;

    /*新增学习计划费用*/
    @ApiOperation("新增学习计划费用")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "query", name = "stuPlanFeeID", value = "学习计划费用ID"),
            @ApiImplicitParam(paramType = "query", name = "stuPlanID", value = "学习计划ID"),
            @ApiImplicitParam(paramType = "query", name = "feeType", value = "费用科目"),
            @ApiImplicitParam(paramType = "query", name = "fee", value = "费用金额"),
            @ApiImplicitParam(paramType = "query", name = "feeRemarks", value = "费用备注"),
    })
    @PostMapping
    public JsonObject<Object> addStuPlanMoney(@ApiIgnore StuPlanMoney stuPlanMoney,
                                              @RequestHeader(name = "authService.USERID") String userID) {
        // Spring requires the authService.USERID header here by default, so a request without it
        // is rejected before the insert runs.
        stuPlanMoneyService.addStuPlanMoney(stuPlanMoney);
        // Echoes back the bound object as the success payload.
        return new JsonSuccessObject(stuPlanMoney);
    }

    /*更新学习计划费用*/
    @ApiOperation("更新学习计划费用")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "query", name = "stuPlanFeeID", value = "学习计划费用ID"),
            @ApiImplicitParam(paramType = "query", name = "stuPlanID", value = "学习计划ID"),
            @ApiImplicitParam(paramType = "query", name = "feeType", value = "费用科目"),
            @ApiImplicitParam(paramType = "query", name = "fee", value = "费用金额"),
            @ApiImplicitParam(paramType = "query", name = "feeRemarks", value = "费用备注"),
    })
    @PutMapping
    public JsonObject<Object> updateStuPlanMoney(@ApiIgnore StuPlanMoney stuPlanMoney) {
        // No total recalculation happens here, so a changed amount reaches the plan's total only
        // through a later delete.
        stuPlanMoneyService.updateStuPlanMoney(stuPlanMoney);
        return new JsonSuccessObject(stuPlanMoney);
    }

    /*批量删除学习计划费用*/
    @ApiOperation("批量删除学习计划费用")
    @ApiImplicitParams({@ApiImplicitParam(paramType = "query", name = "ids", value = "学习计划费用ID", allowMultiple = true)})
    @DeleteMapping
    public JsonObject<Object> deleteStuPlanMoney(String[] ids) {
        //根据stuPanMoneyID查询StuPlanMoney的实体
        String stuPlanID=stuPlanMoneyService.getStuPlanMoney(ids[0]).getStuPlanID();

        // The plan ID was read from ids[0] before this delete, because afterwards that row is
        // gone. Only that one plan's total is recomputed, so the IDs are treated as belonging to a
        // single plan. A null or empty ids array, or an unknown first ID, throws before anything
        // is deleted.
        stuPlanMoneyService.deleteStuPlanMoney(ids);


        //重新计算stuPlan的费用
        Double sum=0.0;
        // Goes through the service's list method, so a null plan ID yields no lines and a total of
        // 0.0.
        StuPlanMoneyQuery query=new StuPlanMoneyQuery();
        query.setSearchStuPlanID(stuPlanID);
        List<StuPlanMoney> planMoneyList=stuPlanMoneyService.listStuPlanMoney(query);
        // Sums the remaining amounts. For example, remaining fees 100.0, null and 50.5 give a sum
        // of 150.5.
        for (StuPlanMoney money:planMoneyList) {
            if (money.getFee() != null) {
                sum+=money.getFee();
            }
        }
        // A fresh StuPlan carrying only the ID and the new total, so the update sends just the
        // recalculated total for that plan.
        StuPlan stuPlan = new StuPlan();
        stuPlan.setStuPlanID(stuPlanID);
        stuPlan.setTotalFee(sum);
        stuPlanService.updateStuPlan(stuPlan);
        // Returns the shared success constant instead of the deleted rows or the new total.
        return JsonSuccessObject.SUCCESS;
    }

    /*根据学习计划费用ID查询学习计划费用信息*/
    @ApiOperation("根据学习计划费用ID查询学习计划费用信息")
    @ApiImplicitParams({@ApiImplicitParam(paramType = "path", name = "stuPlanMoneyID", value = "学习计划费用ID")})
    @GetMapping("/{stuPlanMoneyID}")
    public JsonObject<StuPlanMoney> getStuPlanMoney(@PathVariable("stuPlanMoneyID") String stuPlanMoneyID) {
        // Looks up the line by the path ID and wraps whatever the service returns in a success
        // object.
        StuPlanMoney stuPlanMoney = stuPlanMoneyService.getStuPlanMoney(stuPlanMoneyID);
        return new JsonSuccessObject(stuPlanMoney);
    }

    /*分页查询学习计划费用*/
    @GetMapping
    @ApiOperation("分页查询学习计划费用信息")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "query", name = "searchStuPlanID", value = "查询学习计划ID")
    })
    public JsonQueryObject<StuPlanMoney> listStuPlanMoney(@ApiIgnore StuPlanMoneyQuery query) {
        // Without searchStuPlanID, the service returns an empty list instead of all lines.
        List<StuPlanMoney> list = stuPlanMoneyService.listStuPlanMoney(query);
        // The query object itself carries the results back, and JsonQueryObject wraps it as the
        // paged response.
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }
}
