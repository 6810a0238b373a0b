/*
 * Exposes REST endpoints under /workbench/eaClassStuInfo to create, update, delete, read and list
 * student score records, plus a spreadsheet import and a detail view. Each handler delegates to
 * EaClassStuInfoService and wraps the result in a JsonSuccessObject or JsonErrorObject. Update and
 * import turn a RuntimeException into an error response carrying its message, while the other
 * handlers let exceptions propagate. The list and detail handlers add display names fetched from
 * course, term and school-status services.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.web;

import com.kcloud.core.web.result.JsonErrorObject;
import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoCondition;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoService;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.web.model.EaClassStuInfoModel;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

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

@RestController
@RequestMapping("/workbench/eaClassStuInfo")
@SwaggerGroup
@Api(tags = "学生成绩")
public class EaClassStuInfoController {
	
	/**
	 * Used only by the list handler, to resolve course names for the eduCourseIds of the returned
	 * records.
	 */
	@Autowired
	private EaCourseService eaCourseService;
    @Autowired
    private EaClassStuInfoService eaClassStuInfoService;
    
    @Autowired
    private TermService termService;
    
    /**
     * Used by the detail view, which resolves eduCourseId through CourseService rather than
     * through EaCourseService as the list handler does.
     */
    @Autowired
    private CourseService courseService;
    
    /**
     * Maps a record's stuId to the username shown in the detail view.
     */
    @Autowired
    private SchoolStatusService schoolStatusService;
    
    Log logger = LogFactory.getLog(this.getClass());
    
    /**
     * 新增
     */
    @PostMapping
    @ApiOperation(value = "新增学生成绩")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "classInfoId",value="班级ID", paramType = "query"),
        @ApiImplicitParam(name = "termId",value="学期ID", paramType = "query"),
        @ApiImplicitParam(name = "stuId",value="学籍ID", paramType = "query"),
        @ApiImplicitParam(name = "stuPlanId",value="学习计划ID", paramType = "query"),
        @ApiImplicitParam(name = "eduCourseId",value="学历课程ID", paramType = "query"),
        @ApiImplicitParam(name = "learnTimeLeangth",value="学习时长", paramType = "query"),
        @ApiImplicitParam(name = "peaceTimeScore",value="在线学习成绩", paramType = "query"),
        @ApiImplicitParam(name = "examScore",value="考试成绩", paramType = "query"),
        @ApiImplicitParam(name = "courseScore",value="课程成绩", paramType = "query"),
        @ApiImplicitParam(name = "hasPass",value="是否通过", paramType = "query"),
        @ApiImplicitParam(name = "examType",value="考试形式", paramType = "query"),
        @ApiImplicitParam(name = "homeworkDesc",value="作业成绩描述", paramType = "query"),
    })
    public JsonObject addEaClassStuInfo(@ApiIgnore EaClassStuInfo eaClassStuInfo) {
        // Spring binds the query parameters listed above onto the entity. The same bound object is
        // echoed back after save.
        eaClassStuInfoService.save(eaClassStuInfo);
        return new JsonSuccessObject(eaClassStuInfo);
    }
    
    /**
     * 修改
     */
    @PutMapping
    @ApiOperation(value = "修改学生成绩")
    @ApiImplicitParams({
    	@ApiImplicitParam(name = "classStuInfoId",value="班级学员成绩ID", paramType = "query",required=true),
    	@ApiImplicitParam(name = "classInfoId",value="班级ID", paramType = "query"),
        @ApiImplicitParam(name = "termId",value="学期ID", paramType = "query"),
        @ApiImplicitParam(name = "stuId",value="学籍ID", paramType = "query"),
        @ApiImplicitParam(name = "stuPlanId",value="学习计划ID", paramType = "query"),
        @ApiImplicitParam(name = "eduCourseId",value="学历课程ID", paramType = "query"),
        @ApiImplicitParam(name = "learnTimeLeangth",value="学习时长", paramType = "query"),
        @ApiImplicitParam(name = "peaceTimeScore",value="在线学习成绩", paramType = "query"),
        @ApiImplicitParam(name = "examScore",value="考试成绩", paramType = "query"),
        @ApiImplicitParam(name = "courseScore",value="课程成绩", paramType = "query"),
        @ApiImplicitParam(name = "hasPass",value="是否通过", paramType = "query"),
        @ApiImplicitParam(name = "examType",value="考试形式", paramType = "query"),
        @ApiImplicitParam(name = "homeworkDesc",value="作业成绩描述", paramType = "query"),
    })
    public JsonObject updateEaClassStuInfo(@ApiIgnore EaClassStuInfo eaClassStuInfo) {
		// A RuntimeException from updateStuInfo becomes an error response with the exception's
		// message instead of propagating. Checked exceptions cannot reach here, and other
		// throwables still propagate.
		try {
        eaClassStuInfoService.updateStuInfo(eaClassStuInfo);
		} catch (RuntimeException e) {
			return new JsonErrorObject(e.getMessage());
		}
        return new JsonSuccessObject(eaClassStuInfo);
    }
    
    /**
     * 删除
     */
    @DeleteMapping
    @ApiOperation(value = "删除学生成绩")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "ids", value = "要删除的数据主键数组", required = false, paramType = "query", allowMultiple = true)
    })
    public JsonObject deleteEaClassStuInfo(String[] ids) {
        // ids binds from repeated ids query values. The removal result is not checked, so the
        // response is SUCCESS whenever no exception is thrown.
        eaClassStuInfoService.removeByIds(Arrays.asList(ids));
        return JsonSuccessObject.SUCCESS;
    }
    
    /**
     * 查看
     */
    @GetMapping("/{id}")
    @ApiOperation(value = "查看学生成绩")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", value = "查询的数据ID", required = true, paramType = "path")
    })
    public JsonObject getEaClassStuInfo(@PathVariable("id") String id) {
        // Wraps whatever getById returns; there is no separate not-found branch here.
        return new JsonSuccessObject(eaClassStuInfoService.getById(id));
    }
    
    /**
     * 查询列表
     */
    @GetMapping
    @ApiOperation(value = "查询查询学生成绩")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "stuPlanId",value="学习计划ID", paramType = "query"),
        @ApiImplicitParam(name = "stuId",value="学籍ID", paramType = "query")
    })
    public JsonObject listEaClassStuInfo(@ApiIgnore EaClassStuInfoCondition ecsc) {
    	// Filters by the condition's fields, such as stuPlanId and stuId, then attaches a course
    	// name to each record.
    	List<EaClassStuInfo> list=eaClassStuInfoService.list(ecsc);
        List<String> eduCourseIds = list.stream().map(EaClassStuInfo::getEduCourseId).collect(Collectors.toList());
        // Returning early keeps an empty id list from reaching listByIds.
        if(eduCourseIds.isEmpty()){
            return new JsonSuccessObject(list);
        }
    	Collection<EaCourse> collection= eaCourseService.listByIds(eduCourseIds);
        list.forEach(item->{
            // Does a linear search per record, so the cost grows with records times courses. Every
            // record's eduCourseId must match a fetched course, since get() on an empty Optional
            // throws NoSuchElementException and fails the whole request. Two records sharing a
            // course both resolve to the same EaCourse.
            item.setCourseName(collection.stream().filter(coll->coll.getEduCourseId().equals(item.getEduCourseId())).findFirst().get().getCourseName());
        });
        return new JsonSuccessObject(list);
    }
    
    
    @PostMapping("/importStuInfo")
	@ApiOperation(value = "学习成绩导入")
	public JsonObject<Object> importStuInfo(@ApiParam(value = "用户导入文件", required = true) @RequestParam("file") MultipartFile file,
			@ApiParam(value = "用户ID", required = true, name = "authService.USERID") @RequestHeader(name = "authService.USERID") String userId) {
		try {
			// The service reports how many rows it imported, and that count goes into the success
			// text; a return of 12 yields a message naming 12 records.
			int num=eaClassStuInfoService.importStuInfo(file.getInputStream());
			return new JsonSuccessObject("成功导入"+num+"条学生成绩");
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from reading the upload yields an error object with no message. A
			// RuntimeException passes its message to the client, so row and column validation text
			// can reach the user.
			return  new JsonErrorObject();
		} catch (RuntimeException e) {
			return new JsonErrorObject(e.getMessage());
		}
	}
    
    @GetMapping("/getStuClassInfo")
    @ApiOperation(value = "查询学生成绩管理")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "classStuInfoId", value = "学习计划ID", paramType = "query"),
    })
    public JsonObject getStuClassInfo(@RequestParam("classStuInfoId") String classStuInfoId) {
    	// Builds a view model holding only display names: the term name by termId, the course name
    	// by eduCourseId and the username by stuId. Each lookup result is dereferenced directly,
    	// so the record and all three related entities must exist or the request ends in an
    	// exception.
    	EaClassStuInfo byId = eaClassStuInfoService.getById(classStuInfoId);
    	EaClassStuInfoModel model=new EaClassStuInfoModel();
    	Term term = termService.getTerm(byId.getTermId());
    	model.setTermName(term.getTermName());
    	Course course = courseService.getCourse(byId.getEduCourseId());
    	model.setCourseName(course.getCourseName());
    	SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(byId.getStuId());
    	model.setUserName(schoolStatus.getUsername());
    	return new JsonSuccessObject(model);
    }
}
