/*
 * Declares the calls this service makes to the course service. Spring Cloud OpenFeign builds the
 * implementation at startup, targets the URL in the property client.ms-course, and maps each JSON
 * reply onto the wrapper types CourseInfoList, CourseInfoData, FeignListData and FeignData. Course
 * lists and single courses arrive as NetCourse, while listCourse returns Course records.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ms-course",url="${client.ms-course}")
public interface CourseFeignClient {

	@RequestMapping(value="/workbench/course", method = RequestMethod.GET,consumes = MediaType.APPLICATION_JSON_VALUE)
	CourseInfoList listCourseInfo(
			@RequestParam(name = "queryCourseName", required = false) String queryCourseName);

	/**
	 * Returns one NetCourse inside CourseInfoData. The value is sent as the query parameter
	 * courseID.
	 */
	@RequestMapping(value="/workbench/course/{courseID}", method = RequestMethod.GET,consumes = MediaType.APPLICATION_JSON_VALUE)
	CourseInfoData getCourseInfo(
			@RequestParam(name = "courseID", required = false) String courseID);
	
	/**
	 * Sends the whole list as one JSON array. Because the return type is void, any reply body is
	 * dropped, and a non-2xx status surfaces as a Feign exception.
	 */
	@RequestMapping(value = "/workbench/usercourse/addUserList", method = RequestMethod.POST)
	void addCourseList(@RequestBody List<UserCourse> list);

	
	/**
	 * Same path as listCourseInfo but with extra filters. Feign allows the overload because each
	 * method carries its own mapping. pageSize is a primitive int, so it is always sent even
	 * though it is marked optional.
	 */
	@RequestMapping(value="/workbench/course", method = RequestMethod.GET,consumes = MediaType.APPLICATION_JSON_VALUE)
	CourseInfoList getCourseInfo(
	            @RequestParam(name = "queryCourseName", required = false) String queryCourseName,
                @RequestParam(name = "queryCourseIDs", required = false) String[] queryCourseIDs,
                @RequestParam(name = "pageSize", required = false) int pageSize
	        );
	/**
	 * 指定学习人员及课程下的课程学习信息列表
	 */
	@RequestMapping(value = "/workbench/usercourse", method = RequestMethod.GET)
	FeignListData<UserCourse> listUserCourse(@RequestParam("searchCourseID") String searchCourseID,
											 @RequestParam("searchUserID") String searchUserID,
                                             @RequestParam(name = "pageSize", required = false) int pageSize);

	/**
	 * Sends one UserCourse as the JSON body of a PUT. The FeignData reply carries no element type.
	 */
	@RequestMapping(value = "/workbench/usercourse/feign", method = RequestMethod.PUT)
	FeignData updateUserCourse(@RequestBody UserCourse user);

	/**
	 * 课程列表
	 */
	@RequestMapping(value = "/workbench/course/listCourseForFeign", method = RequestMethod.GET)
	FeignListData<Course> listCourse(@RequestParam("queryCourseIDs") String[] queryCourseIDs, @RequestParam("pageSize") int pageSize,
											@RequestParam("currentPage") int currentPage);

}
