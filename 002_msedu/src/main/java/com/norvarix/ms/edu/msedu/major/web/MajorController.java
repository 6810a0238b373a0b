/*
 * REST endpoints under /workbench/major create, edit, publish, delete, fetch and list majors. The
 * three long text fields (entry notice, major detail, exam outline) are written to a temporary
 * file and uploaded through the file client, and the returned file ID is stored in place of the
 * text; getMajor reverses this by loading each ID and putting the text back. Creating or
 * publishing is refused when a published major (state "2") already has the same code, level,
 * schooling length and teach type. Deleting is refused while any given ID is used by a class or
 * teaching plan, and any credit total sent must equal required plus elective credits.
 */
package com.norvarix.ms.edu.msedu.major.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.goldgov.kcloud.core.validation.ValidGroups;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoQuery;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.feignclient.FileFeignClient;
import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorQuery;
import com.norvarix.ms.edu.msedu.major.service.MajorService;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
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
import org.springframework.web.multipart.commons.CommonsMultipartFile;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 专业管理
 */
@RequestMapping("/workbench/major")
@RestController
@Api(value = "专业 服务接口")
public class MajorController {

	@Autowired
	private MajorService majorService;
	/**
	 * Stores the long text fields as files: saveFile returns an object whose data carries the new
	 * file ID, and loadFile returns the stored bytes for an ID.
	 */
	@Autowired
	private FileFeignClient fileFeign;
	@Autowired
	private ClassInfoService classInfoService;
	@Autowired
	private TeachingPlanService teachingPlanService;
	
	
	@PostMapping
	@ApiOperation(value = "新增专业", notes = "专业名称、专业类别不能为空。专业类别为文史1或理工2对应的字典值")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "majorTitle", value = "专业名称", paramType = "query", required = true),
		@ApiImplicitParam(name = "majorType", value = "专业类别 1.文史 2.理工", paramType = "query", required = true),
		@ApiImplicitParam(name = "departmentId", value = "所属院系Id", paramType = "query"),
		@ApiImplicitParam(name = "majorDesc", value = "专业描述", paramType = "query")})
	public JsonObject<Object> addMajor(@ApiIgnore Major major,  @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) throws IOException {
		
		// Duplicate check before insert; the key is code, level, schooling length and teach type,
		// so the title plays no part in deciding whether the major already exists.
		MajorQuery majorQuery = new MajorQuery();
		majorQuery.setQueryMajorCode(major.getMajorCode());
		majorQuery.setQueryMajorLevel(major.getMajorLevel());
		majorQuery.setQuerySchoolLength(major.getSchoolLength());
		majorQuery.setQueryTeachType(major.getTeachType());
		// "2" is the published state, per the state parameter documented on updateMajorState, so
		// only published majors block a new one.
		majorQuery.setQueryState("2");
		List<Major> majors = majorService.listMajor(majorQuery);
		if (null == majors || majors.isEmpty()) {
			// A total, when sent, must be exactly required plus elective credits; for example 120 =
			// 80 + 40 passes and 120 against 80 + 30 is rejected.
			if (major.getTotalScore() != null && major.getTotalScore() != major.getRequireCourseScore() + major.getSelectCourseScore()) {
				return new JsonErrorObject("总学分的值 不等于 必修课和选修课之和");
			}
			major.setCreateUser(userId);
			major.setCreateDate(new Date());
			// New majors always start in state 1 (unpublished), whatever state the request
			// carried, and are marked enabled.
			major.setState(1);
			major.setIsEnable(Constants.IS_ENABLE_Y);
			// Built now but only used after the insert, to read the stored row back by title.
			MajorQuery query = new MajorQuery();
			query.setQueryMajorTitle(major.getMajorTitle());
			String noticeFileID = null;
			String detailFileID = null;
			String examFileID = null;
			/**
			 * 入学须知保存到文件服务器
			 */
			String notice = major.getEntryNotice();
			String detail = major.getMajorDetail();
			String exam = major.getExamGraduate();
			// Null or blank notice text skips the upload and stays on the entity as received; only
			// non-blank text is replaced by a file ID.
			if (null != notice && !"".equals(notice.trim())) {
				// The text is first written to a temp file in the default temp directory, then
				// read back into a DiskFileItem so it can be sent as a multipart upload.
				File not = File.createTempFile("temp-notice", "txt", null);
				BufferedWriter out = new BufferedWriter(new FileWriter(not));
				out.write(notice);
				out.close();
				
				// The size threshold is the file length plus 10240 bytes, so a 2000-byte notice
				// gets a 12240-byte threshold and the item is always larger than its content.
				FileItem fileItem = new DiskFileItem("file", "text/plain", true, not.getName(), (int) not.length() + 10240, not);
				// Copies the file bytes into the item; CommonsMultipartFile hands the item's
				// content to the upload call.
				org.springframework.util.FileCopyUtils.copy(new FileInputStream(not), fileItem.getOutputStream());
				MultipartFile file = new CommonsMultipartFile(fileItem);
				// The returned file ID replaces the text on the entity, so the database row holds
				// a file reference that getMajor later resolves.
				noticeFileID = fileFeign.saveFile(null, null, file).getData().getFileID();
				// The temp file is removed once the upload call has returned.
				not.delete();
				major.setEntryNotice(noticeFileID);
			}
			/**
			 * 专业详情保存到文件服务器
			 */
			
			if (null != detail && !"".equals(detail.trim())) {
				// Same write, upload and replace steps as the notice, for the major detail text.
				File det = File.createTempFile("temp-detail", "txt", null);
				BufferedWriter out = new BufferedWriter(new FileWriter(det));
				out.write(detail);
				out.close();
				
				FileItem fileItem = new DiskFileItem("file", "text/plain", true, det.getName(), (int) det.length() + 10240, det);
				org.springframework.util.FileCopyUtils.copy(new FileInputStream(det), fileItem.getOutputStream());
				MultipartFile file = new CommonsMultipartFile(fileItem);
				detailFileID = fileFeign.saveFile(null, null, file).getData().getFileID();
				det.delete();
				major.setMajorDetail(detailFileID);
			}
			/**
			 * 考试大纲保存到文件服务器
			 */
			
			if (null != exam && !"".equals(exam.trim())) {
				// Same steps again for the exam outline text.
				File exa = File.createTempFile("temp-exam", "txt", null);
				BufferedWriter out = new BufferedWriter(new FileWriter(exa));
				out.write(exam);
				out.close();
				
				FileItem fileItem = new DiskFileItem("file", "text/plain", true, exa.getName(), (int) exa.length() + 10240, exa);
				org.springframework.util.FileCopyUtils.copy(new FileInputStream(exa), fileItem.getOutputStream());
				MultipartFile file = new CommonsMultipartFile(fileItem);
				examFileID = fileFeign.saveFile(null, null, file).getData().getFileID();
				exa.delete();
				major.setExamGraduate(examFileID);
			}
			// The service insert does not hand back the stored row here, so it is fetched with the
			// title query built earlier.
			majorService.addMajor(major);
			List<Major> list = majorService.listMajor(query);
			// When several majors share the title, the response is whichever row listMajor returns
			// first.
			major = list.get(0);
			return new JsonSuccessObject(major);
			
		} else {
			// Reached when a published major already matches the four key fields.
			return new JsonErrorObject("已发布的专业中已有该专业");
		}
		
	}
	
	@PutMapping
	@ApiOperation(value = "修改专业信息", notes = "专业ID、专业名称、专业类别不能为空。专业类别为文史1或理工2对应的字典值")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "query", required = true),
		@ApiImplicitParam(name = "majorTitle", value = "专业名称", paramType = "query"),
		@ApiImplicitParam(name = "majorType", value = "专业类别 1.文史 2.理工", paramType = "query"),
		@ApiImplicitParam(name = "departmentId", value = "所属院系Id", paramType = "query"),
		@ApiImplicitParam(name = "majorDesc", value = "专业描述", paramType = "query")})
	public JsonObject<Object> updateMajor(@ApiIgnore @Validated(value = ValidGroups.Update.class) Major major) throws IOException {
		if (major.getTotalScore() != null  && major.getTotalScore() != major.getRequireCourseScore() + major.getSelectCourseScore()) {
			return new JsonErrorObject("总学分的值 不等于 必修课和选修课之和");
		}
		String notice = major.getEntryNotice();
		String detail = major.getMajorDetail();
		String exam = major.getExamGraduate();
		String noticeFileID = null;
		String detailFileID = null;
		String examFileID = null;
		/**
		 * 入学须知保存到文件服务器
		 */
		if (null != notice && !"".equals(notice.trim())) {
			// Non-blank text is uploaded and swapped for a new file ID as in addMajor; null or
			// blank fields go to updateMajor as received.
			File not = File.createTempFile("temp-notice", "txt", null);
			BufferedWriter out = new BufferedWriter(new FileWriter(not));
			out.write(notice);
			out.close();
			
			FileItem fileItem = new DiskFileItem("file", "text/plain", true, not.getName(), (int) not.length() + 10240, not);
			org.springframework.util.FileCopyUtils.copy(new FileInputStream(not), fileItem.getOutputStream());
			MultipartFile file = new CommonsMultipartFile(fileItem);
			noticeFileID = fileFeign.saveFile(null, null, file).getData().getFileID();
			not.delete();
			major.setEntryNotice(noticeFileID);
		}
		
		/**
		 * 专业详情保存到文件服务器
		 */
		
		if (null != detail && !"".equals(detail.trim())) {
			File det = File.createTempFile("temp-detail", "txt", null);
			BufferedWriter out = new BufferedWriter(new FileWriter(det));
			out.write(detail);
			out.close();
			
			FileItem fileItem = new DiskFileItem("file", "text/plain", true, det.getName(), (int) det.length() + 10240, det);
			org.springframework.util.FileCopyUtils.copy(new FileInputStream(det), fileItem.getOutputStream());
			MultipartFile file = new CommonsMultipartFile(fileItem);
			detailFileID = fileFeign.saveFile(null, null, file).getData().getFileID();
			det.delete();
			major.setMajorDetail(detailFileID);
		}
		/**
		 * 考试大纲保存到文件服务器
		 */
		
		if (null != exam && !"".equals(exam.trim())) {
			File exa = File.createTempFile("temp-exam", "txt", null);
			BufferedWriter out = new BufferedWriter(new FileWriter(exa));
			out.write(exam);
			out.close();
			
			FileItem fileItem = new DiskFileItem("file", "text/plain", true, exa.getName(), (int) exa.length() + 10240, exa);
			org.springframework.util.FileCopyUtils.copy(new FileInputStream(exa), fileItem.getOutputStream());
			MultipartFile file = new CommonsMultipartFile(fileItem);
			examFileID = fileFeign.saveFile(null, null, file).getData().getFileID();
			exa.delete();
			major.setExamGraduate(examFileID);
		}
		
		
		majorService.updateMajor(major);
		return new JsonSuccessObject(major);
	}
	
	@PutMapping(value = "/editpublish")
	@ApiOperation(value = "修改专业发布状态", notes = "专业ID、专业名称、专业类别不能为空。专业类别为文史1或理工2对应的字典值")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "query", required = true),
		@ApiImplicitParam(name = "state", value = "专业发布状态 1未发布,2:已发布", paramType = "query"),
	})
	public JsonObject<Object> updateMajorState(String[] ids, Integer state){
		Major major = null;
		boolean flag = true;
		for (String id : ids) {
			if (state == 2) {
				major = majorService.getMajor(id);
				MajorQuery query = new MajorQuery();
				query.setQueryMajorCode(major.getMajorCode());
				query.setQueryMajorLevel(major.getMajorLevel());
				query.setQuerySchoolLength(major.getSchoolLength());
				query.setQueryTeachType(major.getTeachType());
				query.setQueryState("2");
				List<Major> majorList = majorService.listMajor(query);
				// Any published major with a non-null title matching the key counts as a conflict;
				// a major that is itself already published also matches its own query.
				for (Major m : majorList) {
					if (m.getMajorTitle() != null) {
						flag = false;
					}
				}
				
			}
		}
		
		if (flag) {
			for (String id : ids) {
				// A fresh Major carrying only the ID and new state, so updateMajor receives just
				// those two values.
				major = new Major();
				major.setMajorId(id);
				major.setState(state);
				majorService.updateMajor(major);
			}
			return new JsonSuccessObject();
		}
		return new JsonErrorObject("已发布的专业中已有该专业");
		
	}
	

	@DeleteMapping
	@ApiOperation(value = "删除专业信息")
	@ApiImplicitParams(
			@ApiImplicitParam(name = "ids", value = "专业ID数组", paramType = "query", required = true, allowMultiple = true))
	public JsonObject<Object> deleteMajor(@RequestParam(value = "ids")String[] ids){
		boolean flag = false;
		for (String id : ids) {
			ClassInfoQuery classQuery = new ClassInfoQuery();
			classQuery.setSearchMajorID(id);
			// A major counts as in use when at least one class lists it, or, on the next check, at
			// least one teaching plan.
			boolean classHaveMaj = classInfoService.listClassInfo(classQuery).size() != 0 ? true : false;
			
			TeachingPlanQuery teacherQuery = new TeachingPlanQuery();
			teacherQuery.setSearchMajorID(id);
			boolean teachHaveMaj = teachingPlanService.listTeachingPlan(teacherQuery).size() != 0 ? true : false;
			
			// The flag is rewritten for each ID, but the loop stops at the first referenced one,
			// so it ends true exactly when some ID is in use; for IDs A, B, C with only B in a
			// plan, checking stops at B and C is never queried.
			flag = (classHaveMaj||teachHaveMaj) ? true : false;
			if (flag) {
				break;
			}
		}
		
		
		
		if (flag) {
			return new JsonErrorObject("专业已在班级或教学计划中,不能删除");
		
		} else {
			// Every ID is passed in a single service call.
			majorService.deleteMajor(ids);
			return JsonSuccessObject.SUCCESS;
		}
	}
	@GetMapping(value = "/{majorId}")
	@ApiOperation(value = "根据专业Id查询对应的专业信息")
	@ApiImplicitParams(
			@ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "path", required = true))
	public JsonObject<Major> getMajor(@PathVariable(value = "majorId")String majorId){
		Major major = majorService.getMajor(majorId);
		String detailFileID = major.getMajorDetail();
		// Null or blank IDs are left as they are, so a major saved without detail text returns its
		// stored value unchanged.
		if (null != detailFileID) {
			if (!"".equals(detailFileID.trim())) {
				String detail = new String(fileFeign.loadFile(major.getMajorDetail(), true));
				major.setMajorDetail(detail);
			}
		}
		String examFileID = major.getExamGraduate();
		if (null != examFileID ) {
			if (!"".equals(examFileID.trim())) {
				String exam = new String(fileFeign.loadFile(major.getExamGraduate(), true));
				major.setExamGraduate(exam);
			}
		}
		
		String noticeFileID = major.getEntryNotice();
		if (null != noticeFileID ) {
			if (!"".equals(noticeFileID.trim())) {
				String entry = new String(fileFeign.loadFile(major.getEntryNotice(), true));
				major.setEntryNotice(entry);
			}
		}
		
		
		return new JsonSuccessObject(major);
	}
	
	@GetMapping
	@ApiOperation(value = "分页查询专业信息列表")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "queryMajorTitle", value = "专业名称", paramType = "query"),
		@ApiImplicitParam(name = "queryMajorType", value = "专业类别 1.文史 2.理工", paramType = "query"),
		@ApiImplicitParam(name = "queryDepartmentID", value = "系部ID", paramType = "query")
	})
	public JsonQueryObject<Major> listMajor(@ApiIgnore MajorQuery query){
		List<Major> list = majorService.listMajor(query);
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}
}
