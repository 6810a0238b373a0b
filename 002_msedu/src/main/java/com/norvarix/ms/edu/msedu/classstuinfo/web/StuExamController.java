/*
 * Serves REST endpoints under /workbench/stuExam to add, update, batch delete, fetch and list exam
 * detail records. Each handler binds request parameters to a StuExam or StuExamQuery, passes it to
 * StuExamService and wraps the result in a JSON success or query object. Paging and filter fields
 * travel on the query object, which also carries the result list back to the client.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExam;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExamQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.StuExamService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
@RequestMapping("/workbench/stuExam")
@Api(tags="考试成绩详情")
public class StuExamController {

	@Autowired
	private StuExamService stuExamService;

	@ApiOperation("新增考试成绩详情")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "stuScoreID", value = "考试成绩ID", paramType = "query"),
			@ApiImplicitParam(name = "title", value = "考试名称", paramType = "query"),
			@ApiImplicitParam(name = "scoreTime", value = "得分时间", paramType = "query"),
			@ApiImplicitParam(name = "hasReexamine", value = "是否补考", paramType = "query"),
			@ApiImplicitParam(name = "hasPass", value = "是否通过", paramType = "query"),
			@ApiImplicitParam(name = "score", value = "得分", paramType = "query"),
			@ApiImplicitParam(name = "classStuInfoID", value = "成绩ID", paramType = "query"),
			})
	@PostMapping
	public JsonObject<Object> addStuExam(
			@ApiIgnore StuExam stuExam,
			@RequestHeader(name = "authService.USERID") String userID) {
		stuExamService.addStuExam(stuExam);
		return new JsonSuccessObject(stuExam);
	}

	/**
	 * Same parameter binding as the add endpoint, but no user header is needed; the bound object
	 * is returned after the update.
	 */
	@ApiOperation("更新考试成绩详情")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "stuScoreID", value = "考试成绩ID", paramType = "query"),
			@ApiImplicitParam(name = "title", value = "考试名称", paramType = "query"),
			@ApiImplicitParam(name = "scoreTime", value = "得分时间", paramType = "query"),
			@ApiImplicitParam(name = "hasReexamine", value = "是否补考", paramType = "query"),
			@ApiImplicitParam(name = "hasPass", value = "是否通过", paramType = "query"),
			@ApiImplicitParam(name = "score", value = "得分", paramType = "query"),
			@ApiImplicitParam(name = "classStuInfoID", value = "成绩ID", paramType = "query"),
	})
	@PutMapping
	public JsonObject<Object> updateStuExam(@ApiIgnore StuExam stuExam) {
		stuExamService.updateStuExam(stuExam);
		return new JsonSuccessObject(stuExam);
	}

	/**
	 * IDs arrive as a repeated "ids" query parameter and are passed to the service as one array,
	 * and a fixed success object is returned.
	 */
	@ApiOperation("批量删除考试成绩详情")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "ids", value = "考试成绩详情ID", paramType = "query", allowMultiple=true)
			})
	@DeleteMapping
	public JsonObject<Object> deleteStuExam(String[] ids) {
		stuExamService.deleteStuExam(ids);
		return JsonSuccessObject.SUCCESS;
	}

	/**
	 * Looks up one record by the ID in the path and wraps whatever the service returns.
	 */
	@ApiOperation("根据考试成绩详情ID查询考试成绩详情信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "stuExamID", value = "考试成绩详情ID", paramType = "path")})
	@GetMapping("/{stuExamID}")
	public JsonObject<StuExam> getStuExam(@PathVariable("stuExamID") String stuExamID) {
		StuExam stuExam = stuExamService.getStuExam(stuExamID);
		return new JsonSuccessObject(stuExam);
	}
	/**
	 * The search parameters bind onto the query object; the service's list is set as its result
	 * list, and the whole query, filters included, is wrapped for the response.
	 */
	@GetMapping
	@ApiOperation("分页查询考试成绩详情信息")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "searchTitle", value = "查询考试名称", paramType = "query"),
			@ApiImplicitParam(name = "searchHasReexamine", value = "查询是否补考", paramType = "query"),
			@ApiImplicitParam(name = "searchClassStuInfoID", value = "查询成绩ID", paramType = "query")
	})
	public JsonQueryObject<StuExam> listStuExam(@ApiIgnore StuExamQuery query) {
		List<StuExam> list = stuExamService.listStuExam(query);
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}
}
