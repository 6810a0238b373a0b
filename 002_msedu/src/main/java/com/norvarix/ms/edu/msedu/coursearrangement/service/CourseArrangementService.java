package com.norvarix.ms.edu.msedu.coursearrangement.service;

import java.util.Date;
import java.util.List;

/**
 * 课程安排服务
 * 
 */
public interface CourseArrangementService {
    
    /**
     * 添加课程安排
     * @param courseArrangement
     */
    void addCourseArrangement(CourseArrangement courseArrangement);
    
    /**
     * 更新课程安排
     * @param courseArrangement
     */
    void updateCourseArrangement(CourseArrangement courseArrangement);
    
    /**
     * 删除课程安排
     * @param ids
     * @param now
     * @param state
     */
    void deleteCourseArrangement(String[] ids,Date now,int state);
   
    /**
     *根据id查找课程安排
     * @param id
     * @param state
     * @return
     */
    CourseArrangement getCourseArrangement(String id,int state);

    /**
     * 根据条件分页查询课程安排信息
     * @param query
     * @return
     */
    List<CourseArrangement> listCourseArrangement(CourseArrangementQuery query);

    /**
     * 课程安排唯一性验证方法
     * @param courseArrangement
     * @return true表示通过验证（不存在符合条件的课程安排）
     */
    public boolean getOrOnly(CourseArrangement courseArrangement);

}
