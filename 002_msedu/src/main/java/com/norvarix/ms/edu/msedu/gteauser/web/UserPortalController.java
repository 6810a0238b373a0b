/*
 * Self-service user endpoints under /portal/user that act on the user named by the
 * authService.USERID header, which UserMobileController also exposes under /mobile/user by
 * extending this class. Reads go through a helper that attaches the user's school status list to
 * the user record. Updates copy the credentials photo onto every school status row for the user.
 * The user-center call combines a class lookup from the classes Feign client with the user lookup
 * into one state number.
 */
package com.norvarix.ms.edu.msedu.gteauser.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.feignclient.FeignListData;
import com.norvarix.ms.edu.msedu.feignclient.classes.ClassesFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.classes.TrainingClass;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUserService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 门户控制层
 *
 */
@RestController
@RequestMapping("/portal/user")
@Api(value = "用户")
public class UserPortalController {
	
	/**
	 * User, school status and remote class services are injected once and shared by all handlers,
	 * including those inherited by the mobile controller.
	 */
	@Autowired
	private GtEaUserService gtEaUserService;
	@Autowired
	private SchoolStatusService schoolStatusService;
	@Autowired
	private ClassesFeignClient classesFeignClient;
	
	@ApiOperation(value = "更新用户")
	@ApiImplicitParams({ @ApiImplicitParam(value = "用户id", name = "userID", paramType = "query"),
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
			@ApiImplicitParam(value = "创建人", name = "createUser", paramType = "query") })
	@PutMapping
	public JsonObject<Object> updateGtEaUser(
			@ApiParam GtEaUser gtEaUser ,
			@ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
		// The id comes from the header and overrides any userID parameter, so that parameter has
		// no effect on which id is sent to the service.
		gtEaUser.setUserID(userId);
		gtEaUserService.updateGtEaUser(gtEaUser);
		/***更新用户信息，同时更新学籍表里的相关用户信息*/
		SchoolStatusQuery query = new SchoolStatusQuery();
		query.setSearchUserID(userId);
		// School status rows are fetched by the same header id after the user update; with no rows
		// the loop below does nothing.
		List<SchoolStatus> statusList = schoolStatusService.listSchoolStatus(query);
		for(SchoolStatus status : statusList){
			// Only the credentials photo is copied from the request onto each row, which is then
			// saved with its own update call.
			status.setCredentialsPhoto(gtEaUser.getCredentialsPhoto());
			schoolStatusService.updateSchoolStatus(status);
		}
		// Returns the bound request object with the header id filled in, not a fresh read from the
		// store.
		return new JsonSuccessObject(gtEaUser);
	}

	@ApiOperation(value = "根据用户ID查询用户信息")
	@GetMapping
	public JsonObject<GtEaUser> getGtEaUser(@ApiParam(name = "authService.USERID", value = "用户ID", required = true)
	@RequestHeader(name = "authService.USERID") String userId) {
		// Going through the helper rather than the service directly means the reply includes the
		// statusList.
		GtEaUser gtEaUser = getGtEaUserByuserID(userId);
		return new JsonSuccessObject(gtEaUser);
	}

	@GetMapping("/userCenter")
	@ApiOperation(value = "根据用户ID查询用户个人中心状态")
	public JsonObject<Object> userCenter(@ApiParam(name = "authService.USERID", value = "用户ID", required = true)
	@RequestHeader(name = "authService.USERID") String userId) {
		/**
		 * 1.根据用户查询其是否有报名的班级信息
		 * 2.如果有对应的班级信息，状态为1
		 * 3.如果没有班级的信息，状态为0
		 * 4.如果用户的个人信息存在，则状态为2
		 * 5.如果两者都满足，那状态为3
		 */
		int state=0;
		FeignListData<TrainingClass> listData = classesFeignClient.listClassesByUserID(1, userId);
		int classesSize= 0;
		if(listData.getData() !=null){
			// The class count is the size of the returned data list; a null list counts as zero
			// classes.
			classesSize= listData.getData().size();
		}
		if(classesSize>0){
			state=1;
		}
		// Later checks overwrite earlier ones: with 2 classes and a stored user the state goes 1,
		// then 2, then 3; with no classes and a user it ends at 2; with classes but no user it
		// stays 1; with neither it stays 0.
		GtEaUser gtEaUser = getGtEaUserByuserID(userId);
		if(gtEaUser!=null){
			state = 2;
		}
		if(classesSize>0&&gtEaUser!=null){
			state=3;
		}
		return new JsonSuccessObject(state);
	}

	/**
	 * Returns null when the service finds no user; otherwise loads that user's school status rows
	 * and attaches them before returning.
	 */
	private GtEaUser getGtEaUserByuserID(String userId) {
		GtEaUser gtEaUser = gtEaUserService.getGtEaUser(userId);
		if (gtEaUser != null) {
			/*************** 根据用户ID查询用户对应的学籍列表 *******************/
			SchoolStatusQuery query = new SchoolStatusQuery();
			query.setSearchUserID(userId);
			List<SchoolStatus> res = schoolStatusService.listSchoolStatus(query);
			gtEaUser.setStatusList(res);
		}
		return gtEaUser;
	}
}
