/*
 * REST endpoints under /workbench/gtEaUser to add, update, batch-delete, fetch and list user
 * records. Request parameters are bound by name onto a GtEaUser or GtEaUserQuery object, each
 * handler makes one call to GtEaUserService, and the result is wrapped in a JsonSuccessObject or
 * JsonQueryObject. Only the add handler reads the authService.USERID header, using it to fill
 * audit fields before the record reaches the service.
 */
package com.norvarix.ms.edu.msedu.gteauser.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserQuery;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserService;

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
@RequestMapping("/workbench/gtEaUser")
@Api(value = "用户")
public class GtEaUserController {
	
	/**
	 * Single service instance that every handler delegates to; the controller holds no other
	 * state.
	 */
	@Autowired
	private GtEaUserService gtEaUserService;
	
	@ApiOperation(value = "新增用户")
	@ApiImplicitParams({
			// These entries only describe the form for Swagger; Spring fills the GtEaUser fields
			// whose names match the request parameters, so renaming a bean property breaks the
			// contract documented here without any error.
			@ApiImplicitParam(value = "用户id", name = "userID", paramType = "query"),
			@ApiImplicitParam(value = "姓名", name = "name", paramType = "query"),
			@ApiImplicitParam(value = "性别", name = "gender", paramType = "query"),
			@ApiImplicitParam(value = "生日", name = "birthday", paramType = "query"),
			@ApiImplicitParam(value = "民族", name = "nationality", paramType = "query"),
			@ApiImplicitParam(value = "手机号", name = "mobileNumber", paramType = "query"),
			@ApiImplicitParam(value = "职务", name = "position", paramType = "query"),
			@ApiImplicitParam(value = "职级", name = "positionClass", paramType = "query"),
			@ApiImplicitParam(value = "干部类别", name = "userAdminCat", paramType = "query"),
			@ApiImplicitParam(value = "昵称", name = "nickName", paramType = "query"),
			@ApiImplicitParam(value = "头像", name = "headImg", paramType = "query"),
			@ApiImplicitParam(value = "电话", name = "telphone", paramType = "query"),
			@ApiImplicitParam(value = "邮箱", name = "email", paramType = "query"),
			@ApiImplicitParam(value = "身份证号", name = "idCard", paramType = "query"),
			@ApiImplicitParam(value = "公司", name = "company", paramType = "query"),
			@ApiImplicitParam(value = "职业", name = "profession", paramType = "query"),
			@ApiImplicitParam(value = "行业", name = "industry", paramType = "query"),
			@ApiImplicitParam(value = "政治面貌", name = "political", paramType = "query"),
			@ApiImplicitParam(value = "出生地", name = "bornPlace", paramType = "query"),
			@ApiImplicitParam(value = "职称", name = "professionalTitles", paramType = "query"),
			@ApiImplicitParam(value = "职工编号", name = "empNum", paramType = "query"),
			@ApiImplicitParam(value = "学历", name = "education", paramType = "query"),
			@ApiImplicitParam(value = "入职时间", name = "jobDate", paramType = "query"),
			@ApiImplicitParam(value = "是否考核", name = "isCheck", paramType = "query"),
			@ApiImplicitParam(value = "同步唯一标识", name = "syncCode", paramType = "query"),
			@ApiImplicitParam(value = "是否有效", name = "isEnable", paramType = "query"),
			@ApiImplicitParam(value = "创建时间", name = "createDate", paramType = "query"),
			@ApiImplicitParam(value = "创建人", name = "createUser", paramType = "query")
			})
	@PostMapping
	public JsonObject<Object> addGtEaUser(GtEaUser gtEaUser, @ApiParam(name = "authService.USERID", value = "用户ID", required = true)
	@RequestHeader(name = "authService.USERID") String userId)  {
		// The creator is taken from the required authService.USERID header, overwriting any
		// createUser request parameter; a request without the header is rejected by Spring before
		// this body runs.
		gtEaUser.setCreateUser(userId);
		// The service stamps its own creation date again, so the value set here is replaced before
		// it is stored.
		gtEaUser.setCreateDate(new Date());
		// The enable flag is forced to IS_ENABLE_1 on every insert, discarding any isEnable value
		// the client sent.
		gtEaUser.setIsEnable(GtEaUser.IS_ENABLE_1);//默认有效
		gtEaUserService.addGtEaUser(gtEaUser);
		// Replies with the shared success constant, so the client does not get the stored record
		// or its id back.
		return JsonSuccessObject.SUCCESS;
	}
	
