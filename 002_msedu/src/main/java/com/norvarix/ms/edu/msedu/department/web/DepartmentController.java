/*
 * Exposes department create, update, batch delete, fetch and list over REST under
 * /workbench/department, delegating storage to DepartmentService. Before writing, create and
 * update both list departments matching the submitted name. They refuse with an error object if
 * another department already has exactly that name. Create also fills in the creator from a
 * Base64-encoded user-name header, the creation date and the enabled flag. Delete checks each ID
 * for linked majors first, so one department with majors blocks the whole batch.
 */
package com.norvarix.ms.edu.msedu.department.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentQuery;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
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

@RequestMapping("/workbench/department")
@RestController
@Api("系部设置接口")
public class DepartmentController {

	@Autowired
	private DepartmentService departmentService;

	@ApiOperation(value = "新增系部设置")
	@ApiImplicitParams({ @ApiImplicitParam(name = "enrolmentCode", value = "专业招生代码", paramType = "query"),
			@ApiImplicitParam(name = "departmentName", value = "系部名称", required = true, paramType = "query"),
			@ApiImplicitParam(name = "remark", value = "系部备注",  paramType = "query"),
			@ApiImplicitParam(name = "departmentIntro", value = "系部简介",required = true ,paramType = "query") })
	@PostMapping
	public JsonObject<Object> addDepartment(@ApiIgnore Department department,
			@ApiParam(name = "authService.USERID", required = true, value = "用户ID") @RequestHeader(name = "authService.USERID") String userID,
			@ApiParam(name = "authService.USERNAME", required = true, value = "用户姓名") @RequestHeader(name = "authService.USERNAME") String userName

	) {

		// The user-name header arrives Base64-encoded and is decoded as UTF-8 into the creator
		// name. A null or empty header leaves the creator unset, while invalid Base64 makes decode
		// throw IllegalArgumentException.
		if (userName != null && !"".equals(userName)) {
			Base64.Decoder decoder = Base64.getDecoder();
			byte[] buffer = decoder.decode(userName);
			userName = new String(buffer, StandardCharsets.UTF_8);
			department.setCreateUser(userName);
		}

		// The server sets the creation date and enabled state, overriding any values bound from
		// the request.
		department.setCreateDate(new Date());
		department.setIsEnable(Department.IS_ENABLE_ACTIVE);

		Boolean flag = true;
		// The listing is filtered by the submitted name, but the loop below still compares names
		// with equals. Only an identical name counts: a stored "Math" blocks a new "Math", but a
		// listed "Math Dept" does not.
		DepartmentQuery query = new DepartmentQuery();
		query.setSearchDepartmentName(department.getDepartmentName());
		List<Department> list = departmentService.listDepartment(query);
		for (Department department2 : list) {
			// Rows without an ID are skipped, and a row whose ID equals the submitted one is not a
			// clash. If the submitted ID is null, equals returns false, so every listed row with
			// an ID is compared.
			if (department2.getDepartmentId() != null
					&& !department2.getDepartmentId().equals(department.getDepartmentId())) {
				if (department2.getDepartmentName().equals(department.getDepartmentName())) {
					flag = false;
				}
			}
		}
		// Inserts only when no clash was found; otherwise the error message quotes the rejected
		// name.
		if (flag) {
			this.departmentService.addDepartment(department);
			return new JsonSuccessObject(department);
		}
		return new JsonErrorObject("\"" + department.getDepartmentName() + "\"系部已存在");

	}

	@ApiOperation(value = "更新系部设置")
	@ApiImplicitParams({ @ApiImplicitParam(name = "departmentId", value = "系部id", required = true, paramType = "query"),
		@ApiImplicitParam(name = "enrolmentCode", value = "专业招生代码", paramType = "query"),
		@ApiImplicitParam(name = "remark", value = "系部备注",  paramType = "query"),
			@ApiImplicitParam(name = "departmentName", value = "系部名称", paramType = "query"),
			@ApiImplicitParam(name = "departmentIntro", value = "系部简介",paramType = "query") })
	@PutMapping
	public JsonObject<Object> updateDepartment(@ApiIgnore Department department) {

		// Runs the same duplicate check as create. Here the submitted departmentId excludes the
		// row being updated, so saving a department under its own unchanged name succeeds.
		Boolean flag = true;
		DepartmentQuery query = new DepartmentQuery();
		query.setSearchDepartmentName(department.getDepartmentName());
		List<Department> list = departmentService.listDepartment(query);
		for (Department department2 : list) {
			if (department2.getDepartmentId() != null
					&& !department2.getDepartmentId().equals(department.getDepartmentId())) {
				if (department2.getDepartmentName().equals(department.getDepartmentName())) {
					flag = false;
				}
			}
		}
		if (flag) {
			departmentService.updateDepartment(department);
			return new JsonSuccessObject(department);
		}
		return new JsonErrorObject("\"" + department.getDepartmentName() + "\"系部已存在");
	}

	@ApiOperation(value = "批量删除系部设置")
	@ApiImplicitParams({ @ApiImplicitParam(name = "ids", value = "系部设置ID", required = true,  paramType = "query", allowMultiple = true), })
	@DeleteMapping
	public JsonObject<Object> deleteDepartment(String[] ids) {
		// Stops at the first ID that has a major. Until then, one major query runs per ID.
		boolean flag = true;
		for (String id : ids) {
			if (departmentService.checkHaveMajor(id)) {
				flag = false;
				break;
			}
		}
		if (flag) {
			// Reached only when no ID has a linked major; the whole array then goes to the service
			// in one call.
			departmentService.deleteDepartment(ids);
			return JsonSuccessObject.SUCCESS;
		} else {
			return new JsonErrorObject("门类下包含专业，不能删除");
		}
	}

	@GetMapping(value = "/{departmentID}")
	@ApiOperation(value = "根据系部设置ID查询系部设置信息")
	@ApiImplicitParams({ @ApiImplicitParam(name = "departmentID", value = "系部设置ID", required = true, paramType = "path") })
	public JsonObject<Department> getDepartment(@PathVariable("departmentID") String departmentID) {
		// Whatever the service returns is wrapped in a success object, with no separate not-found
		// branch.
		Department department = departmentService.getDepartment(departmentID);
		return new JsonSuccessObject(department);
	}

	@GetMapping
	@ApiOperation(value = "分页查询系部设置信息")
	@ApiImplicitParams({ @ApiImplicitParam(name = "searchDepartmentName", value = "查询系部名称",paramType = "query") })
	public JsonQueryObject<Department> listDepartment(@ApiIgnore DepartmentQuery query) {
		// The results are stored into the query itself, and the query is what gets wrapped. The
		// response therefore carries the list alongside the query's own fields.
		List<Department> list = departmentService.listDepartment(query);
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}

}
