/*
 * Serves the REST endpoints under /workbench/course for creating, updating, publishing,
 * batch-deleting, fetching and listing courses, all through CourseService. Create and update first
 * run a name search through listCourse and then compare names exactly, so a duplicate course name
 * is refused with an error object and nothing is written. The publish endpoint reuses updateCourse
 * with partial Course objects that carry only an ID and a state. Each reply is wrapped in a
 * JsonObject subtype, and lists come back inside the query object that was bound from the request.
 */
package com.norvarix.ms.edu.msedu.course.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseQuery;
import com.norvarix.ms.edu.msedu.course.service.CourseService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
@RequestMapping("/workbench/course")
@Api(tags = "学历课程")
public class CourseController {

    @Autowired
    private CourseService courseService;

    @ApiOperation("新增学历课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name="eduCourseID",value="学历课程ID",paramType="query"),
            @ApiImplicitParam(name="courseID",value="网络课程ID",paramType="query"),
            @ApiImplicitParam(name="courseName",value="课程名称",paramType="query"),
            @ApiImplicitParam(name="selectRequireType",value="选必修类型",paramType="query"),
            @ApiImplicitParam(name="teacherNames",value="主讲教师",paramType="query"),
            @ApiImplicitParam(name="courseProps",value="课程属性",paramType="query"),
            @ApiImplicitParam(name="courseScore",value="课程学分",paramType="query"),
            @ApiImplicitParam(name="avgCourseLength",value="每课时时长",paramType="query"),
            @ApiImplicitParam(name="avgScorePercent",value="平均成绩占比",paramType="query"),
            @ApiImplicitParam(name="examScorePercent",value="考试成绩占比",paramType="query"),
            @ApiImplicitParam(name="homeworkTimes",value="作业次数",paramType="query"),
            @ApiImplicitParam(name="createDate",value="创建时间",paramType="query"),
            @ApiImplicitParam(name="invalidDate",value="失效时间",paramType="query"),
            @ApiImplicitParam(name="createUser",value="创建人",paramType="query"),
            @ApiImplicitParam(name="isEnable",value="是否有效",paramType="query"),
            @ApiImplicitParam(name="state",value="状态",paramType="query")
    })
    @PostMapping
    public JsonObject<Object> addCourse(@ApiIgnore Course course, @RequestHeader(name = "authService.USERID") String userID){
        // Only an exact equals match on the name blocks the insert. Other courses returned by the
        // name search are skipped, so the search only narrows the list that gets checked.
        boolean flag = true;
        CourseQuery query = new CourseQuery();
        query.setSearchCourseName(course.getCourseName());
        List<Course> courseList = courseService.listCourse(query);
        for (Course c : courseList){
            if (c.getCourseName().equals(course.getCourseName())){
                flag = false;
                break;
            }
        }
        if (flag){
            // These server-side values overwrite any createDate, isEnable, state or createUser
            // bound from the request. The creator comes from the authService.USERID header, not
            // from the query parameters.
            course.setCreateDate(new Date());
            course.setIsEnable(Constants.IS_ENABLE_Y);
            course.setState(1);
            course.setCreateUser(userID);
            courseService.addCourse(course);
            // The reply echoes the same Course object that was handed to the service, including
            // the fields set above.
            return new JsonSuccessObject(course);
        }else {
            return new JsonErrorObject("该课程名称已存在");
        }
    }


    @ApiOperation("更新学历课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name="eduCourseID",value="学历课程ID",paramType="query"),
            @ApiImplicitParam(name="courseID",value="网络课程ID",paramType="query"),
            @ApiImplicitParam(name="courseName",value="课程名称",paramType="query"),
            @ApiImplicitParam(name="selectRequireType",value="选必修类型",paramType="query"),
            @ApiImplicitParam(name="teacherNames",value="主讲教师",paramType="query"),
            @ApiImplicitParam(name="courseProps",value="课程属性",paramType="query"),
            @ApiImplicitParam(name="courseScore",value="课程学分",paramType="query"),
            @ApiImplicitParam(name="avgCourseLength",value="每课时时长",paramType="query"),
            @ApiImplicitParam(name="avgScorePercent",value="平均成绩占比",paramType="query"),
            @ApiImplicitParam(name="examScorePercent",value="考试成绩占比",paramType="query"),
            @ApiImplicitParam(name="homeworkTimes",value="作业次数",paramType="query"),
            @ApiImplicitParam(name="createDate",value="创建时间",paramType="query"),
            @ApiImplicitParam(name="invalidDate",value="失效时间",paramType="query"),
            @ApiImplicitParam(name="createUser",value="创建人",paramType="query"),
            @ApiImplicitParam(name="isEnable",value="是否有效",paramType="query"),
            @ApiImplicitParam(name="state",value="状态",paramType="query")
    })
    @PutMapping
    public JsonObject<Object> updateCourse(@ApiIgnore Course course){
        // A course with the same name blocks the update only when its eduCourseID differs.
        // Example: updating ID A, which is already named "Math", passes when A is the only "Math".
        // It fails when course B is also named "Math".
        boolean flag = true;
        CourseQuery query = new CourseQuery();
        query.setSearchCourseName(course.getCourseName());
        List<Course> courseList = courseService.listCourse(query);
        for (Course c : courseList){
            if (c.getCourseName().equals(course.getCourseName()) && !c.getEduCourseID().equals(course.getEduCourseID())){
                flag = false;
                break;
            }
        }
        if (flag){
            // Unlike addCourse, no fields are set here, so the object bound from the request goes
            // to the DAO as it is.
            courseService.updateCourse(course);
            return new JsonSuccessObject(course);
        }else {
            return new JsonErrorObject("该课程名称已存在");
        }
    }

    @ApiOperation("更新学历课程发布状态")
    @ApiImplicitParams({
            @ApiImplicitParam(name="ids",value="学历课程ID",paramType="query",allowMultiple=true),
            @ApiImplicitParam(name="state",value="状态",paramType="query"),
    })
    @PutMapping(value = "/editpublish")
    public JsonObject<Object> updateCourseState(String[] ids, Integer state){
        // Runs one update per id, each with a fresh Course that holds only the ID and state. No ids,
        // or an empty ids array, updates nothing and still returns success.
        Course course = null;
        for (String id : ids == null ? new String[0] : ids){
            course = new Course();
            course.setState(state);
            course.setEduCourseID(id);
            // Each ID is sent to the service in its own call, one after another, in the order
            // given.
            courseService.updateCourse(course);
        }
        return new JsonSuccessObject();
    }

    @ApiOperation("批量删除学历课程")
    @ApiImplicitParams({
            @ApiImplicitParam(name="ids",value="学历课程ID",paramType="query",allowMultiple = true)
    })
    @DeleteMapping
    public JsonObject<Object> deleteCourse(String[] ids){
        // The ids array goes to the service without a null or empty check, unlike the publish
        // endpoint.
        courseService.deleteCourse(ids);
        // Returns the shared SUCCESS constant rather than building a new reply object.
        return JsonSuccessObject.SUCCESS;
    }

    @ApiOperation("根据学历课程ID查询学历课程信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="courseID",value="学历课程ID",paramType="path")
    })
    @GetMapping("/{courseID}")
    public JsonObject<Course> getCourse(@PathVariable("courseID")String courseID){
        // Whatever the service returns is wrapped in a success object, and there is no separate
        // not-found reply.
        Course course = courseService.getCourse(courseID);
        return new JsonSuccessObject(course);
    }

    @GetMapping
    @ApiOperation("分页查询学历课程信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="searchCourseName", value = "查询课程名称",paramType = "query")
    })
    public JsonQueryObject<Course>listCourse(@ApiIgnore CourseQuery query){
        // The list already carries the remote course names that the service filled in.
        List<Course> list = courseService.listCourse(query);
        // The results are attached to the bound query, so the reply holds both the search
        // parameters and the matching courses.
        query.setResultList(list);
        return new JsonQueryObject(query);
    }
}
