/*
 * Declares calls to the user and organization service at client.ms-ouser. They create users,
 * organizations and organization-user links, delete organizations, and read admins, users,
 * teachers and organizations. The create calls send the acting user's ID in the authService.USERID
 * header, and getOrganizationList sends the caller's scope in authService.SCOPECODE. These are the
 * strings that Course and Organization keep as CURRENT_USER_ID and CURRENT_SCOPECODE. Replies are
 * mapped onto the FeignData and FeignListData wrappers.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import io.swagger.annotations.ApiParam;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Because a fixed url is set, calls go straight to that address instead of being resolved through
 * service discovery by the name ms-ouser.
 */
@FeignClient(name = "ms-ouser",url="${client.ms-ouser}")
public interface OuserFeignClient {

	/**
	 * Interface fields are implicitly public static final. These two strings are shared constants,
	 * not request parameters.
	 */
	String ROOT_ORGANZIATION_ID = "-1";

	String ADMIN_CODE = "ADMIN";

	/**
	 * 新增用户
	 *
	 * @param user
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/workbench/user/forRemote")
	UserInfoData addUser(@RequestBody User user, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userID);

	/**
	 *
	 * 增加组织
	 *
	 * @param organization
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/workbench/organization/feign")
	FeignData<Organization> addOrganization(@RequestBody Organization organization, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userID);

	/**
	 * 获取管理员账户信息
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/workbench/user/adminUser")
	FeignListData<AdminModel> getOrgAdmin(@RequestParam("searchIdentityCode") String identityCode, @RequestParam("searchOrgName") String orgName);

	/**
	 *
	 * 增加组织用户
	 *
	 * @param orgUser
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/workbench/orguser/feign")
	FeignData<Organization> addOrgUserFeign(@RequestBody OrgUser orgUser, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userID);

	/**
	 *
	 * 获取组织机构
	 *
	 * @param searchScopeCodes
	 * @param pageSize
	 * @param scopeCode
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/workbench/organization")
	FeignListData<Organization> getOrganizationList(@RequestParam("searchScopeCodes") String[] searchScopeCodes, @RequestParam("pageSize") Integer pageSize,
													@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode);

	/**
	 *
	 * 删除组织机构
	 *
	 * @param orgIds
	 */
	@RequestMapping(method = RequestMethod.DELETE, value = "/workbench/organization")
	FeignData<Object> deleteOrganization(@RequestParam("orgIds") String[] orgIds);


	/**
	 * 批量获取用户信息
	 *
	 * @param searchUserIds
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/workbench/user/listUserByExam")
	FeignListData<AdminModel> listUserByIDs(@RequestParam("searchUserIds") String[] searchUserIds);


	/**
	 * Overloads listUserByIDs on the same path and adds the searchName filter. The one-argument
	 * form sends no searchName parameter at all.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/workbench/user/listUserByExam")
	FeignListData<AdminModel> listUserByIDs(@RequestParam("searchUserIds") String[] searchUserIds, @RequestParam("searchName") String searchName);

	/**
	 * Looks up teachers by their IDs, narrowed by searchName, and maps each result onto
	 * TeacherModel.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/workbench/user/teacher")
	FeignListData<TeacherModel> listTeacherByIDs(@RequestParam("searchTeacherIDs") String[] searchTeacherIDs,
			@RequestParam("searchName") String searchName);
}
