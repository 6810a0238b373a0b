/*
 * Lists a student's course records for the portal and attaches to each record its local course and
 * the first matching student-plan course. Records come from ClassStuInfoService; each one then
 * triggers one course lookup and one plan-course query.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/portal/classStuInfo")
@Api("成绩查询PC")
public class ClassStuInfoPortalController {

	@Autowired
	private ClassStuInfoService classStuInfoService;
	@Autowired
	private CourseService courseService;
	@Autowired
	private StuPlanCourseService stuPlanCourseService;
	
	/**
	 * Filters come from query parameters bound to the query object, such as searchStuID. The
	 * enriched list is stored back on that query before it is wrapped for the response.
	 */
	@GetMapping
	@ApiOperation("分页查询成绩查询信息")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "searchStuID", value = "学籍ID", paramType = "query")})
	public JsonQueryObject<ClassStuInfo> listClassStuInfo(@ApiIgnore ClassStuInfoQuery query) {
		List<ClassStuInfo> list = classStuInfoService.listClassStuInfo(query);
		// One plan-course query, with page size -1, is reused; its course and plan filters are
		// reset for every record.
		StuPlanCourseQuery stuQuery = new StuPlanCourseQuery();
		stuQuery.setPageSize(-1);
		for (ClassStuInfo info : list) {
			Course c = courseService.getCourse(info.getEduCourseID());
			info.setCourse(c);
			stuQuery.setSearchEduCourseID(info.getEduCourseID());
			stuQuery.setSearchStuPlanID(info.getStuplanId());
			List<StuPlanCourse> stuPlanCourses = stuPlanCourseService.listStuPlanCourse(stuQuery);
			// If no plan course matches, the record's plan course stays unset.
			if(!stuPlanCourses.isEmpty()) {
				info.setStuPlanCourse(stuPlanCourses.get(0));
			}
		}
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}
}
