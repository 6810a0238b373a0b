/*
 * REST endpoints under /workbench/termCalendar that bind request parameters into TermCalendar or
 * TermCalendarQuery, fill in server-side values, and delegate to TermCalendarService. Get and list
 * ask for the CoreUtils.ACTIVE_YES state, add stores that state, and delete passes ACTIVE_NO with
 * the current time. Add, update and delete return JsonSuccessObject.SUCCESS once the service call
 * returns.
 */
package com.norvarix.ms.edu.msedu.termcalendar.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendar;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendarQuery;
import com.norvarix.ms.edu.msedu.termcalendar.service.TermCalendarService;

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
@RequestMapping("/workbench/termCalendar")
@Api("学期历管理")
public class TermCalendarController {

	@Autowired
	private TermCalendarService termCalendarService;
	
	
	/**
	 * Fields bind from query parameters; the authService.USERID header is required, so Spring
	 * rejects a request without it before this method runs.
	 */
	@ApiOperation("新增学期历")
	@ApiImplicitParams({
		@ApiImplicitParam(name="termCalendarName",value="学期历名称",paramType="query"),
		@ApiImplicitParam(name="fileName",value="文件名称",paramType="query"),
		@ApiImplicitParam(name="attrID",value="附件ID",paramType="query"),
		@ApiImplicitParam(name="intro",value="备注",paramType="query"),
		@ApiImplicitParam(name="fileSize",value="文件大小",paramType="query"),
		})
	@PostMapping
	public JsonObject<Object> addTermCalendar(@ApiIgnore TermCalendar termCalendar,
			@ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId){
		//状态（1：默认；2：作废）
		int state = CoreUtils.ACTIVE_YES;
		//现在时间
		Date now = new Date();
		
		//创建人
		termCalendar.setCreateUser(userId);
		//状态（1：默认）
		termCalendar.setState(state);
		//创建时间
		termCalendar.setCreateDate(now);
		
		// createUser, state and createDate were just overwritten here, while termCalendarID stays
		// as bound from the request.
		termCalendarService.addTermCalendar(termCalendar);
		return JsonSuccessObject.SUCCESS;
	}
	
	@ApiOperation("更新学期历")
	@ApiImplicitParams({
		@ApiImplicitParam(name="termCalendarID",value="学期历ID",paramType="query"),
		@ApiImplicitParam(name="termCalendarName",value="学期历名称",paramType="query"),
		@ApiImplicitParam(name="fileName",value="文件名称",paramType="query"),
		@ApiImplicitParam(name="attrID",value="附件ID",paramType="query"),
		@ApiImplicitParam(name="intro",value="简介",paramType="query"),
		@ApiImplicitParam(name="fileSize",value="文件大小",paramType="query"),
		})
	@PutMapping
	public JsonObject<Object> updateTermCalendar(@ApiIgnore TermCalendar termCalendar){
		// The bound object goes to the service as is: no user, state or date is set here, so any
		// field the request omits reaches the mapper as null.
		termCalendarService.updateTermCalendar(termCalendar);
		return JsonSuccessObject.SUCCESS;
	}
	
	@ApiOperation("批量删除学期历")
	@ApiImplicitParams({
		// ids binds from repeated parameters, e.g. ids=a&ids=b gives a two-element array; with no
		// ids parameter the array is null and passed straight through.
		@ApiImplicitParam(name="ids",value="学期历ID",paramType="query",allowMultiple = true)
		})
	@DeleteMapping
	public JsonObject<Object> deleteTermCalendar(String[] ids){
		//状态（1：默认；2：作废）
		int state = CoreUtils.ACTIVE_NO;
		//现在时间
		Date now = new Date();

		// The mapper receives ACTIVE_NO and one shared timestamp for the whole batch of ids.
		termCalendarService.deleteTermCalendar(ids,state,now);
		return JsonSuccessObject.SUCCESS;
	}
	
	@ApiOperation("根据学期历ID查询学期历信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name="termCalendarID",value="学期历ID",paramType="path")
		})
	@GetMapping("/{termCalendarID}")
	public JsonObject<TermCalendar> getTermCalendar(@PathVariable("termCalendarID") String id){
		//状态（1：默认；2：作废）
		int state = CoreUtils.ACTIVE_YES;
		
		// If MyBatis finds no matching row the result is null, and it is still wrapped in a
		// success object.
		TermCalendar termCalendar = termCalendarService.getTermCalendar(id,state);

		return new JsonSuccessObject<>(termCalendar);
	}

	@GetMapping
	@ApiOperation("分页查询学期历信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name="searchTermCalendarName",value="查询学期历名称",paramType="query")
		})
	public JsonQueryObject<TermCalendar>  listTermCalendar(@ApiIgnore TermCalendarQuery query){
		//状态（1：默认；2：作废）
		int state = CoreUtils.ACTIVE_YES;
		
		// Forced before the call, replacing any bound state, so the mapper always sees ACTIVE_YES.
		query.setState(state);
		List<TermCalendar> list = termCalendarService.listTermCalendar(query);
		// Results go back onto the same query object, which JsonQueryObject then wraps, so it
		// carries both the criteria and the result list.
		query.setResultList(list);

		return new JsonQueryObject<>(query);
	}

}
