package com.norvarix.ms.edu.msedu.newedu.eastuplan.service;

import com.kcloud.core.service.BaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface EaStuPlanService extends BaseService<EaStuPlan> {

}
