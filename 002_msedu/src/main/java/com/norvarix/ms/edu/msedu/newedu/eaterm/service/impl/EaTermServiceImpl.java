/*
 * Builds the term list query by overriding the wrapper hook of BaseServiceImpl. Each term is
 * left-joined to the student plan table on term id. Three plan columns are read into the
 * non-persisted fields of EaTerm, so one query returns term and plan data together.
 */
package com.norvarix.ms.edu.msedu.newedu.eaterm.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.kcloud.core.service.QueryCondition;
import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.newedu.eastuplan.service.EaStuPlan;
import com.norvarix.ms.edu.msedu.newedu.eaterm.dao.EaTermDao;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTerm;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTermCondition;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTermService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 开课批次表 服务实现类
 * </p>
 */
@Service
public class EaTermServiceImpl extends BaseServiceImpl<EaTermDao, EaTerm> implements EaTermService {

    @Override
    protected Wrapper<EaTerm> buildListWrapper(QueryCondition condition) {
        // The condition must be an EaTermCondition; any other type fails this cast with a
        // ClassCastException.
        EaTermCondition etc = (EaTermCondition) condition;
        MpLambdaQueryWrapper<EaTerm> wrapper = new MpLambdaQueryWrapper<>(new EaTerm());
        // The class id filter applies only when a class id is given. The enable and plan-state
        // filters always apply, so a term with no matching plan row, whose joined state is null,
        // is left out of the result.
        wrapper.alias(EaStuPlan.class)
                .columns(EaStuPlan::getClassInfoId, EaStuPlan::getState, EaStuPlan::getStuPlanId)
                .as(EaTerm::getClassInfoId, EaTerm::getPlanState, EaTerm::getStuPlanId)
                .and()
                .leftJoin(EaStuPlan.class)
                .on(EaTerm::getTermId, EaStuPlan::getTermId)
                .and()
                .eq(StringUtils.checkValNotNull(etc.getClassInfoId()), EaTerm::getClassInfoId, etc.getClassInfoId())
                .eq(EaTerm::getIsEnable, Constants.IS_ENABLE_Y)
                .eq(EaTerm::getPlanState, Constants.IS_ENABLE_Y);
        return wrapper;
    }

}
