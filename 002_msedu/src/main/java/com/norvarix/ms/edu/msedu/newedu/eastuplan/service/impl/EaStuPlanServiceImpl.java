package com.norvarix.ms.edu.msedu.newedu.eastuplan.service.impl;

import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.dao.EaStuPlanDao;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.service.EaStuPlan;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.service.EaStuPlanService;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class EaStuPlanServiceImpl extends BaseServiceImpl<EaStuPlanDao, EaStuPlan> implements EaStuPlanService {
	

}
