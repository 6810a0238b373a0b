/*
 * REST endpoints under /workbench/stuHomework that add, update, batch-delete, fetch one and
 * page-list student homework records. Each handler passes its bound argument straight to the
 * injected StuHomeworkService and wraps what comes back in a JSON success envelope. Arguments are
 * filled by Spring from request parameters rather than a JSON body, so clients send fields as
 * query or form values. Add and update return the very object they handed to the service, so any
 * field the service writes on it appears in the response.
 */
package com.norvarix.ms.edu.msedu.stuhomework.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomework;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomeworkQuery;
import com.norvarix.ms.edu.msedu.stuhomework.service.StuHomeworkService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
@RequestMapping("/workbench/stuHomework")
@Api(tags = "学员作业")
public class StuHomeworkController {
    @Autowired
    private StuHomeworkService stuHomeworkService;

    @ApiOperation("新增学员作业")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuScoreID", value = "学员考试作业ID", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "名称", paramType = "query"),
            @ApiImplicitParam(name = "scoreTime", value = "参与时间", paramType = "query"),
            @ApiImplicitParam(name = "score", value = "得分", paramType = "query"),
            @ApiImplicitParam(name = "classStuInfoID", value = "班级学员成绩ID", paramType = "query")
    })
    @PostMapping
    public JsonObject<Object> addStuHomework(@ApiIgnore StuHomework stuHomework, @RequestHeader(name = "authService.USERID") String userID) {

        // The userID header is required by default, so a request without it is rejected before
        // this call; the homework itself comes only from request parameters.
        stuHomeworkService.addStuHomework(stuHomework);

        // Returns the same instance the service received, not a fresh read from storage.
        return new JsonSuccessObject(stuHomework);
    }

    @ApiOperation("更新学员作业")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuScoreID", value = "学员考试作业ID", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "名称", paramType = "query"),
            @ApiImplicitParam(name = "scoreTime", value = "参与时间", paramType = "query"),
            @ApiImplicitParam(name = "score", value = "得分", paramType = "query"),
            @ApiImplicitParam(name = "classStuInfoID", value = "班级学员成绩ID", paramType = "query")
    })
    @PutMapping
    public JsonObject<Object> updateStuHomework(@ApiIgnore StuHomework stuHomework) {
        // Binds the record from query parameters exactly as add does; whatever fields the client
        // omits stay null on the object passed to the service.
        stuHomeworkService.updateStuHomework(stuHomework);
        return new JsonSuccessObject(stuHomework);
    }

    @ApiOperation("批量删除学员作业")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "学员作业ID", paramType = "query", allowMultiple = true)
    })
    @DeleteMapping
    public JsonObject<Object> deleteStuHomework(String[] ids) {
        // The ids array is bound from repeated "ids" parameters, for example ?ids=a&ids=b giving
        // two elements.
        stuHomeworkService.deleteStuHomework(ids);
        // Answers with the shared success constant and no count of removed rows, so the client
        // cannot tell how many IDs matched.
        return JsonSuccessObject.SUCCESS;
    }

    @ApiOperation("根据学员作业ID查询学员作业信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stuHomeworkID", value = "学员作业ID", paramType = "path")
    })
    @GetMapping("/{stuHomeworkID}")
    public JsonObject<StuHomework> getStuHomework(@PathVariable("stuHomeworkID") String stuHomeworkID) {
        // Whatever the service returns is wrapped as is, including a null result.
        StuHomework stuHomework = stuHomeworkService.getStuHomework(stuHomeworkID);
        return new JsonSuccessObject(stuHomework);
    }

    @GetMapping()
    @ApiOperation("分页查询学员作业信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchTitle", value = "查询名称", paramType = "query"),
    })
    public JsonQueryObject<StuHomework> listStuHomework(@ApiIgnore StuHomeworkQuery query) {
        // The query object carries both the search filter and the paging state inherited from its
        // base class, and the service reads both.
        List<StuHomework> list = stuHomeworkService.listStuHomework(query);
        // The rows are stored back into the query so the single wrapped object returns filters,
        // paging and results together.
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }

}
