/*
 * Declares the MyBatis mapper for class–student relationship records. Inserts and updates take a
 * whole ClassStuInfo, and the two state-changing deletes take an ID array bound as "ids"; their
 * int results are the affected row counts that MyBatis reports. The list lookups receive their
 * filter object under the name "query".
 */
package com.norvarix.ms.edu.msedu.classstuinfo.dao;

import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.web.model.ClassStuInfoModel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ClassStuInfoDao {

    /*
     * 增加班级学生关系信息
     */
    void addClassStuInfo(ClassStuInfo classStuInfo);

    /*
     * 修改班级学生关系信息
     */
    void updateClassStuInfo(ClassStuInfo classStuInfo);

    /*
     * 逻辑删除班级学生关系信息
     */
    int deleteStateClassStuInfo(@Param("ids") String[] ids);

    /*
     * 修改班级学生关系信息状态
     */
    int alterStateClassStuInfo(@Param("ids") String[] ids, @Param("state") String state);

    /*
     * 根据主键ID获取单个班级学生关系
     */
    ClassStuInfo getClassStuInfo(String classStuInfoID);

    /*
     * 获取班级学生关系信息列表
     */
    List<ClassStuInfo> listClassStuInfo(@Param("query") ClassStuInfoQuery query);

    /*
     * 获取唯一班级人员信息
     */
    List<ClassStuInfo> getOrOnly(@Param("query") ClassStuInfo query);

    /**
     * Unlike listClassStuInfo, this returns ClassStuInfoModel rows from the web model package
     * instead of ClassStuInfo entities, though it takes the same query type.
     */
    List<ClassStuInfoModel> listTermClassStuInfo(@Param("query") ClassStuInfoQuery query);
}
