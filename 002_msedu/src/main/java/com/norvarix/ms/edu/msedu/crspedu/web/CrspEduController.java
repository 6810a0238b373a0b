/*
 * REST endpoints under /workbench/crspEdu that bind request parameters into CrspEdu or
 * CrspEduQuery, check titles and codes against existing rows, and hand off to CrspEduService.
 * Create reads the caller's id from the authService.USERID header, and update and delete read the
 * scope code from authService.SCOPECODE. Any Exception from the service becomes a JsonErrorObject
 * with its message, so failures answer with an error body rather than propagating. Listing also
 * calls the user centre once per returned row to fill in its admin names.
 */
package com.norvarix.ms.edu.msedu.crspedu.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduQuery;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEduService;
import com.norvarix.ms.edu.msedu.feignclient.AdminModel;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;
import java.util.Objects;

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
@RequestMapping("/workbench/crspEdu")
@Api(value="函数点与教学点实体")
public class CrspEduController {

	@Autowired
	private CrspEduService crspEduService;
	
	@Autowired
	private OuserFeignClient ouserFeignClient;

	@ApiOperation(value = "新增函数点与教学点实体")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "crspEduTitle",value = "名称",paramType = "query",required=true),
		@ApiImplicitParam(name = "address",value = "通信地址",paramType = "query"),
		@ApiImplicitParam(name = "zipCode",value = "邮编",paramType = "query"),
		@ApiImplicitParam(name = "phoneNum",value = "联系方式座机",paramType = "query"),
		@ApiImplicitParam(name = "mobileNum",value = "联系方式手机",paramType = "query"),
		@ApiImplicitParam(name = "contactPerson",value = "联系人",paramType = "query"),
		@ApiImplicitParam(name = "crspEduType",value = "教学或函授点类型 1.函授点 2.教学点",paramType = "query",required=true),
		@ApiImplicitParam(name = "longitude",value = "定点经度",paramType = "query"),
		@ApiImplicitParam(name = "latitude",value = "定点维度",paramType = "query")
	})
	@PostMapping
	public JsonObject<Object> addCrspEdu(@ApiIgnore CrspEdu crspEdu, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId ) {
		// Overwrites any client-sent values for these fields with the header user, the current
		// time and the enabled flag.
		crspEdu.setCreateUserId(userId);
		crspEdu.setCreateDate(new Date());
		crspEdu.setIsEnable(Constants.IS_ENABLE_Y);
		Boolean flag = true;
		// Title check: lists rows filtered by the title and rejects only an exactly equal title on
		// a row with a different key, so a returned row whose title differs, say "North Hall" for
		// "North", does not block the add.
		CrspEduQuery query = new CrspEduQuery();
		query.setSearchCrspEduTitle(crspEdu.getCrspEduTitle());
		List<CrspEdu> list = crspEduService.listCrspEdu(query);
		for (CrspEdu crspEdu2 : list) {
			if (crspEdu2.getCrspEduPk()!=null && !crspEdu2.getCrspEduPk().equals(crspEdu.getCrspEduPk()) &&crspEdu2.getCrspEduTitle().equals(crspEdu.getCrspEduTitle())) {
				return new JsonErrorObject("\""+crspEdu.getCrspEduTitle()+"\"名称已存在");
			}
		}
		// Clears the title filter so the second listing filters by code alone; any row returned
		// rejects the add, but the check is skipped when the request has no code.
		query.setSearchCrspEduTitle(null);
		query.setSerachCrspEduCode(crspEdu.getCrspEduCode());
		List<CrspEdu> list2 = crspEduService.listCrspEdu(query);
		if(crspEdu.getCrspEduCode()!=null&&!Objects.isNull(list2)&&!list2.isEmpty()) {
			return new JsonErrorObject("\""+crspEdu.getCrspEduCode()+"\"编码已存在已存在");
		}
		// Service errors, including a non-"2000" user-centre reply, come back as an error body; on
		// success the response carries the record with the scope code the service set.
		try {
			crspEduService.addCrspEdu(crspEdu);
		} catch (Exception e) {
			return new JsonErrorObject(e.getMessage());
		}
		return new JsonSuccessObject(crspEdu);
	}

	@ApiOperation(value = "更新函数点与教学点实体")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "crspEduPk", value = "教学点或函数点主键" ,paramType = "query",required=true),
		@ApiImplicitParam(name = "crspEduTitle",value = "名称",paramType = "query"),
		@ApiImplicitParam(name = "address",value = "通信地址",paramType = "query"),
		@ApiImplicitParam(name = "zipCode",value = "邮编",paramType = "query"),
		@ApiImplicitParam(name = "phoneNum",value = "联系方式座机",paramType = "query"),
		@ApiImplicitParam(name = "mobileNum",value = "联系方式手机",paramType = "query"),
		@ApiImplicitParam(name = "contactPerson",value = "联系人",paramType = "query"),
		@ApiImplicitParam(name = "crspEduType",value = "教学或函授点类型 1.函授点 2.教学点",paramType = "query"),
		@ApiImplicitParam(name = "longitude",value = "定点经度",paramType = "query"),
		@ApiImplicitParam(name = "latitude",value = "定点维度",paramType = "query")
	})
	@PutMapping
	public JsonObject<Object> updateCrspEdu(@ApiIgnore CrspEdu crspEdu,@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
		// Same title check as add, but it records a flag and answers after the loop; no code check
		// is made on update.
		Boolean flag = true;
		CrspEduQuery query = new CrspEduQuery();
		query.setSearchCrspEduTitle(crspEdu.getCrspEduTitle());
		List<CrspEdu> list = crspEduService.listCrspEdu(query);
		for (CrspEdu crspEdu2 : list) {
			if (crspEdu2.getCrspEduPk()!=null && !crspEdu2.getCrspEduPk().equals(crspEdu.getCrspEduPk()) && crspEdu2.getCrspEduTitle().equals(crspEdu.getCrspEduTitle())) {
				flag = false;
			}
		}
		if (flag) {
			try {
				// The header scope code is passed through to the user-centre organization lookup.
				crspEduService.updateCrspEdu(crspEdu,scopeCode);
			} catch (Exception e) {
				return new JsonErrorObject(e.getMessage());
			}
			return new JsonSuccessObject(crspEdu);
		} else {
			return new JsonErrorObject("\""+crspEdu.getCrspEduTitle()+"\"名称已存在");
		}
	}

	@ApiOperation(value = "批量删除函数点与教学点实体")
	@ApiImplicitParams(
			@ApiImplicitParam(name = "ids", value = "函数点与教学点实体ID", paramType = "query", allowMultiple = true)
	)
	@DeleteMapping
	public JsonObject<Object> deleteCrspEdu(String[] ids,@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
		// Errors are printed to standard error as well as returned as an error body.
		try {
			crspEduService.deleteCrspEdu(ids,scopeCode);
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorObject(e.getMessage());
		}
		return JsonSuccessObject.SUCCESS;
	}

	@ApiOperation(value = "根据函数点与教学点实体ID查询函数点与教学点实体信息")
	@ApiImplicitParams(
			@ApiImplicitParam(paramType = "path", name = "crspEduID", value = "函数点与教学点实体ID")
	)
	@GetMapping("/{crspEduID}")
	public JsonObject<CrspEdu> getCrspEdu(@PathVariable("crspEduID") String id) {
		// A key with no row gives a success body with null data, not an error.
		CrspEdu crspEdu = crspEduService.getCrspEdu(id);
		return new JsonSuccessObject(crspEdu);
	}

	@GetMapping
	@ApiOperation(value = "分页查询函数点与教学点实体信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "searchCrspEduTitle", value = "查询名称", paramType = "query"),
	})
	public JsonQueryObject<CrspEdu> listCrspEdu(@ApiIgnore CrspEduQuery query) {
		// Each row costs one getOrgAdmin call with "ADMIN" and the row's title, so a page of 20
		// rows makes 20 remote calls.
		List<CrspEdu> list = crspEduService.listCrspEdu(query);
		for (CrspEdu crspEdu : list) {
			List<AdminModel> data = ouserFeignClient.getOrgAdmin("ADMIN", crspEdu.getCrspEduTitle()).getData();
			if(data!=null && !data.isEmpty()) {
				// Joins admin names with spaces and trims the trailing one, so A and B become "A
				// B"; rows with no admins keep whatever adminUsersName they already had.
				StringBuffer sb = new StringBuffer();
				data.stream().forEach(item->sb.append(item.getName()+" "));
				crspEdu.setAdminUsersName(sb.toString().trim());
			}
		}
		// The rows go back inside the same query object, so the response carries its paging fields
		// with them.
		query.setResultList(list);
		return new JsonQueryObject(query);
	}
}
