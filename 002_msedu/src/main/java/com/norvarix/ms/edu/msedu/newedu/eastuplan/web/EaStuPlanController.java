/*
 * REST endpoints under /workbench/eaStuPlan create, update, delete, fetch and page study plans.
 * Each endpoint passes straight to EaStuPlanService and wraps the result in a JSON success object.
 * Spring binds query parameters by name onto an EaStuPlan or Page argument. @ApiIgnore hides those
 * arguments from Swagger, so the @ApiImplicitParam lists are what the API docs show.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuplan.web;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonPageObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.service.EaStuPlan;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.service.EaStuPlanService;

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
 * <p>
 * 学习计划
 * </p>
 *
 */
@RestController
@RequestMapping("/workbench/eaStuPlan")
@SwaggerGroup
@Api(tags = "学习计划")
public class EaStuPlanController {

	@Autowired
	private EaStuPlanService eaStuPlanService;

	@PostMapping
	@ApiOperation("新增学习计划")
	@ApiImplicitParams({
			// These names must equal the EaStuPlan field names, because binding is by name; a
			// mismatched name is silently left null.
			@ApiImplicitParam(name="classInfoId",value="班级ID",paramType="query"),
			@ApiImplicitParam(name="termId",value="学期ID",paramType="query"),
			@ApiImplicitParam(name="totalFee",value="总费用",paramType="query"),
			@ApiImplicitParam(name="electiveCourseStartDate",value="选课缴费开始时间",paramType="query"),
			@ApiImplicitParam(name="electiveCourseEndDate",value="选课缴费结束时间",paramType="query"),
			@ApiImplicitParam(name="createDate",value="创建时间",paramType="query"),
			@ApiImplicitParam(name="invalidDate",value="失效时间",paramType="query"),
			@ApiImplicitParam(name="createUser",value="创建人",paramType="query"),
			@ApiImplicitParam(name="isEnable",value="是否有效",paramType="query"),
			@ApiImplicitParam(name="state",value="状态",paramType="query"),
	})
	public JsonObject addEaStuPlan(@ApiIgnore EaStuPlan eaStuPlan){
		// The bound entity is saved as received, with no checks here. The response echoes that
		// same object back rather than rereading the row.
		eaStuPlanService.save(eaStuPlan);
		return new JsonSuccessObject(eaStuPlan);
	}

	@PutMapping
	@ApiOperation("修改学习计划")
	@ApiImplicitParams({
			// stuPlanId is bound twice: into the String argument and, by the same name, into the
			// entity's key field.
			@ApiImplicitParam(name="stuPlanId",value="学习计划ID",paramType="query", required = true),
			@ApiImplicitParam(name="classInfoId",value="班级ID",paramType="query"),
			@ApiImplicitParam(name="termId",value="学期ID",paramType="query"),
			@ApiImplicitParam(name="totalFee",value="总费用",paramType="query"),
			@ApiImplicitParam(name="electiveCourseStartDate",value="选课缴费开始时间",paramType="query"),
			@ApiImplicitParam(name="electiveCourseEndDate",value="选课缴费结束时间",paramType="query"),
			@ApiImplicitParam(name="createDate",value="创建时间",paramType="query"),
			@ApiImplicitParam(name="invalidDate",value="失效时间",paramType="query"),
			@ApiImplicitParam(name="createUser",value="创建人",paramType="query"),
			@ApiImplicitParam(name="isEnable",value="是否有效",paramType="query"),
			@ApiImplicitParam(name="state",value="状态",paramType="query"),
	})
	public JsonObject updateEaStuPlan(@RequestParam("stuPlanId") String stuPlanId, @ApiIgnore EaStuPlan eaStuPlan){
		// Fields whose query parameters were omitted stay null on the bound entity.
		eaStuPlanService.updateById(eaStuPlan,stuPlanId);
		return new JsonSuccessObject(eaStuPlan);
	}

	@DeleteMapping
	@ApiOperation("删除学习计划")
	@ApiImplicitParams(
			@ApiImplicitParam(name="ids",value="要删除的数据主键数组",paramType="query",allowMultiple=true)
	)
	public JsonObject deleteEaStuPlan(String[] ids){
		// Repeated parameters are collected into the array; for example, ids=a&ids=b gives
		// ["a","b"]. Arrays.asList needs a non-null array, so at least one ids value must be sent.
		eaStuPlanService.removeByIds(Arrays.asList(ids));
		// The same shared success constant is returned however many rows were actually removed.
		return JsonSuccessObject.SUCCESS;
	}

	@GetMapping("/{id}")
	@ApiOperation("查看学习计划")
	@ApiImplicitParams(
			@ApiImplicitParam(name="id",value="查询的数据ID",paramType="path", required = true)
	)
	public JsonObject getEaStuPlan(@PathVariable("id") String id){
		// An id with no row still yields a success wrapper, around the null that getById returns.
		return new JsonSuccessObject(eaStuPlanService.getById(id));
	}

	@GetMapping
	@ApiOperation("分页查询查询学习计划")
	@ApiImplicitParams({
			@ApiImplicitParam(name="size",value="每页显示条数，默认 10",paramType="query"),
			@ApiImplicitParam(name="current",value="当前页",paramType="query")
	})
	public JsonObject listEaStuPlan(@ApiIgnore Page page){
		// Page takes size and current from the query. For example, size=20&current=3 asks for rows
		// 41 to 60. MyBatis-Plus defaults are 10 rows and page 1.
		return new JsonPageObject(eaStuPlanService.page(page));
	}


}