	@ApiOperation(value = "更新用户")
	@ApiImplicitParams({
			// Same documented field list as for adding, but this handler reads no header and sets
			// no audit fields, so createUser, createDate and isEnable go to the service exactly as
			// bound.
			@ApiImplicitParam(value = "用户id", name = "userID", paramType = "query"),
			@ApiImplicitParam(value = "姓名", name = "name", paramType = "query"),
			@ApiImplicitParam(value = "性别", name = "gender", paramType = "query"),
			@ApiImplicitParam(value = "生日", name = "birthday", paramType = "query"),
			@ApiImplicitParam(value = "民族", name = "nationality", paramType = "query"),
			@ApiImplicitParam(value = "手机号", name = "mobileNumber", paramType = "query"),
			@ApiImplicitParam(value = "职务", name = "position", paramType = "query"),
			@ApiImplicitParam(value = "职级", name = "positionClass", paramType = "query"),
			@ApiImplicitParam(value = "干部类别", name = "userAdminCat", paramType = "query"),
			@ApiImplicitParam(value = "昵称", name = "nickName", paramType = "query"),
			@ApiImplicitParam(value = "头像", name = "headImg", paramType = "query"),
			@ApiImplicitParam(value = "电话", name = "telphone", paramType = "query"),
			@ApiImplicitParam(value = "邮箱", name = "email", paramType = "query"),
			@ApiImplicitParam(value = "身份证号", name = "idCard", paramType = "query"),
			@ApiImplicitParam(value = "公司", name = "company", paramType = "query"),
			@ApiImplicitParam(value = "职业", name = "profession", paramType = "query"),
			@ApiImplicitParam(value = "行业", name = "industry", paramType = "query"),
			@ApiImplicitParam(value = "政治面貌", name = "political", paramType = "query"),
			@ApiImplicitParam(value = "出生地", name = "bornPlace", paramType = "query"),
			@ApiImplicitParam(value = "职称", name = "professionalTitles", paramType = "query"),
			@ApiImplicitParam(value = "职工编号", name = "empNum", paramType = "query"),
			@ApiImplicitParam(value = "学历", name = "education", paramType = "query"),
			@ApiImplicitParam(value = "入职时间", name = "jobDate", paramType = "query"),
			@ApiImplicitParam(value = "是否考核", name = "isCheck", paramType = "query"),
			@ApiImplicitParam(value = "同步唯一标识", name = "syncCode", paramType = "query"),
			@ApiImplicitParam(value = "是否有效", name = "isEnable", paramType = "query"),
			@ApiImplicitParam(value = "创建时间", name = "createDate", paramType = "query"),
			@ApiImplicitParam(value = "创建人", name = "createUser", paramType = "query")
			})
	@PutMapping
	public JsonObject<Object> updateGtEaUser(GtEaUser gtEaUser) {
		gtEaUserService.updateGtEaUser(gtEaUser);
		// Echoes the request object back rather than reloading the record, so the response shows
		// what was sent, not what the store now holds.
		return new JsonSuccessObject(gtEaUser);
	}
	
	@ApiOperation(value = "批量删除用户")
	@ApiImplicitParams({
			// allowMultiple lets clients repeat the parameter, e.g. ids=a&ids=b binds to the array
			// {a, b}; Spring also splits a single comma-separated value such as ids=a,b into the
			// same two elements.
			@ApiImplicitParam(value = "用户ID", name = "ids", paramType = "query", allowMultiple = true)
			})
	@DeleteMapping
	public JsonObject<Object> deleteGtEaUser(String[] ids) {
		// The array is forwarded unchanged; if no ids parameter is sent it arrives as null.
		gtEaUserService.deleteGtEaUser(ids);
		return JsonSuccessObject.SUCCESS;
	}
	
	@ApiOperation(value = "根据用户ID查询用户信息")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "用户ID", name = "gtEaUserID", paramType = "path")
			})
	@GetMapping("/{gtEaUserID}")
	public JsonObject<GtEaUser> getGtEaUser(@PathVariable("gtEaUserID") String id) {
		// The result is wrapped with no null check, so the reply reports success whatever the
		// lookup returned.
		GtEaUser gtEaUser = gtEaUserService.getGtEaUser(id);
		return new JsonSuccessObject(gtEaUser);
	}
	
	@GetMapping
	@ApiOperation(value = "分页查询用户信息")
	@ApiImplicitParams({
			// @ApiIgnore hides the query object's own properties from Swagger, leaving only these
			// three search fields documented, though Spring still binds every matching
			// GtEaUserQuery property from the request.
			@ApiImplicitParam(value = "查询用户id", name = "searchUserID", paramType = "query"),
			@ApiImplicitParam(value = "查询姓名", name = "searchName", paramType = "query"),
			@ApiImplicitParam(value = "查询手机号", name = "searchMobileNumber", paramType = "query")
			})
    public JsonQueryObject<GtEaUser> listGtEaUser(@ApiIgnore GtEaUserQuery query) {
        List<GtEaUser> list = gtEaUserService.listGtEaUser(query);
        // The result list is stored back on the same query object and the whole query is
        // serialized, so the response carries the search criteria together with the rows.
        query.setResultList(list);
        return new JsonQueryObject(query);
    }
	
}
