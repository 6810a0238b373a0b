/*
 * Serves a public GET endpoint under /portal/open/crspEdu. It binds request parameters into a
 * CrspEduQuery, forces the page size, and returns CrspEduService.listCrspEdu results wrapped in a
 * success object.
 */
package com.norvarix.ms.edu.msedu.crspedu.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 教学函数PC端controller
 *
 */
@RestController
@RequestMapping("/portal/open/crspEdu")
@Api("函数点与教学点实体pc")
public class PcCrspEduController {

	@Autowired
	private CrspEduService crspEduService;

	@GetMapping
	@ApiOperation(value = "分页查询函数点与教学点实体信息")
	@ApiImplicitParams({ @ApiImplicitParam(name = "searchCrspEduTitle", value = "查询名称",  paramType = "query"),
	})
	public JsonObject<Object> listCrspEdu(@ApiIgnore CrspEduQuery query) {
		// Any page size bound from the request is replaced with -1 before the service runs, so the
		// caller cannot choose the page size.
		query.setPageSize(-1);
		List<CrspEdu> list = crspEduService.listCrspEdu(query);
		// The bare list is returned, not the query, so no paging fields from the query reach the
		// caller.
		return new JsonSuccessObject(list);
	}

}
