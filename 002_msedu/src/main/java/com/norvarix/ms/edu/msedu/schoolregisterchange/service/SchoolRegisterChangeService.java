package com.norvarix.ms.edu.msedu.schoolregisterchange.service;

import java.util.List;

/**
 * The add and update endpoints both call updateSchoolRegisterChange, so an implementation has to
 * handle new and existing records.
 */
public interface SchoolRegisterChangeService {
    /**
     * 新增或修改修改学籍异动信息
     * @param schoolRegisterChange
     */
    void updateSchoolRegisterChange(SchoolRegisterChange schoolRegisterChange);

    /**
     * 根据stu_id获取学籍异动信息
     * @param id
     * @return
     */
    SchoolRegisterChange getSchoolRegisterChange(String id);

    /**
     * 分页查询修改学籍异动信息
     * @param query
     * @return
     */
    List<SchoolRegisterChange> listSchoolRegisterChange(SchoolRegisterChangeQuery query);
}
