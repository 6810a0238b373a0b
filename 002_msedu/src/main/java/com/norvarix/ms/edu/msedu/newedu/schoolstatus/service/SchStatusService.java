package com.norvarix.ms.edu.msedu.newedu.schoolstatus.service;

import com.kcloud.core.service.BaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SchStatusService extends BaseService<SchStatus> {

    /**
     * 往班级添加学生
     * @param stuIds
     * @param classInfoId
     */
    void updateSchStaCls(String[] stuIds, String classInfoId);

    /**
     * 从班级里删除学生
     * @param stuIds
     * @param classInfoId
     */
    void delSchStaCls(String[] stuIds, String classInfoId);
}
