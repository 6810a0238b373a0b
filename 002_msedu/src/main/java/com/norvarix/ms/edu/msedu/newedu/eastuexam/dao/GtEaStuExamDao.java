package com.norvarix.ms.edu.msedu.newedu.eastuexam.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;

import org.apache.ibatis.annotations.Mapper;

/**
 * <b>功能描述：</b> 学生考试 <br>
 */
@Mapper
public interface GtEaStuExamDao extends BaseMapper<GtEaStuExam> {

}
