/*
 * Spring REST endpoints under /workbench/schoolstatus that create, update, graduate, delete,
 * fetch, list and bulk-import student enrollment records through SchoolStatusService. Add and
 * update first list stored records with the submitted stuNum and reject the request when one with
 * a different stuID holds it. State changes to SCH_STATE_1, SCH_STATE_5 and SCH_STATE_8 also write
 * a SchoolStatusHistory row with the before state, the after state, the adjusting user and the
 * time. Cancellation and deletion are refused when ClassStuInfoService returns any row for the
 * stuID. The caller's identity comes from the authService.USERID, authService.USERNAME and
 * authService.SCOPECODE headers, and USERNAME arrives Base64-encoded.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusHisQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusHistory;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.UserImportResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import springfox.documentation.annotations.ApiIgnore;

/**
 * SchoolStatus Controller
 */
@RestController
@RequestMapping("/workbench/schoolstatus")
@Api("学籍信息")
public class SchoolStatusController{
	/**
	 * Used only by importUser, to log the message of a failed import.
	 */
	Log logger =LogFactory.getLog(getClass());
	@Autowired
	private SchoolStatusService schoolStatusService;
	/**
	 * Consulted only to count the rows linked to a stuID, which gates cancellation (SCH_STATE_8)
	 * and deletion.
	 */
	@Autowired
	private ClassStuInfoService classStuInfoService;
	/**
	 * 新增学籍信息
	 * @param schoolStatus
	 * @param userId
	 * @param userName
	 * @param scopeCode
	 * @return
	 */
	@ApiOperation("新增学籍信息")
	@ApiImplicitParams({
			// Each documented query parameter is bound by name into the SchoolStatus argument; the
			// gtEaUser.* names fill its nested user object, which addSchoolStatus then reads.
			@ApiImplicitParam(name = "examineeNum", value = "考生号", paramType = "query", required = true),
			@ApiImplicitParam(name = "stuNum", value = "学号", paramType = "query", required = true),
			@ApiImplicitParam(name = "stuAdd", value = "家庭住址", paramType = "query"),
			@ApiImplicitParam(name = "yearPro", value = "年制", paramType = "query", required = true),
			@ApiImplicitParam(name = "learnModa", value = "学习形式", paramType = "query", required = true),
			@ApiImplicitParam(name = "enrolDate", value = "入学日期", paramType = "query", required = true),
			@ApiImplicitParam(name = "schState", value = "学籍状态", paramType = "query", required = true),
			@ApiImplicitParam(name = "schRemark", value = "备注", paramType = "query"),
			@ApiImplicitParam(name = "nativePlace", value = "籍贯", paramType = "query", required = true),
			@ApiImplicitParam(name = "isAtSchool", value = "是否在校", paramType = "query", required = true),
			@ApiImplicitParam(name = "originCode", value = "生源地代码", paramType = "query"),
			@ApiImplicitParam(name = "departmentID", value = "系部id", paramType = "query", required = true),
			@ApiImplicitParam(name = "majorID", value = "专业id", paramType = "query", required = true),
			@ApiImplicitParam(name = "classInfoID", value = "班级id", paramType = "query", required =true),
			@ApiImplicitParam(name = "gtEaUser.name", value = "姓名", paramType = "query", required = true),
			@ApiImplicitParam(name = "gtEaUser.gender", value = "性别", paramType = "query", required = true),
			@ApiImplicitParam(name = "gtEaUser.birthday", value = "生日", paramType = "query", required = true),
			@ApiImplicitParam(name = "gtEaUser.nationality", value = "民族", paramType = "query", required = true),
			@ApiImplicitParam(name = "gtEaUser.idCard", value = "身份证", paramType = "query", required = true),
			@ApiImplicitParam(name = "gtEaUser.political", value = "政治面貌", paramType = "query", required = true),
			})
	@PostMapping
	public JsonObject<Object> addSchoolStatus(@ApiIgnore SchoolStatus schoolStatus, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId
			, @ApiParam(name = "authService.USERNAME", value = "用户姓名", required = true) @RequestHeader(name = "authService.USERNAME") String userName
			, @ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true)@RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
		// The USERNAME header carries Base64 of UTF-8 text; invalid Base64 makes decode throw
		// IllegalArgumentException before anything is saved. An empty or null header stays as is
		// and becomes the history row's adjUser.
		if (userName!=null && !"".equals(userName)) {
			Base64.Decoder decoder = Base64.getDecoder();
			//解码
			byte[] buffer = decoder.decode(userName);
			//输出
			userName = new String(buffer, StandardCharsets.UTF_8);
	    }
		// Audit fields are stamped before the uniqueness check, but nothing is saved unless that
		// check passes.
		schoolStatus.setCreateUser(userId);
		schoolStatus.setCreateDate(new Date());	    
		schoolStatus.setIsEnable(Constants.IS_ENABLE_Y);
		// Stays true unless a stored record with exactly the same stuNum has a different stuID;
		// for example, stored stuID "A" with stuNum "2020001" makes a new record numbered
		// "2020001" fail.
		Boolean flag = true;
		SchoolStatusQuery query = new SchoolStatusQuery();
		// Add sets no scope code on this query, so the duplicate check is not narrowed to the
		// caller's scope the way update narrows it.
		query.setSearchStuNum(schoolStatus.getStuNum());
		List<SchoolStatus> list = schoolStatusService.listSchoolStatus(query);
		for(SchoolStatus schoolStatu:list ) {
			// Rows without a stuID are ignored; the inner test re-compares stuNum exactly, so only
			// an exact match counts, whatever matching the service query does.
			if(null != schoolStatu.getStuID()) {
				if (!schoolStatu.getStuID().equals(schoolStatus.getStuID())) {
					if (schoolStatu.getStuNum().equals(schoolStatus.getStuNum())) {
						flag = false;
					}
				}
			}
		}
		if (flag) {
			// Add reads gtEaUser without a null check, so the gtEaUser.* parameters must be
			// supplied here; update guards this.
			schoolStatus.setUsername(schoolStatus.getGtEaUser().getName());
			schoolStatus.setUseridcard(schoolStatus.getGtEaUser().getIdCard());
			try {
				// The service reports failure by returning a message other than "success", which
				// is sent back unchanged; any exception becomes a generic message, and no history
				// row is written in either case.
				String res = schoolStatusService.addSchoolStatus(schoolStatus, scopeCode);
				if (!"success".equals(res)) {
					return new JsonErrorObject(res);
				}
			} catch (Exception e) {				
				return new JsonErrorObject("添加用户失败");
			}
			
			//向学籍变动表插入新增学籍信息
			SchoolStatusHistory schoolStatusHistory = new SchoolStatusHistory();
			// A creation history row always records SCH_STATE_1 as the after state with no before
			// state, whatever schState was submitted.
			schoolStatusHistory.setAdjAfterSchool("SCH_STATE_1");//设置变动后学籍状态
			// stuID is read from the object after addSchoolStatus has run, so the row links to
			// whatever ID the object then holds.
			schoolStatusHistory.setStuID(schoolStatus.getStuID());//学籍id
			schoolStatusHistory.setAdjUser(userName);//调整人
			schoolStatusHistory.setAdjDate(new Date());//调整时间
			schoolStatusService.addSchoolStatusHistory(schoolStatusHistory);//添加学籍变动记录
			return new JsonSuccessObject
					(schoolStatus);
		}else{
			// The message wraps the number in quotes, e.g. "2020001" followed by the
			// already-exists text.
			return new JsonErrorObject("\"" + schoolStatus.getStuNum()+"\"" + "学号已存在");
		}
	}
	
	/**
	 * 更新学籍信息
	 * @param schoolStatus
	 * @param userName
	 * @param scopeCode
	 * @return
	 */
	@ApiOperation("更新学籍信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "stuID", value = "学籍id", paramType = "query", required = true),
			@ApiImplicitParam(name = "userID", value = "用户id", paramType = "query", required =true),
			@ApiImplicitParam(name = "examineeNum", value = "考生号", paramType = "query"),
			@ApiImplicitParam(name = "stuNum", value = "学号", paramType = "query"),
			@ApiImplicitParam(name = "stuAdd", value = "家庭住址", paramType = "query"),
			@ApiImplicitParam(name = "yearPro", value = "年制", paramType = "query"),
			@ApiImplicitParam(name = "learnModa", value = "学习形式", paramType = "query"),
			@ApiImplicitParam(name = "enrolDate", value = "入学日期", paramType = "query"),
			@ApiImplicitParam(name = "schState", value = "学籍状态", paramType = "query"),
			@ApiImplicitParam(name = "schRemark", value = "备注", paramType = "query"),
			@ApiImplicitParam(name = "departmentID", value = "系部id", paramType = "query"),
			@ApiImplicitParam(name = "majorID", value = "专业id", paramType = "query"),
			@ApiImplicitParam(name = "classInfoID", value = "班级id", paramType = "query"),			
			@ApiImplicitParam(name = "gtEaUser.name", value = "姓名", paramType = "query"),
			@ApiImplicitParam(name = "gtEaUser.gender", value = "性别", paramType = "query"),
			@ApiImplicitParam(name = "gtEaUser.birthday", value = "生日", paramType = "query"),
			@ApiImplicitParam(name = "gtEaUser.nationality", value = "民族", paramType = "query"),
			@ApiImplicitParam(name = "gtEaUser.idCard", value = "身份证", paramType = "query"),
			@ApiImplicitParam(name = "gtEaUser.political", value = "政治面貌", paramType = "query"),
			@ApiImplicitParam(name = "nativePlace", value = "籍贯", paramType = "query"),
			@ApiImplicitParam(name = "isAtSchool", value = "是否在校", paramType = "query"),
			@ApiImplicitParam(name = "originCode", value = "生源地代码", paramType = "query"),
			})
	@PutMapping
	public JsonObject<Object> updateSchoolStatus(@ApiIgnore SchoolStatus schoolStatus, @ApiParam(name = "authService.USERNAME", value = "用户姓名", required = true) @RequestHeader(name = "authService.USERNAME") String userName, @ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE")  String scopeCode) {
		// Same Base64 decoding as in add; the decoded name is used only as adjUser in history
		// rows.
		if (userName!=null && !"".equals(userName)) {
			Base64.Decoder decoder = Base64.getDecoder();
			//解码
			byte[] buffer = decoder.decode(userName);
			//输出
			userName = new String(buffer, StandardCharsets.UTF_8);
	    }
		Boolean flag = true;
		SchoolStatusQuery query = new SchoolStatusQuery();
		query.setSearchStuNum(schoolStatus.getStuNum());
		// Unlike add, the duplicate search for update is limited to the caller's scope code.
		query.setSearchScopeCode(scopeCode);
		List<SchoolStatus> list = schoolStatusService.listSchoolStatus(query);
		for(SchoolStatus schoolStatu:list ) {
			if(null != schoolStatu.getStuID()) {
				// The record being updated is excluded by its own stuID, so resubmitting its
				// unchanged stuNum passes: updating "A" with "2020001", stored only on "A", keeps
				// flag true.
				if (!schoolStatu.getStuID().equals(schoolStatus.getStuID())) {	
					if (schoolStatu.getStuNum().equals(schoolStatus.getStuNum())) {
						flag = false;
					}
				}
			}
		}
		if(flag){
			// On update the nested user is optional; without it, the copied name and ID-card
			// fields are left as bound.
			if(schoolStatus.getGtEaUser() != null)
			{
				schoolStatus.setUsername(schoolStatus.getGtEaUser().getName());
				schoolStatus.setUseridcard(schoolStatus.getGtEaUser().getIdCard());
			}
			
			// Cancelling is allowed only when no linked rows exist; its history row is written
			// before the update, and any state other than SCH_STATE_1 and SCH_STATE_8 updates with
			// no history.
			if ("SCH_STATE_8".equals(schoolStatus.getSchState())) {//当学籍状态为8时(取消学籍)
				ClassStuInfoQuery classStuInfoQuery = new ClassStuInfoQuery<>();
				classStuInfoQuery.setSearchStuID(schoolStatus.getStuID());
				//根据学籍id查询学籍下所有成绩
				int size = classStuInfoService.listClassStuInfo(classStuInfoQuery).size();
					if (size ==0) {//判断有无成绩
						//向学籍变动表插入学籍变动信息
						SchoolStatusQuery q= new SchoolStatusQuery();
						q.setSearchStuID(schoolStatus.getStuID());
						List<SchoolStatus> schoolStatusList = schoolStatusService.listSchoolStatus(q);
						// The before state must be read here, while the stored row still holds it,
						// because updateSchoolStatus below overwrites it; get(0) throws if no
						// record has this stuID.
						String adjbeforeschool = schoolStatusList.get(0).getSchState();
						SchoolStatusHistory schoolStatusHistory = new SchoolStatusHistory();
						schoolStatusHistory.setAdjBeforeSchool(adjbeforeschool);//设置变动前的学籍状态
						schoolStatusHistory.setAdjAfterSchool(schoolStatus.getSchState());//设置变动后学籍状态
						schoolStatusHistory.setStuID(schoolStatus.getStuID());//学籍id
						schoolStatusHistory.setAdjUser(userName);//调整人
						schoolStatusHistory.setAdjDate(new Date());//调整时间
						schoolStatusService.addSchoolStatusHistory(schoolStatusHistory);//添加学籍变动记录
					}else {
						// Returning here leaves both the record and the history table unchanged.
						return new JsonErrorObject("学籍下已有成绩,不能取消学籍");
					}
			}else if ("SCH_STATE_1".equals(schoolStatus.getSchState())) {
				//向学籍变动表插入学籍变动信息
				SchoolStatusQuery q= new SchoolStatusQuery();
				// Setting the state back to SCH_STATE_1 also logs a transition from the stored
				// state, by the same read-before-update order as cancellation.
				q.setSearchStuID(schoolStatus.getStuID());
				List<SchoolStatus> schoolStatusList = schoolStatusService.listSchoolStatus(q);
				String adjbeforeschool = schoolStatusList.get(0).getSchState();
				SchoolStatusHistory schoolStatusHistory = new SchoolStatusHistory();
				schoolStatusHistory.setAdjBeforeSchool(adjbeforeschool);//设置变动前的学籍状态
				schoolStatusHistory.setAdjAfterSchool(schoolStatus.getSchState());//设置变动后学籍状态
				schoolStatusHistory.setStuID(schoolStatus.getStuID());//学籍id
				schoolStatusHistory.setAdjUser(userName);//调整人
				schoolStatusHistory.setAdjDate(new Date());//调整时间
				schoolStatusService.addSchoolStatusHistory(schoolStatusHistory);//添加学籍变动记录
			}

			// Runs only after any history row for this change has been written, so that row's
			// before state comes from the stored record.
			schoolStatusService.updateSchoolStatus(schoolStatus);
			return new JsonSuccessObject
					(schoolStatus);
		}else{
			return new JsonErrorObject("\"" + schoolStatus.getStuNum()+"\"" +"学号已存在");
		}
	}
	
	/**
	 * 批量学员毕业
	 * @param ids
	 * @param graduateDate
	 * @param userId
	 * @param userName
	 * @return
	 */
	@ApiOperation("批量学员毕业")
	@ApiImplicitParams(@ApiImplicitParam(name = "ids", value = "学籍信息ID", paramType = "query", allowMultiple = true))
	@PutMapping("/graduate")
	public JsonObject<Object> deleteSchoolStatus(String[] ids,Date graduateDate, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId
												,@ApiParam(name = "authService.USERNAME", value = "用户姓名", required = true) @RequestHeader(name = "authService.USERNAME") String userName) {
		// A single SchoolStatus and a single history object are reused for every id; each field
		// passed on is reset per iteration, except adjUser, which is set once.
		SchoolStatus ss = new SchoolStatus();
		SchoolStatusHistory schoolStatusHistory = new SchoolStatusHistory();
		// adjUser is set only when the header is non-empty, so otherwise every history row in the
		// batch goes without an adjuster.
		if (userName!=null && !"".equals(userName)) {
			Base64.Decoder decoder = Base64.getDecoder();
			//解码
			byte[] buffer = decoder.decode(userName);
			//输出
			userName = new String(buffer, StandardCharsets.UTF_8);
			schoolStatusHistory.setAdjUser(userName);//调整人
	    }
		// Each id in turn gets a history row (stored state to SCH_STATE_5) and then an update
		// setting SCH_STATE_5 and graduateDate; no scope or linked-row check applies, and an
		// unknown id makes get(0) throw.
		for(String id:ids) {
			SchoolStatusQuery query = new SchoolStatusQuery();
			query.setSearchStuID(id);
			List<SchoolStatus> schoolStatusList = schoolStatusService.listSchoolStatus(query);
			String adjbeforeschool = schoolStatusList.get(0).getSchState();
			//向学籍变动表插入学籍变动信息
			schoolStatusHistory.setAdjBeforeSchool(adjbeforeschool);//设置变动前的学籍状态
			schoolStatusHistory.setAdjAfterSchool("SCH_STATE_5");//设置变动后学籍状态
			schoolStatusHistory.setStuID(id);//学籍id
			schoolStatusHistory.setAdjDate(new Date());//调整时间
			schoolStatusService.addSchoolStatusHistory(schoolStatusHistory);//添加学籍变动记录
			ss.setStuID(id);
			ss.setSchState("SCH_STATE_5");
			ss.setGraduateDate(graduateDate);
			schoolStatusService.updateSchoolStatus(ss);
		}
		// Returns the shared success constant; no per-id result is reported.
		return JsonSuccessObject.SUCCESS;
	}
	
	/**
	 * 批量删除学籍信息
	 * @param ids
	 * @return
	 */
	@ApiOperation("批量删除学籍信息")
	@ApiImplicitParams(@ApiImplicitParam(name = "ids", value = "学籍信息ID", paramType = "query", allowMultiple = true))
	@DeleteMapping
	public JsonObject<Object> deleteSchoolStatus(String[] ids) {		
		// Every id is checked before anything is removed, so one id with linked rows blocks the
		// whole batch: for ids [A, B] with two rows under B, the error returns and A is kept too.
		for(String id:ids) {
			ClassStuInfoQuery classStuInfoQuery = new ClassStuInfoQuery<>();
			classStuInfoQuery.setSearchStuID(id);
			//根据学籍id查询学籍下所有成绩
			int size = classStuInfoService.listClassStuInfo(classStuInfoQuery).size();
				if (size ==0) {//判断有无成绩
					continue;
				}else {
					return new JsonErrorObject("学籍下已有成绩,不能取消学籍");
				}
		}
		// All ids are passed to the service in one call, only after every id has passed the check.
		schoolStatusService.deleteSchoolStatus(ids);
		return JsonSuccessObject.SUCCESS;
	}
	
	/**
	 * 根据学籍信息ID查询学籍信息信息
	 * @param id
	 * @return
	 */
	@ApiOperation("根据学籍信息ID查询学籍信息信息")
	@ApiImplicitParams(@ApiImplicitParam(name = "schoolStatusID", value = "学籍信息ID", paramType = "path"))
	@GetMapping("/{schoolStatusID}")
	public JsonObject<SchoolStatus> getSchoolStatus(@PathVariable("schoolStatusID") String id) {
		// The service result is wrapped without a null check, so an unknown id yields whatever the
		// service returns for it.
		SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(id);
		return new JsonSuccessObject
				(schoolStatus);
	}
	
	/**
	 * 根据学籍信息ID查询学籍历史信息
	 * @param query
	 * @return
	 */
	@ApiOperation("根据学籍信息ID查询学籍历史信息")
	@ApiImplicitParams(@ApiImplicitParam(name = "schoolStatusID", value = "学籍信息ID", paramType = "path"))
	@GetMapping("/history")
	public JsonQueryObject<SchoolStatusHistory> getSchoolStatusHis(@ApiIgnore SchoolStatusHisQuery query) {
		// The bound query object doubles as the response: its result list is filled in and the
		// whole query, with its request fields, is returned.
		List<SchoolStatusHistory> list = schoolStatusService.getSchoolStatusHis(query);
		query.setResultList(list);
		return new JsonQueryObject<>
				(query);
	}
	
	/**
	 * 分页查询学籍信息信息
	 * @param query
	 * @param scopeCode
	 * @return
	 */
	@GetMapping
	@ApiOperation("分页查询学籍信息信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "searchStuNum", value = "查询学号", paramType = "query"),
			@ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
			@ApiImplicitParam(name = "searchGender", value = "查询性别", paramType = "query"),
			@ApiImplicitParam(name = "searchLearnModa", value = "查询学习形式", paramType = "query"),
			@ApiImplicitParam(name = "searchSchState", value = "查询学籍状态", paramType = "query"),
			@ApiImplicitParam(name = "searchDepartmentID", value = "查询系部id", paramType = "query"),
			@ApiImplicitParam(name = "searchMajorID", value = "查询专业id", paramType = "query"),
			@ApiImplicitParam(name = "searchClassInfoID", value = "查询班级id", paramType = "query"),
			})
	public JsonQueryObject<SchoolStatus> listSchoolStatus(@ApiIgnore SchoolStatusQuery query, @ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
		// Setting the scope after binding overrides any searchScopeCode sent as a request
		// parameter, so listings stay within the header's scope.
		query.setSearchScopeCode(scopeCode);
		List<SchoolStatus> list = schoolStatusService.listSchoolStatus(query);
		query.setResultList(list);
		return new JsonQueryObject<>
				(query);
	}

	/**
	 * 导入用户信息
	 * @param userId
	 * @param scopeCode
	 * @param file
	 * @return
	 */

	@PostMapping("/importUser")
	@ApiOperation("导入用户")
	@ApiImplicitParams({
	})
	public JsonObject<Object> importUser(
			@ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId,
			@ApiParam(name = "authService.SCOPECODE", value = "当前用户管理范围", required = true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode,
			@ApiParam(value = "用户导入文件", required = true) @RequestParam("file") MultipartFile file){
        // The extension passed to the service comes from the original filename, e.g.
        // "students.xlsx" gives "xlsx"; the service decides how to parse it.
        UserImportResult userImportResult = null;
		try {
			String fileName = file.getOriginalFilename();//上传文件名
			userImportResult = schoolStatusService.importUser(file, FilenameUtils.getExtension(fileName),userId,scopeCode);
		}catch (Exception e){
			// Any failure is logged at info level with its stack trace, and its message goes back
			// to the client as the error text.
			logger.info(e.getMessage());
			e.printStackTrace();
			return new JsonErrorObject(e.getMessage());
		}
		return new JsonSuccessObject(userImportResult);
	}
}
