/*
 * REST endpoints under /workbench/schStatus that create, edit, delete, fetch and page student
 * status records through SchStatusService. Spring binds query parameters by field name onto
 * SchStatus, SchStatusCondition and Page. The paged listing then adds personal details to each
 * record on the page: it collects the records' userIds, loads the matching users in one call to
 * UserService, and copies five user fields onto each record before wrapping the page in the
 * response.
 */
package com.norvarix.ms.edu.msedu.newedu.schoolstatus.web;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.kcloud.core.web.result.JsonObject;
import com.kcloud.core.web.result.JsonPageObject;
import com.kcloud.core.web.result.JsonSuccessObject;
import com.kcloud.swagger.annotation.SwaggerGroup;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatus;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusCondition;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusService;
import com.norvarix.ms.edu.msedu.newedu.user.service.User;
import com.norvarix.ms.edu.msedu.newedu.user.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/workbench/schStatus")
@SwaggerGroup
@Api(tags = "学籍信息")
public class SchStatusController {

    /**
     * Holds every read and write on status records; the paging endpoint also relies on its
     * condition handling for the class filters.
     */
    @Autowired
    private SchStatusService schoolStatusService;

    /**
     * Used only by the paging endpoint, to look up users for the records on the current page.
     */
    @Autowired
    private UserService userService;

