package com.norvarix.ms.edu.msedu.newedu.eacourse.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;

import org.apache.ibatis.annotations.Mapper;

/**
 * <dl>
 * <dd>描述:排课课程表数据接口</dd>
 * </dl>
 *
 */
@Mapper
public interface EaCourseDao  extends BaseMapper<EaCourse> {

}
