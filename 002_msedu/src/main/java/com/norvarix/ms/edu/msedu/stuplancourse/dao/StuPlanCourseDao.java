/*
 * Is the MyBatis mapper for plan-course records and the teacher records assigned to them: insert,
 * update, delete by ID arrays, single lookup by ID, and list queries driven by a query object. The
 * @Param names "ids" and "query" are the names the mapped statements use to reach these arguments.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.dao;

import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuPlanCourseDao {

    /**
     * 新增一条stuPlanCourse记录
     */
    void addStuPlanCourse(StuPlanCourse stuPlanCourse);

    /**
     * 更新stuPlanCourse
     */
    void updateStuPlanCourse(StuPlanCourse stuPlanCourse);

    /**
     * 删除教学计划中的课程
     * @param ids
     */
    int deleteStuPlanCourse(@Param(value = "ids") String[] ids);

    /**
     * 根据id获取实体
     *
     * @param id id
     * @return stuPlanCourse
     */
    StuPlanCourse getStuPlanCourse(String id);

    /**
     * 条件查询列表
     *
     * @param query query
     * @return List<StuPlanCourse>
     */
    List<StuPlanCourse> listStuPlanCourse(@Param(value = "query") StuPlanCourseQuery query);

    /**
     * 查询已指定教学计划的教师
     */
    List<Map<String, String>> listCourseTeacher(@Param(value = "query") StuPlanCourseQuery query);

    /**
     * 新增指定教师
     */
    void addStuPlanCourseTeacher(Map<String, String> record);

    /**
     * 删除指定的教师
     */
    int deleteStuPlanCourseTeacher(@Param(value = "ids") String[] ids);

}
