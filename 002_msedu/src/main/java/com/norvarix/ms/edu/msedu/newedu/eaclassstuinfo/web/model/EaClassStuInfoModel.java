package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.web.model;

import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;

import lombok.Data;

/**
 * model（班级学生对象）
 *
 */
@Data
public class EaClassStuInfoModel {

    //用户名称
    private String userName;

    //学期名称
    private String termName;

    //课程名称
    private String courseName;

    //班级学生对象
    private EaClassStuInfo eaClassStuInfo = new EaClassStuInfo();
}
