/*
 * Exposes term records over REST under /workbench/eaTerm. Each handler binds request parameters
 * into an EaTerm or EaTermCondition object, or reads ids directly, and passes them to
 * EaTermService for create, update, delete, lookup or listing. The service result, or the bound
 * object itself, is wrapped in a JsonSuccessObject. The bound objects are hidden from Swagger with
 * @ApiIgnore, so the implicit parameters list their fields one by one.
 */
package com.norvarix.ms.edu.msedu.newedu.eaterm.web;

import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTerm;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTermCondition;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTermService;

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

@RestController
@RequestMapping("/workbench/eaTerm")
@SwaggerGroup
@Api(tags = "学期")
public class EaTermController {
	
	@Autowired
	private EaTermService eaTermService;

    @PostMapping
	@ApiOperation("新增学期")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "termName", value = "学期名称", paramType = "query"),
			@ApiImplicitParam(name = "startDate", value = "开始时间", paramType = "query"),
			@ApiImplicitParam(name = "endDate", value = "结束时间", paramType = "query"),
			@ApiImplicitParam(name = "homeworkDeadline", value = "作业截止提交时间", paramType = "query"),
			@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
			@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
			@ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
			@ApiImplicitParam(name = "isEnable", value = "是否启用", paramType = "query"),
	})
	public JsonObject addEaTerm(@ApiIgnore EaTerm eaTerm){
		eaTermService.save(eaTerm);
		// The response carries the same instance passed to save, so any field the service sets on
		// it during the save appears in the reply.
		return new JsonSuccessObject(eaTerm);
	}
	
	@PutMapping
	@ApiOperation("修改学期")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "termId", value = "学期ID", required = true, paramType = "query"),
			@ApiImplicitParam(name = "termName", value = "学期名称", paramType = "query"),
			@ApiImplicitParam(name = "startDate", value = "开始时间", paramType = "query"),
			@ApiImplicitParam(name = "endDate", value = "结束时间", paramType = "query"),
			@ApiImplicitParam(name = "homeworkDeadline", value = "作业截止提交时间", paramType = "query"),
			@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
			@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
			@ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
			@ApiImplicitParam(name = "isEnable", value = "是否启用", paramType = "query"),
	})
	public JsonObject updateEaTerm(@RequestParam("termId") String termId, @ApiIgnore EaTerm eaTerm){
		// termId is a required @RequestParam, so Spring rejects a request without it before this
		// method runs.
		eaTermService.updateById(eaTerm, termId);
		return new JsonSuccessObject(eaTerm);
	}

	@DeleteMapping
	@ApiOperation("删除学期")
    @ApiImplicitParams({
		@ApiImplicitParam(name = "ids", value = "要删除的数据主键数组", paramType = "query",allowMultiple=true)
    })
	public JsonObject deleteEaTerm(String[] ids) {
		// Repeated ids parameters or one comma-separated value bind into the array. If ids is
		// absent, the array is null and Arrays.asList throws a NullPointerException.
		eaTermService.removeByIds(Arrays.asList(ids));
		return JsonSuccessObject.SUCCESS;
	}
	
	@GetMapping("/{id}")
	@ApiOperation("查看学期")
    @ApiImplicitParams({
		@ApiImplicitParam(name = "id", value = "查询的数据ID", required = true, paramType = "path")
    })
	public JsonObject getEaTerm(@PathVariable("id") String id) {
		// Whatever getById returns is wrapped as-is, including for an id that matches no record.
		return new JsonSuccessObject(eaTermService.getById(id));
	}
    
	@GetMapping
	@ApiOperation("分页查询查询学期")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "classInfoId", value = "班级ID", paramType = "query"),
	})
	public JsonObject listEaTerm(@ApiIgnore EaTermCondition ea) {
		// All filtering comes from the fields Spring binds into EaTermCondition, and classInfoId
		// is the only one documented.
		return new JsonSuccessObject(eaTermService.list(ea));
	}
}