    /**
     * 新增数据
     * @param schoolStatus 新增的数据实体
     * @return Json返回对象
     */
    @PostMapping
    @ApiOperation(value = "新增学籍信息")
    @ApiImplicitParams({
            // These entries only document the parameters for Swagger; the values reach the entity
            // through Spring's binding of query parameters onto SchStatus fields of the same
            // names, and @ApiIgnore keeps the object itself out of the docs.
            @ApiImplicitParam(name = "stuNum", value = "学号", paramType = "query"),
            @ApiImplicitParam(name = "crspEduPk", value = "函授站ID", paramType = "query"),
            @ApiImplicitParam(name = "username", value = "学员姓名", paramType = "query"),
            @ApiImplicitParam(name = "useridcard", value = "学员身份证号", paramType = "query"),
            @ApiImplicitParam(name = "credentialsPhoto", value = "证件照", paramType = "query"),
            @ApiImplicitParam(name = "departmentId", value = "系部ID", paramType = "query"),
            @ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "query"),
            @ApiImplicitParam(name = "majorLevel", value = "层次", paramType = "query"),
            @ApiImplicitParam(name = "schoolLength", value = "学制", paramType = "query"),
            @ApiImplicitParam(name = "classInfoId", value = "班级ID", paramType = "query"),
            @ApiImplicitParam(name = "grade", value = "年级", paramType = "query"),
            @ApiImplicitParam(name = "learnModa", value = "学习形式", paramType = "query"),
            @ApiImplicitParam(name = "enrolDate", value = "入学日期", paramType = "query"),
            @ApiImplicitParam(name = "graduateDate", value = "毕业日期", paramType = "query"),
            @ApiImplicitParam(name = "schState", value = "学籍状态", paramType = "query"),
            @ApiImplicitParam(name = "schRemark", value = "备注", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
            @ApiImplicitParam(name = "admissionDate", value = "录取时间", paramType = "query"),
            @ApiImplicitParam(name = "schoolRecord", value = "入学前最高学历", paramType = "query"),
            @ApiImplicitParam(name = "graduateSchool", value = "入学前毕业学校", paramType = "query"),
            @ApiImplicitParam(name = "collegeMajor", value = "入学前毕业专业", paramType = "query"),
            @ApiImplicitParam(name = "graduateTime", value = "入学前毕业时间", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
            @ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
            @ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
            @ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
            @ApiImplicitParam(name = "predictGraduateDate", value = "预计毕业时间", paramType = "query"),
    })
    public JsonObject addSchoolStatus(@ApiIgnore SchStatus schoolStatus) {
        // The response echoes the same bound object that was passed to save.
        schoolStatusService.save(schoolStatus);
        return new JsonSuccessObject(schoolStatus);
    }

    /**
     * 根据ID编辑数据
     * @param stuId 编辑数据ID
     * @param schoolStatus 编辑后的数据实体
     * @return Json返回对象
     */
    @PutMapping
    @ApiOperation(value = "修改学籍信息")
    @ApiImplicitParams({
            // stuId is the only required parameter and names the record to change; the remaining
            // fields are bound onto the entity.
            @ApiImplicitParam(name = "stuId", value = "学籍ID", paramType = "query", required = true),
            @ApiImplicitParam(name = "stuNum", value = "学号", paramType = "query"),
            @ApiImplicitParam(name = "crspEduPk", value = "函授站ID", paramType = "query"),
            @ApiImplicitParam(name = "username", value = "学员姓名", paramType = "query"),
            @ApiImplicitParam(name = "useridcard", value = "学员身份证号", paramType = "query"),
            @ApiImplicitParam(name = "credentialsPhoto", value = "证件照", paramType = "query"),
            @ApiImplicitParam(name = "departmentId", value = "系部ID", paramType = "query"),
            @ApiImplicitParam(name = "majorId", value = "专业ID", paramType = "query"),
            @ApiImplicitParam(name = "majorLevel", value = "层次", paramType = "query"),
            @ApiImplicitParam(name = "schoolLength", value = "学制", paramType = "query"),
            @ApiImplicitParam(name = "classInfoId", value = "班级ID", paramType = "query"),
            @ApiImplicitParam(name = "grade", value = "年级", paramType = "query"),
            @ApiImplicitParam(name = "learnModa", value = "学习形式", paramType = "query"),
            @ApiImplicitParam(name = "enrolDate", value = "入学日期", paramType = "query"),
            @ApiImplicitParam(name = "graduateDate", value = "毕业日期", paramType = "query"),
            @ApiImplicitParam(name = "schState", value = "学籍状态", paramType = "query"),
            @ApiImplicitParam(name = "schRemark", value = "备注", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
            @ApiImplicitParam(name = "admissionDate", value = "录取时间", paramType = "query"),
            @ApiImplicitParam(name = "schoolRecord", value = "入学前最高学历", paramType = "query"),
            @ApiImplicitParam(name = "graduateSchool", value = "入学前毕业学校", paramType = "query"),
            @ApiImplicitParam(name = "collegeMajor", value = "入学前毕业专业", paramType = "query"),
            @ApiImplicitParam(name = "graduateTime", value = "入学前毕业时间", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
            @ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
            @ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
            @ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
            @ApiImplicitParam(name = "predictGraduateDate", value = "预计毕业时间", paramType = "query"),
    })
    public JsonObject updateSchoolStatus(@RequestParam("stuId") String stuId,@ApiIgnore SchStatus schoolStatus) {
        // The key comes from the separate stuId parameter and is passed alongside the entity, not
        // read from the entity's own fields.
        schoolStatusService.updateById(schoolStatus, stuId);
        return new JsonSuccessObject(schoolStatus);
    }

    /**
     * 根据ID删除数据
     * @param ids 删除数据ID
     * @return Json返回对象
     */
    @DeleteMapping
    @ApiOperation(value = "删除学籍信息")
    @ApiImplicitParams(@ApiImplicitParam(name = "ids", value = "要删除的数据主键数组", paramType = "query", allowMultiple = true))
    public JsonObject deleteSchoolStatus(String[] ids) {
        // ids binds from repeated ids parameters, for example ids=a&ids=b. When none is sent, ids
        // is null and Arrays.asList throws a NullPointerException before anything is removed.
        schoolStatusService.removeByIds(Arrays.asList(ids));
        return JsonSuccessObject.SUCCESS;
    }

    /**
     * 根据ID查询数据
     * @param id 查询的数据ID
     * @return Json返回对象
     */
    @GetMapping("/{id}")
    @ApiOperation(value = "查看学籍信息")
    @ApiImplicitParams(@ApiImplicitParam(name = "id", value = "查询的数据ID", paramType = "path", required = true))
    public JsonObject getSchoolStatus(@PathVariable("id") String id) {
        // The id comes from the path segment after /workbench/schStatus/, and whatever getById
        // returns is wrapped as the result.
        return new JsonSuccessObject(schoolStatusService.getById(id));
    }

    /**
     * 分页查询
     * @param page 分页数据，当前页和每页条数
     * @return Json返回对象
     */
    @GetMapping
    @ApiOperation(value = "分页查询查询学籍信息")
    @ApiImplicitParams({
            // Page binds size and current from the query. The remaining two parameters fill
            // SchStatusCondition; isHasClass=0 together with searchClassInfoId lists unassigned
            // students who fit that class.
            @ApiImplicitParam(name = "size", value = "每页显示条数，默认 10", paramType = "query"),
            @ApiImplicitParam(name = "current", value = "当前页", paramType = "query"),
            @ApiImplicitParam(name = "searchClassInfoId", value = "班级ID", paramType = "query"),
            @ApiImplicitParam(name = "isHasClass", value = "是否拥有班级", paramType = "query")
    })
    public JsonObject listSchoolStatus(@ApiIgnore Page page, SchStatusCondition condition) {
        // 分页查询
        IPage result = schoolStatusService.page(page, condition);
        // Only the records of the requested page are enriched, so one user query covers at most
        // size records.
        List<SchStatus> list = result.getRecords();
        // The list holds one entry per record, including duplicates and any null userId, and goes
        // to the lookup as it is.
        List<String> userIds = list.stream().map(SchStatus::getUserId).collect(Collectors.toList());
        // collect always returns a list, so this test only skips the user lookup when the page is
        // empty.
        if (userIds != null && !userIds.isEmpty()) {
            // One batch query fetches every user for the page, instead of one query per record.
            Collection<User> users = userService.listByIds(userIds);
            list.forEach(schoolStatus -> {
                // Each record scans the loaded users for an equal userId. A record with no match
                // gets a blank User, so its five fields take a new User's default values. For
                // example, with records for u1 and u2 where only u1 exists, u2's record gets blank
                // details.
                User user = users.stream().filter(item -> item.getUserId().equals(schoolStatus.getUserId())).findFirst().orElseGet(User::new);
                // These five values are written onto the page's own record objects, so the changes
                // show up in result without copying the list.
                schoolStatus.setGender(user.getGender());
                schoolStatus.setBirthday(user.getBirthday());
                schoolStatus.setNationality(user.getNationality());
                schoolStatus.setPolitical(user.getPolitical());
                schoolStatus.setMobileNumber(user.getMobileNumber());
            });
            // Puts the same enriched list back as the page's records before the page is wrapped.
            result.setRecords(list);
        }
        // JsonPageObject wraps the page result, with its records and paging data, for the
        // response.
        JsonObject json = new JsonPageObject(result);
        // Only this endpoint sets the response code explicitly, to "2000". The others return
        // JsonSuccessObject as it is built.
        json.setCode("2000");
        return json;
    }

}
