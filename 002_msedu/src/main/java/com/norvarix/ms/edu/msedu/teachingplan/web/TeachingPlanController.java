/*
 * Serves REST endpoints for teaching plans, delegating storage to TeachingPlanService and keeping
 * course order numbers from colliding within one department and major by raising later numbers by
 * one on add and update. The Word export loads a major's plans and replaces course-type codes with
 * dictionary names fetched through MsBasicFeignClient. It then computes per-term hour totals and
 * inserts per-type subtotal rows and a grand total before passing the data to the docment.ftl
 * template. The export steps must run in that order: names first, so subtotals group by the
 * displayed name, and term totals before the subtotal rows exist, so those rows are not counted.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.feignclient.Dict;
import com.norvarix.ms.edu.msedu.feignclient.MsBasicFeignClient;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlan;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanQuery;
import com.norvarix.ms.edu.msedu.teachingplan.service.TeachingPlanService;
import com.norvarix.ms.edu.msedu.teachingplan.utils.WordUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeMap;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/workbench/teachingPlan")
@Api(tags = "教学计划")
public class TeachingPlanController {

    @Autowired
    private TeachingPlanService teachingPlanService;

    /**
     * Used only by the Word export, to read the BIS_COURSE_TYPE dictionary.
     */
    @Autowired
    private MsBasicFeignClient msBasicFeignClient;

    @ApiOperation("新增教学计划")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "teachingPlanID", value = "教学计划ID", paramType = "query"),
            @ApiImplicitParam(name = "departmentID", value = "系部ID", paramType = "query"),
            @ApiImplicitParam(name = "majorID", value = "专业ID", paramType = "query"),
            @ApiImplicitParam(name = "eduCourseID", value = "学历课程ID", paramType = "query"),
            @ApiImplicitParam(name = "courseOrderNum", value = "课程序号", paramType = "query")
    })
    @PostMapping
    public JsonObject<Object> addTeachingPlan(@ApiIgnore TeachingPlan teachingPlan,
                                              @RequestHeader(name = "authService.USERID") String userID) {
        //先判断系部专业是否有该学历课程,没有则更新序
        boolean flag = true;
        // The duplicate check covers only plans that share both the new plan's department and
        // major; any match on eduCourseID sets flag to false and the add is rejected with an
        // error.
        TeachingPlanQuery query = new TeachingPlanQuery();
        query.setSearchDepartmentID(teachingPlan.getDepartmentID());
        query.setSearchMajorID(teachingPlan.getMajorID());
        List<TeachingPlan> planList = teachingPlanService.listTeachingPlan(query);
        for (TeachingPlan plan : planList) {
            if (plan.getEduCourseID().equals(teachingPlan.getEduCourseID())) flag = false;
        }
        if (flag) {
            //获取改课程序后面的更新一遍序 (the query keeps the department and major filters)
            query.setSearchCourseOrderNum(teachingPlan.getCourseOrderNum() + "");
            // Order numbers move only when some plan in the same department and major already
            // holds the requested number; otherwise the new plan takes that number and no other
            // row changes.
            List<TeachingPlan> teachList = teachingPlanService.listTeachingPlan(query);
            if (teachList.size() != 0) {
                query.setSearchCourseOrderNum(null);
                // The exact-number filter is replaced by searchMoreOrderNum, and every returned
                // plan gets one added to its number and is saved before the insert; for example,
                // adding at order 2 while another plan holds 2 turns a returned 2 into 3.
                query.setSearchMoreOrderNum(teachingPlan.getCourseOrderNum() + "");
                List<TeachingPlan> moreTeachList = teachingPlanService.listTeachingPlan(query);
                for (TeachingPlan p : moreTeachList) {
                    p.setCourseOrderNum(p.getCourseOrderNum() + 1);
                    teachingPlanService.updateTeachingPlan(p);
                }
            }
            // The plan is saved with the number the caller sent, after the other rows have been
            // shifted.
            teachingPlanService.addTeachingPlan(teachingPlan);
            return new JsonSuccessObject<>(teachingPlan);
        } else {
            return new JsonErrorObject<>("改系部的专业下已有该学历课程");
        }

    }

    @ApiOperation("更新教学计划")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "teachingPlanID", value = "教学计划ID", paramType = "query"),
            @ApiImplicitParam(name = "departmentID", value = "系部ID", paramType = "query"),
            @ApiImplicitParam(name = "majorID", value = "专业ID", paramType = "query"),
            @ApiImplicitParam(name = "eduCourseID", value = "学历课程ID", paramType = "query"),
            @ApiImplicitParam(name = "courseOrderNum", value = "课程序号", paramType = "query")
    })
    @PutMapping
    public JsonObject<Object> updateTeachingPlan(@ApiIgnore TeachingPlan teachingPlan) {
        //获取改课程序后面的更新一遍序
        TeachingPlanQuery query = new TeachingPlanQuery();
        // This uses the same shift as adding, within the stored plan's department and major, but
        // with no duplicate-course check. The plan itself does not count as holding the number.
        TeachingPlan stored = teachingPlanService.getTeachingPlan(teachingPlan.getTeachingPlanID());
        // The stored row must exist, since its fields are read directly; scope comes from where
        // the plan already lives, not from the department or major in the request.
        query.setSearchDepartmentID(stored.getDepartmentID());
        query.setSearchMajorID(stored.getMajorID());
        query.setSearchCourseOrderNum(teachingPlan.getCourseOrderNum() + "");
        List<TeachingPlan> teachList = teachingPlanService.listTeachingPlan(query);
        teachList.removeIf(p -> p.getTeachingPlanID().equals(teachingPlan.getTeachingPlanID()));
        if (teachList.size() != 0) {
            query.setSearchCourseOrderNum(null);
            query.setSearchMoreOrderNum(teachingPlan.getCourseOrderNum() + "");
            // This list is not filtered by plan ID, so the plan being updated can be raised along
            // with the rest.
            List<TeachingPlan> moreTeachList = teachingPlanService.listTeachingPlan(query);
            for (TeachingPlan p : moreTeachList) {
                p.setCourseOrderNum(p.getCourseOrderNum() + 1);
                teachingPlanService.updateTeachingPlan(p);
            }
        }
        // Runs after the shift, so the request's values are saved last.
        teachingPlanService.updateTeachingPlan(teachingPlan);
        return new JsonSuccessObject<>(teachingPlan);
    }

    @ApiOperation("批量删除教学计划")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "ids", value = "教学计划ID", paramType = "query", allowMultiple = true)
    )
    @DeleteMapping
    public JsonObject<Object> deleteTeachingPlan(String[] ids) {
        // Returns the shared SUCCESS constant once the service call returns without throwing.
        teachingPlanService.deleteTeachingPlan(ids);
        return JsonSuccessObject.SUCCESS;
    }

    @ApiOperation("根据教学计划ID查询教学计划信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "teachingPlanID", value = "教学计划ID", paramType = "path")
    )
    @GetMapping("/{teachingPlanID}")
    public JsonObject<TeachingPlan> getTeachingPlan(@PathVariable("teachingPlanID") String teachingPlanID) {
        TeachingPlan teachingPlan = teachingPlanService.getTeachingPlan(teachingPlanID);
        return new JsonSuccessObject(teachingPlan);
    }


    @GetMapping
    @ApiOperation("分页查询教学计划信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchDepartmentID", value = "查询系部ID", paramType = "query"),
            @ApiImplicitParam(name = "searchMajorID", value = "查询专业ID", paramType = "query"),
    })
    public JsonQueryObject<TeachingPlan> listTeachingPlan(@ApiIgnore TeachingPlanQuery query) {
        // The results are stored on the query object and the query itself is wrapped, so the
        // response carries the submitted filters along with the list.
        List<TeachingPlan> list = teachingPlanService.listTeachingPlan(query);
        query.setResultList(list);
        return new JsonQueryObject<>(query);
    }

    /**
     * 生成word文档
     */

    @ApiOperation("根据教学计划ID生成word文档")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "MajorID", value = "专业ID", paramType = "path")
    )
    @GetMapping("/word/{MajorID}")
    public JsonObject<String> MakeWord(@PathVariable("MajorID") String MajorID,
                                       HttpServletResponse response) {
        /*根据专业ID获取数据*/
        List<TeachingPlan> plans = teachingPlanService.GetWordInfo(MajorID);
        // The keys plans, schoolYear, schoolTerm and termmark are the names the docment.ftl
        // template receives.
        Map<String, Object> dataMap = new HashMap<String, Object>();

        // A null or empty result ends the export with an error before any dictionary call.
        if (Objects.isNull(plans) || plans.isEmpty()) return new JsonErrorObject<>("该专业没有对应的教学计划");

        // maxYear is the highest schoolYear among the plans, or null when any plan has none. It is
        // used both as the number of year labels and as the schoolTerm value for the template.
        Integer maxYear= plans.stream().anyMatch(p -> Objects.isNull(p.getSchoolYear())) ? null : plans.stream().map(TeachingPlan::getSchoolYear).max(Integer::compare).get();

        //如果特定学期没有学年则返回没有所属学年
        if(Objects.isNull(maxYear))
            return new JsonErrorObject<>("专业对应的教学执行计划没有所属学年");

        for (TeachingPlan plan : plans) {
            // The BIS_COURSE_TYPE dictionary is fetched again on every pass and turned into a
            // code-to-name map; if a code appears twice, the later entry wins.
            List<Dict> data = msBasicFeignClient.listDict(new String[]{"BIS_COURSE_TYPE"}).getData();
            Map<String, String> dictMap = new HashMap<>();
            for (Dict d : data) {
                dictMap.put(d.getDictCode(), d.getDictName());
            }
            // A code with no dictionary entry, including a null one, becomes an empty string, so
            // no course type stays null; addsubtotal depends on this when it calls type.equals.
            plan.setCourseType(dictMap.get(plan.getCourseType()) == null ? "" : dictMap.get(plan.getCourseType()));
        }
        // Term totals are taken before addsubtotal adds its rows, which have no school term and
        // would otherwise be added into term 0. This call also writes 0 into any plan whose
        // schoolTerm is missing.
        List<Double> marks = getMark(plans);

        // The list sent to the template is replaced by one that includes the subtotal and total
        // rows.
        plans = addsubtotal(plans);

        /*将数据放入map中*/
        dataMap.put("plans", plans);
        // For example, a maxYear of 3 gives three labels, first year to third year.
        dataMap.put("schoolYear", getSchoolYear(maxYear));
        dataMap.put("schoolTerm", maxYear);
        dataMap.put("termmark", marks);
        /*生成docment文档*/
        WordUtil.doWord("docment.ftl", dataMap, "教学计划", response);
        return new JsonSuccessObject<>("导出成功");

    }

    /**
     * Returns the first maxYear entries of a fixed five-label list; for example, 2 gives 第一学年 and
     * 第二学年. maxYear must be between 0 and 5, because a larger value runs past the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    private List<String> getSchoolYear(Integer maxYear) {
        List<String> years = new LinkedList<>();
        String[] schoolyear = new String[]{"第一学年", "第二学年", "第三学年", "第四学年", "第五学年"};
        for (int i = 0; i < maxYear; i++)
            years.add(schoolyear[i]);
        return years;
    }

    /**
     * @Description:在规划课程外增加课程类型小计
     */
    private List<TeachingPlan> addsubtotal(List<TeachingPlan> plans) {
        // Walks the plans once and closes a run each time courseType differs from the previous
        // plan's, emitting a 小计 row with that run's teach and practice hours. The input must not
        // be empty and must be grouped by type, because a type that reappears later starts a
        // second run with its own subtotal. For example, types A, A, B with teach hours 10, 20 and
        // 5 yield A, A, 小计 A 30, B, 小计 B 5, then 合计 35.
        List<TeachingPlan> teachingPlans = new ArrayList<>(20);
        String type = plans.get(0).getCourseType();
        Double teachHour, precHour, sumteach, sumprec;
        teachHour = precHour = sumteach = sumprec = 0.0;

        for (Iterator<TeachingPlan> iterator = plans.iterator(); iterator.hasNext(); ) {
            TeachingPlan plan = iterator.next();
            if (type.equals(plan.getCourseType())) {
                teachingPlans.add(plan);
            } else {
                // The finished run's subtotal goes in ahead of the plan that starts the new run,
                // and the run counters reset; that plan's own hours are added just below.
                TeachingPlan teachingPlan = new TeachingPlan();
                teachingPlan.setCourseType(type);
                teachingPlan.setEduCourseID("小计");
                teachingPlan.setTeachHour(teachHour);
                teachingPlan.setPracticeHour(precHour);
                teachingPlans.add(teachingPlan);
                teachingPlans.add(plan);
                teachHour = precHour = 0.0;
                type = plan.getCourseType();
            }
            // Missing hours count as zero in both the run totals and the grand totals.
            teachHour += Objects.isNull(plan.getTeachHour()) ? 0.0 : plan.getTeachHour();
            precHour += Objects.isNull(plan.getPracticeHour()) ? 0.0 : plan.getPracticeHour();
            sumteach += Objects.isNull(plan.getTeachHour()) ? 0.0 : plan.getTeachHour();
            sumprec += Objects.isNull(plan.getPracticeHour()) ? 0.0 : plan.getPracticeHour();
            // The last plan closes its run here, since no type change follows it.
            if (!iterator.hasNext()) {
                TeachingPlan teachingPlan = new TeachingPlan();
                teachingPlan.setCourseType(type);
                teachingPlan.setEduCourseID("小计");
                teachingPlan.setTeachHour(teachHour);
                teachingPlan.setPracticeHour(precHour);
                teachingPlans.add(teachingPlan);
            }
        }
        // The 合计 row has an empty course type and sums the hours of every real plan, not of the
        // subtotal rows.
        TeachingPlan lastplan = new TeachingPlan();
        lastplan.setCourseType("");
        lastplan.setEduCourseID("合计");
        lastplan.setTeachHour(sumteach);
        lastplan.setPracticeHour(sumprec);
        teachingPlans.add(lastplan);

        return teachingPlans;
    }


    /**
     * @Description:获取每个学期的学时合计
     */
    private List<Double> getMark(List<TeachingPlan> terms) {
        List<Double> marks = new ArrayList<>();
        // A TreeMap keeps terms in ascending key order, so marks holds one entry per distinct
        // term, from the lowest term upward.
        Map<Integer, List<TeachingPlan>> maps = new TreeMap<>();
        terms.stream().forEach(item -> {
            // A missing term is written back as 0 on the plan itself, so such plans group under
            // term 0 and reach the template with 0.
            item.setSchoolTerm(item.getSchoolTerm() == null ? 0 : item.getSchoolTerm());
            if (maps.get(item.getSchoolTerm()) == null)
                maps.put(item.getSchoolTerm(), new ArrayList<TeachingPlan>() {{
                    add(item);
                }});
            else {
                List<TeachingPlan> plans = maps.get(item.getSchoolTerm());
                plans.add(item);
                maps.put(item.getSchoolTerm(), plans);
            }
        });

        for (Integer key : maps.keySet()) {
            //是否有非空课程
            Optional<TeachingPlan> first = maps.get(key).stream().filter(item -> !Objects.isNull(item.getTeachHour())).findFirst();
            Optional<TeachingPlan> first1 = maps.get(key).stream().filter(item -> !Objects.isNull(item.getPracticeHour())).findFirst();
            Double teachhour =0.0;
            Double prechour =0.0;
            if (first.isPresent()) {
                teachhour = maps.get(key).stream().filter(item -> !Objects.isNull(item.getTeachHour())).map(TeachingPlan::getTeachHour)
                        .reduce(Double::sum).get();
            }
            if (first1.isPresent()) {
                prechour = maps.get(key).stream().filter(item -> !Objects.isNull(item.getPracticeHour())).map(TeachingPlan::getPracticeHour)
                        .reduce(Double::sum).get();
            }
            // For example, a term with teach hours 18 and 15 and practice hours 12 and 24 yields
            // 69.
            marks.add(teachhour + prechour);
        }
        return marks;
    }

}
