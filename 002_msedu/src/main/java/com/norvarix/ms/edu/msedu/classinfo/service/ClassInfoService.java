package com.norvarix.ms.edu.msedu.classinfo.service;

import java.util.List;

/**
 * addClaStu and delClaStu take many student IDs for one class. listMasterBuUserID returns
 * head-master link records for one user ID, not ClassInfo objects.
 */
public interface ClassInfoService {
    /**
     * 添加班级信息
     * @param classInfo
     */
    void addClassInfo(ClassInfo classInfo);

    /**
     * 更新班级信息
     * @param classInfo
     */
    void updateClassInfo(ClassInfo classInfo);

    /**
     * 删除班级信息
     * @param classInfoIds
     */
    void deleteClassInfo(String[] classInfoIds);

    /**
     * 获得班级信息
     * @param classInfoID
     */
    ClassInfo getClassInfo(String classInfoID);

    /**
     * 获得班级列表
     * @param query
     * @return
     */

    List<ClassInfo> listClassInfo(ClassInfoQuery query);

    /**
     * 班级关联学生
     * @param studentIDs
     */
    void addClaStu(String[] studentIDs,String classInfoID);

    /**
     * 班级取消关联学生
     * @param studentIDs
     * @param classInfoID
     */
    void delClaStu(String[] studentIDs,String classInfoID);

    /**
     * 根据班主任主键ID查询班级列表
     * @param userId
     * @return
     */
    List<HeadMaster> listMasterBuUserID(String userId);


}
