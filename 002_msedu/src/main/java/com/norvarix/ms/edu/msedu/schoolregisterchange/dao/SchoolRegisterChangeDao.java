/*
 * MyBatis mapper for student-status change records. It has one write method shared by add and
 * update, a soft delete by a list of ids, a single-record read and a filtered list read.
 */
package com.norvarix.ms.edu.msedu.schoolregisterchange.dao;

import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChange;
import com.norvarix.ms.edu.msedu.schoolregisterchange.service.SchoolRegisterChangeQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SchoolRegisterChangeDao {
    /**
     * 新增或修改学籍异动信息
     * @param schoolRegisterChange
     */
    void updateSchoolRegisterChange(SchoolRegisterChange schoolRegisterChange);

    int deleteSchoolRegisterChange(@Param("ids") String[] ids, @Param("invalidDate") Date invalidDate);

    /**
     * 根据stu_id获取学籍异信息
     * @param id
     * @return
     */
    SchoolRegisterChange getSchoolRegisterChange(String id);

    /**
     * 分页查询
     * @param query
     * @return
     */
    List<SchoolRegisterChange> listSchoolRegisterChange(@Param("query")SchoolRegisterChangeQuery query);

}
