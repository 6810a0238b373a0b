/*
 * Exposes create, update, delete, lookup and list operations for course arrangements as REST
 * endpoints under /workbench/courseArrangement. Each handler binds request parameters into
 * CourseArrangement or CourseArrangementQuery and applies state, audit and time-order rules. It
 * then delegates to CourseArrangementService and wraps the outcome in the framework's JSON success
 * or error objects. Reads request CoreUtils.ACTIVE_YES records, and deletes pass
 * CoreUtils.ACTIVE_NO.
 */
package com.norvarix.ms.edu.msedu.coursearrangement.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangement;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangementQuery;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangementService;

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
@RequestMapping("/workbench/courseArrangement")
@Api(value = "课程安排")
public class CourseArrangementController {
    
    /**
     * Single collaborator; every handler goes through this service, never the DAO directly.
     */
    @Autowired
    private CourseArrangementService courseArrangementService;
    
    /**
     * 新增课程安排
     * 
     * @param courseArrangement
     */
    @ApiOperation(value = "新增课程安排")
	@ApiImplicitParams({
        // Swagger documentation only; the actual binding is by property name into the @ApiIgnore
        // CourseArrangement argument, so these names must match its setters.
        @ApiImplicitParam(name = "courseID", value = "课程ID", paramType = "query"),
        @ApiImplicitParam(name = "courseName", value = "课程名称", paramType = "query"),
        @ApiImplicitParam(name = "year", value = "学年", paramType = "query"),
        @ApiImplicitParam(name = "termType", value = "学期", paramType = "query"),
        @ApiImplicitParam(name = "courseCheckType", value = "考核方式", paramType = "query"),
        @ApiImplicitParam(name = "beginTime", value = "开始时间", paramType = "query"),
        @ApiImplicitParam(name = "endTime", value = "结束时间", paramType = "query"),
        @ApiImplicitParam(name = "classInfoId", value = "班级id", paramType = "query"),
	})
    @PostMapping
    public JsonObject<Object> addcourseArrangement(@ApiIgnore CourseArrangement courseArrangement, @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
    	
    	// Set before the uniqueness check so the DAO query sees the new record as active; any
    	// client-supplied state is discarded.
    	courseArrangement.setState(CoreUtils.ACTIVE_YES);
    	// Checks run in order, uniqueness first and then time order, so a duplicate with reversed
    	// times gets the duplicate message.
    	if(courseArrangementService.getOrOnly(courseArrangement)) {
    		// Compares epoch milliseconds, so a begin equal to the end passes, e.g. both 1000
    		// gives 1000<=1000. Both times must be supplied, since getTime is called on each.
    		if(courseArrangement.getBeginTime().getTime()<=courseArrangement.getEndTime().getTime()) {
    			// Audit fields are filled only after both checks pass, just before the insert, and
    			// the returned object carries them.
    			courseArrangement.setCreateDate(new java.util.Date());
    			courseArrangement.setCreateUser(userId);
    			courseArrangementService.addCourseArrangement(courseArrangement);
    			return new JsonSuccessObject(courseArrangement);
    		}
    		else {
    			return new JsonErrorObject("开始时间大于结束时间");
    		}
		}else 
			return new JsonErrorObject("同一学年学期的该班级已有该课程");
    		
    }
    
    /**
     * 根据课名编号更新课程安排
     * 
     * @param courseArrangement
     * @return
     */
    @ApiOperation(value = "更新课程安排")
	@ApiImplicitParams({
        @ApiImplicitParam(name = "courseArrangementID", value = "courseArrangementID", paramType = "query"),
        @ApiImplicitParam(name = "courseID", value = "courseID", paramType = "query"),
        @ApiImplicitParam(name = "courseName", value = "课程名称", paramType = "query"),
        @ApiImplicitParam(name = "year", value = "year", paramType = "query"),
        @ApiImplicitParam(name = "termType", value = "termType", paramType = "query"),
        @ApiImplicitParam(name = "courseCheckType", value = "courseCheckType", paramType = "query"),
        @ApiImplicitParam(name = "beginTime", value = "beginTime", paramType = "query"),
        @ApiImplicitParam(name = "endTime", value = "endTime", paramType = "query"),
        @ApiImplicitParam(name = "fileSize", value = "fileSize", paramType = "query"),
        @ApiImplicitParam(name = "classInfoId", value = "班级id", paramType = "query"),
	})
    @PutMapping
    public JsonObject<Object> updatecourseArrangement(@ApiIgnore CourseArrangement courseArrangement) {
    	// Update repeats only the time-order rule; it skips the uniqueness check and leaves state,
    	// createUser and createDate as bound.
    	if(courseArrangement.getBeginTime().getTime()<=courseArrangement.getEndTime().getTime()) {
    		courseArrangementService.updateCourseArrangement(courseArrangement);
    		return new JsonSuccessObject(courseArrangement);
    	}
    	else 
    		return new JsonErrorObject("开始时间大于结束时间");
    }

    /**
     * 删除课程安排
     * 
     * @param ids
     * @return
     */
    @ApiOperation(value = "批量删除课程安排")
	@ApiImplicitParams({
        // allowMultiple lets the ids parameter repeat, with each value bound into the String
        // array.
        @ApiImplicitParam(name = "ids", value = "课程安排ID", paramType = "query", allowMultiple = true)
	})
    @DeleteMapping
    public JsonObject<Object> deletecourseArrangement(String[] ids) {
    	// The current time and ACTIVE_NO are passed along with the ids. The service discards the
    	// DAO's returned count, so the response is SUCCESS even when no id matched.
    	courseArrangementService.deleteCourseArrangement(ids, new Date(), CoreUtils.ACTIVE_NO);
        return JsonSuccessObject.SUCCESS;
    }

    /**
     * 根据课程安排ID查询课程安排信息
     * 
     * @param id
     * @return
     */
    @ApiOperation(value = "根据课程安排ID查询课程安排信息")
	@ApiImplicitParams({
        @ApiImplicitParam(name = "courseArrangementID", value = "课程安排ID", paramType = "path")
	})
    @GetMapping("/{courseArrangementID}")
    public JsonObject<CourseArrangement> getcourseArrangement(@PathVariable("courseArrangementID") String id) {
    	// Only active records are requested; when none matches, the service returns null and the
    	// handler still wraps it in a success object.
    	CourseArrangement courseArrangement = courseArrangementService.getCourseArrangement(id, CoreUtils.ACTIVE_YES);
        return new JsonSuccessObject(courseArrangement);
    }

    /**
     * 分页查询课程安排信息
     * 
     * @param query
     * @return
     */
    @GetMapping
    @ApiOperation(value = "分页查询课程安排信息")
	@ApiImplicitParams({
        @ApiImplicitParam(name = "searchYear", value = "查询学年", paramType = "query"),
        @ApiImplicitParam(name = "searchTermType", value = "查询学期", paramType = "query"),
        @ApiImplicitParam(name = "searchClsName", value = "查询班级名称", paramType = "query"),
        @ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
        @ApiImplicitParam(name = "searchClsID", value = "查询班级ID", paramType = "query"),
	})
    public JsonQueryObject<CourseArrangement> listcourseArrangement(@ApiIgnore CourseArrangementQuery query) {
    	// Forces the active-state filter, overriding any state parameter the client sent.
    	query.setState(CoreUtils.ACTIVE_YES);
    	
    	List<CourseArrangement> list = courseArrangementService.listCourseArrangement(query);
        // The result list is stored on the query itself, and JsonQueryObject is built from that
        // query.
        query.setResultList(list);
        return new JsonQueryObject(query);
    }

}
