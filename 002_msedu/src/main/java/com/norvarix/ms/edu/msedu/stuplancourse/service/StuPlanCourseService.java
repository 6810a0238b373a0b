package com.norvarix.ms.edu.msedu.stuplancourse.service;

import java.util.List;
import java.util.Map;

public interface StuPlanCourseService {

    /**
     * 新增一条教学计划课程关联信息
     */
    void addStuPlanCourse(StuPlanCourse stuPlanCourse);

    /**
     * 更新stuPlanCourse
     */
    void updateStuPlanCourse(StuPlanCourse stuPlanCourse);

    /**
     * 删除教学计划对关联的课程信息
     * @param ids
     */
    void deleteStuPlanCourse(String[] ids);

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
    List<StuPlanCourse> listStuPlanCourse(StuPlanCourseQuery query);

    /**
     * 查询已指定的教师
     */
    List<Map<String, String>> listCourseTeacher(StuPlanCourseQuery query);

    /**
     * 新增指定的教师
     */
    void addCourseTeacher(Map<String, String> record);

    /**
     * 删除指定的教师
     */
    void deleteStuPlanCourseTeacher(String[] ids);
}
