/*
 * REST endpoints under /workbench/schoolCalendar for creating, updating, batch-deleting, fetching
 * and listing school calendars, each delegating to the service. Add and update first list existing
 * records by file name and reject the request with an error object if another record already uses
 * that name. Add stamps the creator from the authService.USERID header, the current date and the
 * active state before inserting. Delete passes the current date and CoreUtils.ACTIVE_NO to the
 * service. Listing forces the active state onto the query and returns the query itself, now
 * holding the results.
 */
package com.norvarix.ms.edu.msedu.schoolcalendar.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendar;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendarQuery;
import com.norvarix.ms.edu.msedu.schoolcalendar.service.SchoolCalendarService;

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
@RequestMapping("/workbench/schoolCalendar")
@Api("校历")
public class SchoolCalendarController {
	
	@Autowired
	private SchoolCalendarService schoolCalendarService;
	
	@ApiOperation(value = "新增校历")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "schoolCalendarName", value = "校历名称", paramType = "query", required = true),
		@ApiImplicitParam(name = "intro", value = "备注", paramType = "query")
	})
	@PostMapping
	public JsonObject<Object> addSchoolCalendar(@ApiIgnore SchoolCalendar schoolCalendar, 
			@ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
		
		// Creation fields are set server-side, so any values bound from request parameters are
		// overwritten.
		schoolCalendar.setCreateUserId(userId);
		schoolCalendar.setCreateDate(new Date());
		schoolCalendar.setState(CoreUtils.ACTIVE_YES);
		
		Boolean flag = true;
		// Only searchFileName is set on this query; the loop below re-checks exact file-name
		// equality on each returned row.
		SchoolCalendarQuery query = new SchoolCalendarQuery();
		query.setSearchFileName(schoolCalendar.getFileName());
		List<SchoolCalendar> list = schoolCalendarService.listSchoolCalendar(query);
		for(SchoolCalendar oldSchoolCalendar : list){
			// A clash needs a listed row with a non-null id that differs from the incoming id and
			// an equal file name. On add the incoming id is usually null: a row with id "a" and
			// name "x.pdf" gives !"a".equals(null), which is true, so a same-named new calendar is
			// rejected.
			if(oldSchoolCalendar.getSchoolCalendarID()!=null && 
					!oldSchoolCalendar.getSchoolCalendarID().equals(schoolCalendar.getSchoolCalendarID()) && 
					oldSchoolCalendar.getFileName().equals(schoolCalendar.getFileName()) ){
				flag = false;
			}
		}
		// The insert runs only when no clash was found; the success response echoes the bound
		// object as stored.
		if(flag){
			schoolCalendarService.addSchoolCalendar(schoolCalendar);
			return new JsonSuccessObject<Object>(schoolCalendar);
		}else{
			// Nothing is written; the message quotes the conflicting file name.
			return new JsonErrorObject("\""+schoolCalendar.getFileName()+"\""+"名称已存在");
		}
	}
	
	
	@ApiOperation(value = "更新校历")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "schoolCalendarID", value = "校历id", paramType = "query", required = true),
		@ApiImplicitParam(name = "schoolCalendarName", value = "校历名称", paramType = "query"),
		@ApiImplicitParam(name = "intro", value = "备注", paramType = "query")
	})
	@PutMapping
	public JsonObject<Object> updateSchoolCalendar(@ApiIgnore SchoolCalendar schoolCalendar) {
		// The same duplicate check as add, but the request carries its own schoolCalendarID, so a
		// row matching that id is skipped and keeping the current name passes.
		Boolean flag = true;
		SchoolCalendarQuery query = new SchoolCalendarQuery();
		query.setSearchFileName(schoolCalendar.getFileName());
		List<SchoolCalendar> list = schoolCalendarService.listSchoolCalendar(query);
		for(SchoolCalendar oldSchoolCalendar : list){
			if(oldSchoolCalendar.getSchoolCalendarID()!=null && !oldSchoolCalendar.getSchoolCalendarID().equals(schoolCalendar.getSchoolCalendarID())
					&& oldSchoolCalendar.getFileName().equals(schoolCalendar.getFileName())){
				flag = false;
			}
		}
		if(flag){
			schoolCalendarService.updateSchoolCalendar(schoolCalendar);
			return new JsonSuccessObject<Object>(schoolCalendar);
		}else{
			return new JsonErrorObject("\""+schoolCalendar.getFileName()+"\""+"名称已存在");
		}
	}
	
	

	@ApiOperation(value = "批量删除校历")
	@DeleteMapping
	@ApiImplicitParams({
		@ApiImplicitParam(name = "ids", value = "校历ID", paramType = "query", allowMultiple = true, required = true)
	})
	public JsonObject<Object> deleteSchoolCalendar(String[] ids) {
		// Every id is passed in a single call with the current time and ACTIVE_NO; success is
		// returned whatever the DAO's affected-row count is.
		schoolCalendarService.deleteSchoolCalendar(ids,new Date(),CoreUtils.ACTIVE_NO);
		return JsonSuccessObject.SUCCESS;
	}
		
	@ApiOperation(value = "根据校历ID查询校历信息")
	@GetMapping("/{schoolCalendarID}")
	@ApiImplicitParams({
	@ApiImplicitParam(name = "schoolCalendarID", value = "校历ID", paramType = "path", required = true)
	})
	public JsonObject<SchoolCalendar> getSchoolCalendar(@PathVariable("schoolCalendarID") String id) {
		// The id comes from the path; a missing record still yields a success wrapper holding
		// null.
		SchoolCalendar schoolCalendar = schoolCalendarService.getSchoolCalendar(id);
		return new JsonSuccessObject<SchoolCalendar>(schoolCalendar);
	}
	
	@GetMapping
	@ApiOperation(value = "分页查询校历信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "searchSchoolCalendarName", value = "查询校历名称", paramType = "query")
	})
	public JsonQueryObject<SchoolCalendar> listSchoolCalendar(@ApiIgnore SchoolCalendarQuery query) {
		// The state is forced to ACTIVE_YES, overriding any bound value, so this endpoint only
		// lists records in that state.
		query.setState(CoreUtils.ACTIVE_YES);
		List<SchoolCalendar> list = schoolCalendarService.listSchoolCalendar(query);
		// The results are stored back on the query, and JsonQueryObject is built from that query
		// object.
		query.setResultList(list);
		return new JsonQueryObject<SchoolCalendar>(query);
	}
}
