package com.norvarix.ms.edu.msedu.classinfo.dao;

import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoQuery;
import com.norvarix.ms.edu.msedu.classinfo.service.HeadMaster;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ClassInfoDao {
    /**
     * 添加班级
     * @param classInfo
     */
    void addClassInfo(ClassInfo classInfo);

    /**
     * 更新班级
     * @param classInfo
     */
    void updateClassInfo(ClassInfo classInfo);

    /**
     * 删除班级
     * @param ids
     */
    int deleteClassInfo(@Param("ids") String[] ids,@Param("invalidDate") Date invalidDate);

    /**
     * 查询班级信息
     * @param classInfoID
     * @return
     */
    ClassInfo getClassInfo(String classInfoID);

    /**
     * 查询班级列表
     * @param query
     */
    List<ClassInfo> listClassInfo(@Param("query") ClassInfoQuery query);

    /**
     * 根据二级学院id查询班级信息
     */
    ClassInfo getDepartmentClassInfo(String departmentId);

    /**
     * 添加班主任
     * @param headMaster
     */
    void addHeadMaster(HeadMaster headMaster);

    /**
     * 清空班级关联表
     * @param classInfoId
     */
    void clearHeadMaster(@Param("classInfoId") String classInfoId);

    /**
     * 根据班主任ID得到班主任班级信息
     * @param userId
     * @return
     */
    List<HeadMaster> listMasterBuUserID(@Param("userID") String userId);
}
