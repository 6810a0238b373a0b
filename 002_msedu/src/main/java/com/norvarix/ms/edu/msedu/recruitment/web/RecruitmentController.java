/*
 * Exposes recruitment postings as REST endpoints, binding request parameters onto Recruitment or
 * RecruitmentQuery and passing them to the service. The controller adds the values clients may not
 * choose: the active state on list; the creator id, creation time and active state on add; and the
 * current time with the inactive state on delete. Service return counts are never inspected, so a
 * call that touches no row still answers with success.
 */
package com.norvarix.ms.edu.msedu.recruitment.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.recruitment.service.Recruitment;
import com.norvarix.ms.edu.msedu.recruitment.service.RecruitmentQuery;
import com.norvarix.ms.edu.msedu.recruitment.service.RecruitmentService;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * All five handlers share this prefix. List, add, update and delete differ only by HTTP method,
 * and the detail lookup appends the id as a path segment.
 */
@RequestMapping("/workbench/recruitment")
@RestController
@Api("招聘 服务接口")
public class RecruitmentController {

	@Autowired
	private RecruitmentService recruitmentService;

	@GetMapping
	@ApiOperation("分页查询招聘信息列表")
	@ApiImplicitParams({ @ApiImplicitParam(name = "queryUnitName", value = "招聘单位", paramType = "query"),
					@ApiImplicitParam(name = "queryRecStatus", value = "招聘岗位", paramType = "query"),
					@ApiImplicitParam(name = "queryRecTimeStart", value = "招聘开始时间", paramType = "query"),
					@ApiImplicitParam(name = "queryRecTimeEnd", value = "招聘结束时间", paramType = "query"),
					@ApiImplicitParam(name = "queryRecPlace", value = "招聘地点", paramType = "query"),
					@ApiImplicitParam(name = "queryHiringNum", value = "招聘人数", paramType = "query")})
	public JsonQueryObject<Recruitment> listRecruitment(@ApiIgnore RecruitmentQuery query) {
		// Because the state is forced before the query runs, the mapper is asked only for active
		// postings, whatever state the client sent.
		query.setState(CoreUtils.ACTIVE_YES);
		List<Recruitment> list = recruitmentService.listRecruitment(query);
		// Attaching the rows to the same query object lets the response carry the filters and
		// inherited Query fields together with the results.
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}

	@PostMapping
	@ApiOperation(value = "新增招聘信息", notes = "信息编号,单位名称,招聘岗位,招聘时间,招聘地点,招聘人数,单位简介,工作内容,岗位要求,备注")
	@ApiImplicitParams({
					@ApiImplicitParam(name = "unitName", value = "单位名称：单行文本，必填", paramType = "query", required = true),
					@ApiImplicitParam(name = "recStatus", value = "招聘岗位：单行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "recTime", value = "招聘时间：日期控件，格式为“年/月/日 时:分”，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "recPlace", value = "招聘地点：单行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "hiringNum", value = "招聘人数：单行文本，只能输入整数，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "unitIntro", value = "单位简介：多行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "jobContent", value = "工作内容：多行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "jobRequi", value = "岗位要求：多行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "recRemark", value = "备注：多行文本，选填；", paramType = "query")})
	public JsonObject<Object> addRecruitment(@ApiIgnore Recruitment recruitment,
					@ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
		// The creator comes from the authService.USERID header, which Spring treats as required by
		// default, so a request without it is rejected before this line runs.
		recruitment.setCreateUserId(userId);
		// Creation time comes from the server clock at the moment of the call, and these two lines
		// overwrite any createDate or state that the request bound.
		recruitment.setCreateDate(new Date());
		recruitment.setState(CoreUtils.ACTIVE_YES);
		recruitmentService.addRecruitment(recruitment);
		// Returns the same object that was passed to add, so any value the mapper writes back into
		// it appears in the response.
		return new JsonSuccessObject(recruitment);
	}

	@PutMapping
	@ApiOperation(value = "更新招聘信息", notes = "信息编号,单位名称,招聘岗位,招聘时间,招聘地点,招聘人数,单位简介,工作内容,岗位要求,备注")
	@ApiImplicitParams({
					@ApiImplicitParam(name = "recruitid", value = "招聘信息编号 ", paramType = "query", required = true),
					@ApiImplicitParam(name = "unitName", value = "单位名称：单行文本，必填", paramType = "query", required = true),
					@ApiImplicitParam(name = "recStatus", value = "招聘岗位：单行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "recTime", value = "招聘时间：日期控件，格式为“年/月/日 时:分”，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "recPlace", value = "招聘地点：单行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "hiringNum", value = "招聘人数：单行文本，只能输入整数，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "unitIntro", value = "单位简介：多行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "jobContent", value = "工作内容：多行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "jobRequi", value = "岗位要求：多行文本，必填；", paramType = "query", required = true),
					@ApiImplicitParam(name = "recRemark", value = "备注：多行文本，选填；", paramType = "query")})
	public JsonObject<Object> UpdateRecruitment(@ApiIgnore Recruitment recruitment) {
		// Unlike add, this handler sets no creator, creation time or state, so those fields hold
		// only what the request bound (null or 0 otherwise). The object is echoed back whether or
		// not a row matched.
		recruitmentService.updateRecruitment(recruitment);
		return new JsonSuccessObject(recruitment);
	}

	@DeleteMapping
	@ApiOperation("删除招聘信息")
	@ApiImplicitParams({@ApiImplicitParam(name = "ids", value = "招聘信息ID数组", paramType = "query", required = true, allowMultiple = true)})
	public JsonObject<Object> deleteRecruitment(@RequestParam("ids") String[] ids) {
		// Each call passes the current time and the inactive flag along with the ids. Spring
		// rejects a request without ids because the parameter is required, and the fixed SUCCESS
		// object is returned whatever count comes back.
		recruitmentService.deleteRecruitment(ids,new Date(),CoreUtils.ACTIVE_NO);
		return JsonSuccessObject.SUCCESS;
	}

	@GetMapping("/{recruitid}")
	@ApiOperation("根据专业Id查询对应的专业信息")
	@ApiImplicitParams(
					@ApiImplicitParam(name = "recruitid", value = "招聘信息ID",paramType = "path", required = true))
	public JsonObject<Recruitment> getRecruitment(@PathVariable("recruitid") String recruitid) {
		// For an id with no row, MyBatis returns null, and that null is wrapped unchanged as the
		// success payload.
		Recruitment recruitment = recruitmentService.getRecruitment(recruitid);
		return new JsonSuccessObject(recruitment);
	}

}
