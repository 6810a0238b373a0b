package com.norvarix.ms.edu.msedu.newedu.eastuplan.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.service.EaStuPlan;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface EaStuPlanDao extends BaseMapper<EaStuPlan> {

}
