/*
 * Serves read-only portal endpoints under /portal/open/major for majors, departments and the
 * courses of a major. The two list endpoints pass the bound query object to a service, store the
 * result list back on that same object and return it wrapped. The single-major endpoint replaces
 * three text fields with content fetched through the file client. The course endpoint gets the
 * major's course IDs from the teaching plan service, asks the course client for one page of them,
 * and works out the next page and the page count from the ID count.
 */
package com.norvarix.ms.edu.msedu.major.web;

import com.goldgov.kcloud.core.json.JsonMapObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentQuery;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;
import com.norvarix.ms.edu.msedu.feignclient.Course;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.FeignListData;
import com.norvarix.ms.edu.msedu.feignclient.FileFeignClient;
import com.norvarix.ms.edu.msedu.major.service.Major;
import com.norvarix.ms.edu.msedu.major.service.MajorQuery;
import com.norvarix.ms.edu.msedu.major.service.MajorService;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * @description <b>描述：开放平台 与专业相关 Controller 接口</b>
 */
@RequestMapping("/portal/open/major")
@RestController
@Api(value = "专业 服务接口")
public class PCMajorController {

	@Autowired
	private DepartmentService departmentService;

	@Autowired
	private MajorService majorService;

	/**
	 * Used only by getMajor to turn stored file keys into text.
	 */
	@Autowired
	private FileFeignClient fileFeign;

    @Autowired
    private CourseFeignClient courseFeignClient;

    /**
     * Supplies the course ID list that listMajorCourse pages through.
     */
    @Autowired
    private TeachingPlanService teachingPlanService;

	/**
	 * @description 分页查询专业信息
	 */
	@GetMapping
	@ApiOperation(value = "分页查询专业信息列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "queryMajorTitle", value = "专业名称", paramType = "query"),
			@ApiImplicitParam(name = "queryMajorType", value = "专业类别 1.文史 2.理工", paramType = "query"),
			@ApiImplicitParam(name = "queryDepartmentID", value = "系部ID", paramType = "query"),
	})
	public JsonQueryObject<Major> listMajor(@ApiIgnore MajorQuery query){
		// Overwrites any caller-supplied state with "2", so the portal list is always filtered by
		// that state value.
		query.setQueryState(String.valueOf(2));
		List<Major> list = majorService.listMajorByPortal(query);
		// The query object carries the results back, and the response wraps the whole query rather
		// than the bare list.
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}

	/**
	 * @description 分页查询系部信息
	 */
	@GetMapping("listDepartment")
	@ApiOperation(value = "分页查询系部设置信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "searchDepartmentName" , value = "查询系部名称", paramType = "query"),
	})
	public JsonQueryObject<Department> listDepartment(@ApiIgnore DepartmentQuery query){
		// Unlike listMajor, no state filter is forced, so the caller's criteria pass through
		// unchanged.
		List<Department> list = departmentService.listDepartment(query);
		query.setResultList(list);
		return new JsonQueryObject<>(query);
	}

	/**
	 * @description 根据专业Id查询对应的专业信息
	 * @param majorId 专业ID
	 */
	@GetMapping("/{majorId}")
	@ApiOperation(value = "根据专业Id查询对应的专业信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "path", required = true),
	})
	public JsonObject<Major> getMajor(@PathVariable("majorId") String majorId) {
		Major major = majorService.getMajor(majorId);
		// Each of the three fields is loaded only when it is non-null and not blank after
		// trimming. Its stored value is passed to the file client as a key, and the returned
		// bytes, decoded with the platform default charset, replace it.
		if(!(major.getMajorDetail() == null || "".equals(major.getMajorDetail().trim()))){
			String detail = new String(fileFeign.loadFile(major.getMajorDetail(), true));
			major.setMajorDetail(detail);
		}
		if(!(major.getExamGraduate() == null || "".equals(major.getExamGraduate().trim()))){
			String exam = new String(fileFeign.loadFile(major.getExamGraduate(), true));
			major.setExamGraduate(exam);
		}
		if(!(major.getEntryNotice() == null || "".equals(major.getEntryNotice().trim()))){
			String entry = new String(fileFeign.loadFile(major.getEntryNotice(), true));
			major.setEntryNotice(entry);
		}
		return new JsonSuccessObject<>(major);
	}

    /**
     * @description: 根据专业Id分页查询出该专业下面的课程列表
     * @param: [majorId, pageSize, currentPage]
     * @return: com.goldgov.kcloud.core.json.JsonMapObject
     */
    @GetMapping("/listMajorCourse")
    @ApiOperation(value = "根据专业Id查询对应的课程信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "query", required = true),
            @ApiImplicitParam(name = "pageSize", value = "专业ID", paramType = "query", required = true),
            @ApiImplicitParam(name = "currentPage", value = "专业ID", paramType = "query", required = true),
    })
    public JsonMapObject listMajorCourse(@RequestParam(value = "majorId") String majorId,
                                         @RequestParam(value = "pageSize") Integer pageSize,
                                         @RequestParam(value = "currentPage") Integer currentPage) {
        JsonMapObject mapObject = new JsonMapObject();
        // A null or empty ID list returns at once with maxPage 0, the caller's paging values
        // echoed and an empty list, so the course client is never called.
        List<String> courseIDs = teachingPlanService.listCourseID(majorId);
        if(courseIDs == null || courseIDs.isEmpty()){
            mapObject.put("maxPage", 0);
            mapObject.put("pageSize", pageSize);
            mapObject.put("currentPage", currentPage);
            mapObject.put("list", new ArrayList<>());
            return mapObject;
        }
        // All IDs of the major are sent on every call, and the course client does the slicing by
        // pageSize and currentPage.
        FeignListData<Course> courseFeignListData = courseFeignClient.listCourse(courseIDs.toArray(new String[0]), pageSize, currentPage);
        List<Course> data = courseFeignListData.getData();
        // With 5 IDs, pageSize 2 and currentPage 4, the first call returns nothing, so page 1 is
        // fetched and its 2 courses fill the list. The caller therefore gets data whenever any
        // exists.
        if(data.isEmpty()){//说明已经无更多数据了,从第一页开始,补齐list的数量至pageSize
            currentPage = 1;
            FeignListData<Course> courseFeignListDatanew = courseFeignClient.listCourse(courseIDs.toArray(new String[0]), pageSize, currentPage);
            data.addAll(courseFeignListDatanew.getData());
        }

        //计算是否有更多数据
        if(courseIDs.size() > pageSize * currentPage) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        //计算最大页数
        double maxPage = courseIDs.size() / Double.valueOf(pageSize);
        double ceil = Math.ceil(maxPage);
        mapObject.put("maxPage", (int) ceil);
        mapObject.put("pageSize", pageSize);
        mapObject.put("currentPage", currentPage);
        mapObject.put("list", data);
        return mapObject;
    }
}
