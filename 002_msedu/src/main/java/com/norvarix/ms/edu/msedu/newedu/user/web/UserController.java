/*
 * REST endpoints under /workbench/user that create, update, delete, view and page User records.
 * Each handler binds request parameters, passes them to the one injected UserService, and wraps
 * the result in a JSON result object: JsonSuccessObject for single records and deletions,
 * JsonPageObject for pages. The controller keeps no state besides the service reference. The
 * Swagger annotations only document parameters; @ApiIgnore hides the bound User and Page arguments
 * from the generated docs, so their fields are listed as individual query parameters instead.
 */
package com.norvarix.ms.edu.msedu.newedu.user.web;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonPageObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.user.service.User;
import com.norvarix.ms.edu.msedu.newedu.user.service.UserService;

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
 * 学生相关api
 */
@RestController
@RequestMapping("/workbench/user")
@SwaggerGroup
@Api(tags = {"学生"})
public class UserController  {
	
	// Injected by Spring; every handler delegates to this one service, so persistence behaviour is
	// decided there rather than in this controller.
	@Autowired
	private UserService userService;
	
	// POST on the base path itself; Spring binds request parameters onto a new User by matching
	// parameter names to its properties, so a parameter with no matching property is ignored.
	@PostMapping
    @ApiOperation("新增学生")
    @ApiImplicitParams({
		// These entries only describe parameters for Swagger; binding follows User's own property
		// names, so renaming a User field means changing the matching entry here and in the update
		// list below.
		@ApiImplicitParam(name = "name", value = "姓名", paramType = "query"),
		@ApiImplicitParam(name = "gender", value = "性别", paramType = "query"),
		@ApiImplicitParam(name = "birthday", value = "出生日期", paramType = "query"),
		@ApiImplicitParam(name = "nationality", value = "民族", paramType = "query"),
		@ApiImplicitParam(name = "mobileNumber", value = "手机", paramType = "query"),
		@ApiImplicitParam(name = "position", value = "职务", paramType = "query"),
		@ApiImplicitParam(name = "positionClass", value = "职级", paramType = "query"),
		@ApiImplicitParam(name = "userAdminCat", value = "干部类别", paramType = "query"),
		@ApiImplicitParam(name = "nickName", value = "昵称", paramType = "query"),
		@ApiImplicitParam(name = "headImg", value = "头像", paramType = "query"),
		@ApiImplicitParam(name = "telphone", value = "电话", paramType = "query"),
		@ApiImplicitParam(name = "email", value = "邮箱", paramType = "query"),
		@ApiImplicitParam(name = "idCard", value = "身份证号", paramType = "query"),
		@ApiImplicitParam(name = "company", value = "公司", paramType = "query"),
		@ApiImplicitParam(name = "profession", value = "职业", paramType = "query"),
		@ApiImplicitParam(name = "industry", value = "行业", paramType = "query"),
		@ApiImplicitParam(name = "political", value = "政治面貌", paramType = "query"),
		@ApiImplicitParam(name = "bornPlace", value = "出生地", paramType = "query"),
		@ApiImplicitParam(name = "professionalTitles", value = "昵称", paramType = "query"),
		@ApiImplicitParam(name = "empNum", value = "职工编码", paramType = "query"),
		@ApiImplicitParam(name = "education", value = "学历", paramType = "query"),
		@ApiImplicitParam(name = "jobDate", value = "入职时间", paramType = "query"),
		@ApiImplicitParam(name = "isCheck", value = "是否考核", paramType = "query"),
		@ApiImplicitParam(name = "syncCode", value = "同步唯一标识", paramType = "query"),
		@ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
		@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
		@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
		@ApiImplicitParam(name = "registeredResidence", value = "户口所在地", paramType = "query"),
		@ApiImplicitParam(name = "homeAddress", value = "家庭住址", paramType = "query"),
		@ApiImplicitParam(name = "hometown", value = "籍贯", paramType = "query"),
		@ApiImplicitParam(name = "graduateSchool", value = "最高学历毕业学校", paramType = "query"),
		@ApiImplicitParam(name = "collegeMajor", value = "最高学历毕业专业", paramType = "query"),
		@ApiImplicitParam(name = "graduateTime", value = "最高学历毕业时间", paramType = "query"),
		@ApiImplicitParam(name = "credentialsPhoto", value = "个人证件照", paramType = "query"),
	})
    public JsonObject addUser(@ApiIgnore User user){

		// The same User instance passed to save is returned next, so any value the save call
		// writes back onto it also appears in the response.
		userService.save(user);
		// Wraps the bound entity itself rather than a record read back from storage.
		return new JsonSuccessObject(user);
	}

