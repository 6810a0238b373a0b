package com.norvarix.ms.edu.msedu.newedu.eastuexam.service;

import com.kcloud.core.service.BaseService;

/**
 * <b>功能描述：</b> 学生考试记录 <br>
 */
public interface GtEaStuExamService extends BaseService<GtEaStuExam> {

    /*根据学生id删除*/
    void delByStuInfoId(String classStuInfoId);

    /*新增考试记录*/
    void addStuExam(GtEaStuExam stuExam);

    /*编辑*/
    void updateStuExam(GtEaStuExam stuExam);

    /*删除考试*/
    void deleteStuExam(String[] ids);
}
