/*
 * REST endpoints under /workbench/enrollmentdata. They bind request parameters into Enrollmentdata
 * or EnrollmentdataQuery objects and pass them to EnrollmentdataService. Only creation adds
 * server-side values: creator, creation time and active state. Update, delete, get and list
 * forward exactly what the client sent. Responses use the framework's JSON wrappers, holding the
 * touched entity, the shared success constant, or the query object carrying its results.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.Enrollmentdata;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.EnrollmentdataQuery;
import com.norvarix.ms.edu.msedu.enrollmentdata.service.EnrollmentdataService;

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
@RequestMapping("/workbench/enrollmentdata")
@Api(value = "招生数据")
public class EnrollmentdataController {

    @Autowired
    private EnrollmentdataService enrollmentdataService;

    @ApiOperation(value = "新增招生数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", value = "年度", paramType = "query", required = true),
            @ApiImplicitParam(name = "intro", value = "备注", paramType = "query")})
    @PostMapping
    public JsonObject<Object> addEnrollmentdata(@ApiIgnore Enrollmentdata enrollmentdata,
                                           @ApiParam(name = "authService.USERID", value = "用户ID", required = true) @RequestHeader(name = "authService.USERID") String userId) {
        // The creator comes from the authService.USERID header. Spring treats a @RequestHeader as
        // required by default, so a request without it is rejected before this body runs.
        enrollmentdata.setCreateUserId(userId);
        // Creation time and state are set here, before the insert, so the stored row carries them.
        // Any values the client sent for these fields as parameters are overwritten.
        enrollmentdata.setCreateDate(new Date());
        enrollmentdata.setState(CoreUtils.ACTIVE_YES);
        this.enrollmentdataService.addEnrollmentdata(enrollmentdata);
        // The bound request object is returned, so the response shows the client's fields plus the
        // three set above.
        return new JsonSuccessObject(enrollmentdata);
    }

    @ApiOperation(value = "更新招生数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dataID", value = "招生数据id", paramType = "query", required = true),
            @ApiImplicitParam(name = "year", value = "年度", paramType = "query"),
            @ApiImplicitParam(name = "intro", value = "备注", paramType = "query")})
    @PutMapping
    public JsonObject<Object> updateEnrollmentdata(@ApiIgnore Enrollmentdata enrollmentdata) {
        // Nothing is stamped here, unlike add. The entity reaches the mapper exactly as Spring
        // bound it from the request parameters.
        this.enrollmentdataService.updateEnrollmentdata(enrollmentdata);
        // This echoes the request object rather than a fresh read of the row, so it reflects only
        // what the client sent.
        return new JsonSuccessObject(enrollmentdata);
    }


    @ApiOperation(value = "批量删除招生数据")
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "ids", value = "招生数据ID", paramType = "query", required = true, allowMultiple = true)}
    )
    @DeleteMapping
    public JsonObject<Object> deleteEnrollmentdata(String[] ids) {
        // Spring fills the array from repeated ids parameters or one comma-separated value. The
        // success constant is returned even when some ids matched no row, since the service
        // reports no count.
        this.enrollmentdataService.deleteEnrollmentdata(ids);
        return JsonSuccessObject.SUCCESS;
    }


    @ApiOperation(value = "根据招生数据ID查询招生数据信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "enrollmentdataID", value = "招生数据ID", paramType = "path", required = true),
    })
    @GetMapping("/{enrollmentdataID}")
    public JsonObject<Enrollmentdata> getEnrollmentdata(@PathVariable("enrollmentdataID") String id) {
        // MyBatis returns null when no row matches, and the wrapper then carries null while still
        // signalling success.
        Enrollmentdata enrollmentdata = this.enrollmentdataService.getEnrollmentdata(id);
        return new JsonSuccessObject(enrollmentdata);
    }


    @GetMapping
    @ApiOperation(value = "分页查询招生数据信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchYear", value = "查询年度", paramType = "query"),
            @ApiImplicitParam(name = "searchFileName", value = "查询上传文件名称", paramType = "query")
    })
    public JsonQueryObject<Enrollmentdata> listEnrollmentdata(@ApiIgnore EnrollmentdataQuery enrollmentdataQuery) {
        // Spring binds searchYear, searchFileName and any inherited Query fields from the query
        // string before the lookup.
        List<Enrollmentdata> enrollmentdataList = this.enrollmentdataService.listEnrollmentdata(enrollmentdataQuery);
        // The results are stored on the query object itself, so one object holding both the
        // criteria and the list builds the response.
        enrollmentdataQuery.setResultList(enrollmentdataList);
        return new JsonQueryObject<>(enrollmentdataQuery);

    }

}
