/*
 * REST endpoints under /workbench/brochures for creating, updating, batch-deleting, fetching and
 * paging brochures. Spring binds request parameters into a Brochures or BrochuresQuery object,
 * each handler calls BrochuresService, and the result is wrapped in the kcloud JSON envelope.
 * Create sets the creator from the authService.USERID header, the creation time and an active
 * state before saving. Update saves the object exactly as it was bound.
 */
package com.norvarix.ms.edu.msedu.brochures.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.brochures.service.Brochures;
import com.norvarix.ms.edu.msedu.brochures.service.BrochuresQuery;
import com.norvarix.ms.edu.msedu.brochures.service.BrochuresService;
import com.norvarix.ms.edu.msedu.core.CoreUtils;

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

/**
 * 招生简章管理
 */
@RestController
@RequestMapping("/workbench/brochures")
@Api("招生简章")
public class BrochuresController {
    @Autowired
    private BrochuresService brochuresService;

    @ApiOperation("新增招生简章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", value = "年度", paramType = "query",required = true),
            @ApiImplicitParam(name = "intro", value = "内容简介", paramType = "query")
    })
    @PostMapping
    public JsonObject<Object> addBrochures(@ApiIgnore Brochures brochures,
                                  @ApiParam(name = "authService.USERID", value = "用户ID",required = true)
                                  @RequestHeader(name = "authService.USERID") String userId){
        // These setters overwrite any createUserId, createDate or state bound from query
        // parameters, so the header and the server clock decide those values.
        brochures.setCreateUserId(userId);
        brochures.setCreateDate(new Date());
        brochures.setState(CoreUtils.ACTIVE_YES);
        brochuresService.addBrochures(brochures);
        // The response echoes the same object that was inserted, including the three fields set
        // just above.
        return new JsonSuccessObject(brochures);
    }

    @ApiOperation("更新招生简章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "brocjuresId", value = "招生简介ID", paramType = "query",required = true),
            @ApiImplicitParam(name = "year", value = "年度", paramType = "query"),
            @ApiImplicitParam(name = "intro", value = "内容简介", paramType = "query")
    })
    @PutMapping
    public JsonObject<Object> updateBrochures(@ApiIgnore Brochures brochures){
        System.out.println(brochures);
        // Unlike create, nothing is set here; the object reaches the mapper with only the fields
        // bound from the request.
        brochuresService.updateBrochures(brochures);
        return new JsonSuccessObject(brochures);
    }

    @ApiOperation("批量删除招生简章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "招生简章ID", paramType = "query",required = true,allowMultiple = true)
    })
    @DeleteMapping
    public JsonObject<Object> deleteBrochures(String[] ids){
        // Ids come from repeated ids query parameters. Success is returned however many rows
        // matched, because the service discards the count.
        brochuresService.deleteBrochures(ids);
        return JsonSuccessObject.SUCCESS;
    }

    @ApiOperation("根据招生简章ID查询招生简章信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "brochuresID", value = "招生简章ID", paramType = "path",required = true),
    })
    @GetMapping("/{brochuresID}")
    public JsonObject<Brochures> getBrochures(@PathVariable("brochuresID") String id){
        // MyBatis returns null when no row matches, so the success envelope then wraps null
        // instead of reporting not found.
        Brochures brochures = brochuresService.getBrochures(id);
        return  new JsonSuccessObject<>(brochures);
    }

    @GetMapping
    @ApiOperation("分页查询招生简章信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "searchBrocjures", value = "查询招生简章", paramType = "query") })
    public JsonQueryObject<Brochures> listBrochures(@ApiIgnore BrochuresQuery query){

        // The mapper reads the filter and paging fields from the query.
        List<Brochures> list = brochuresService.listBrochures(query);
        // Storing the rows back on the query lets JsonQueryObject emit them together with the
        // query's own fields in one response.
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }

}