	// PUT on the same base path as create; the record key comes in its own parameter, while the
	// other fields bind onto User as in addUser.
	@PutMapping
	@ApiOperation("修改学生")
    @ApiImplicitParams({
		// required = true matches the default of @RequestParam, so a request without userId is
		// rejected by Spring with a 400 before the handler runs.
		@ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query", required = true),
		@ApiImplicitParam(name = "name", value = "姓名", paramType = "query"),
		@ApiImplicitParam(name = "gender", value = "性别", paramType = "query"),
		@ApiImplicitParam(name = "birthday", value = "出生日期", paramType = "query"),
		@ApiImplicitParam(name = "nationality", value = "民族", paramType = "query"),
		@ApiImplicitParam(name = "mobileNumber", value = "手机", paramType = "query"),
		@ApiImplicitParam(name = "position", value = "职务", paramType = "query"),
		@ApiImplicitParam(name = "positionClass", value = "职级", paramType = "query"),
		@ApiImplicitParam(name = "userAdminCat", value = "干部类别", paramType = "query"),
		@ApiImplicitParam(name = "nickName", value = "昵称", paramType = "query"),
		@ApiImplicitParam(name = "headImg", value = "头像", paramType = "query"),
		@ApiImplicitParam(name = "telphone", value = "电话", paramType = "query"),
		@ApiImplicitParam(name = "email", value = "邮箱", paramType = "query"),
		@ApiImplicitParam(name = "idCard", value = "身份证号", paramType = "query"),
		@ApiImplicitParam(name = "company", value = "公司", paramType = "query"),
		@ApiImplicitParam(name = "profession", value = "职业", paramType = "query"),
		@ApiImplicitParam(name = "industry", value = "行业", paramType = "query"),
		@ApiImplicitParam(name = "political", value = "政治面貌", paramType = "query"),
		@ApiImplicitParam(name = "bornPlace", value = "出生地", paramType = "query"),
		@ApiImplicitParam(name = "professionalTitles", value = "昵称", paramType = "query"),
		@ApiImplicitParam(name = "empNum", value = "职工编码", paramType = "query"),
		@ApiImplicitParam(name = "education", value = "学历", paramType = "query"),
		@ApiImplicitParam(name = "jobDate", value = "入职时间", paramType = "query"),
		@ApiImplicitParam(name = "isCheck", value = "是否考核", paramType = "query"),
		@ApiImplicitParam(name = "syncCode", value = "同步唯一标识", paramType = "query"),
		@ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
		@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
		@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
		@ApiImplicitParam(name = "registeredResidence", value = "户口所在地", paramType = "query"),
		@ApiImplicitParam(name = "homeAddress", value = "家庭住址", paramType = "query"),
		@ApiImplicitParam(name = "hometown", value = "籍贯", paramType = "query"),
		@ApiImplicitParam(name = "graduateSchool", value = "最高学历毕业学校", paramType = "query"),
		@ApiImplicitParam(name = "collegeMajor", value = "最高学历毕业专业", paramType = "query"),
		@ApiImplicitParam(name = "graduateTime", value = "最高学历毕业时间", paramType = "query"),
		@ApiImplicitParam(name = "credentialsPhoto", value = "个人证件照", paramType = "query"),
	})
    public JsonObject updateUser(@RequestParam("userId") String userId, @ApiIgnore User user){
		// The key goes to the service as a separate argument next to the bound User, so it comes
		// from the userId parameter and not from a field on User.
		userService.updateById(user,userId);
		// Echoes the request-bound User, not a fresh read, so the response shows only what this
		// request supplied.
		return new JsonSuccessObject(user);
	}

	// DELETE on the base path; Spring fills the String array from repeated parameters or a
	// comma-separated value, so ids=a&ids=b and ids=a,b both give ["a", "b"].
	@DeleteMapping
    @ApiOperation("删除学生")
    @ApiImplicitParams({
        // allowMultiple documents the array form so Swagger sends several values.
        @ApiImplicitParam(name = "ids",value = "要删除的数据主键数组", paramType = "query", allowMultiple = true)
    })
	public JsonObject deleteUser(String[] ids){
		// Arrays.asList wraps the array as a fixed-size list view without copying, which is all
		// the batch removal needs; ids=a,b removes both keys in one call.
		userService.removeByIds(Arrays.asList(ids));
    	// Returns the shared SUCCESS constant, so the response carries no count of removed rows.
    	return JsonSuccessObject.SUCCESS;
	}
	
	// The record key is the last path segment, e.g. GET /workbench/user/42 looks up id "42".
	@GetMapping("/{id}")
    @ApiOperation("查看学生")
    @ApiImplicitParams({
        // paramType path here pairs with @PathVariable below, so the docs and the binding agree.
        @ApiImplicitParam(name = "id",value = "查询的数据ID", paramType = "path",required = true)
    })
	public JsonObject getUser(@PathVariable("id") String id){
		// The lookup result is wrapped as is; this handler has no separate not-found branch.
		return new JsonSuccessObject(userService.getById(id));
	}

	// GET on the base path with no id pages through records; Spring binds query parameters onto a
	// MyBatis-Plus Page.
	@GetMapping
	@ApiOperation("分页查询查询学生")
	@ApiImplicitParams(
			{
				// A missing size or current keeps Page's own defaults of 10 and 1;
				// current=3&size=20 skips (3-1)*20 = 40 rows and asks for rows 41 to 60.
				@ApiImplicitParam(name = "size", value = "每页显示条数，默认 10", paramType = "query"),
				@ApiImplicitParam(name = "current", value = "当前页", paramType = "query")
			}
	)
	public JsonObject listUser(@ApiIgnore Page page) {

		// The service runs the paged query for the Page built from the request, and JsonPageObject
		// turns the returned page into the paged response.
		return new JsonPageObject(userService.page(page));
	}
	
}
