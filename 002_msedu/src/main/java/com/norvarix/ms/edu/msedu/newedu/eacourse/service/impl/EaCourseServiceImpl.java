/*
 * Builds the query filter that the inherited list operations of BaseServiceImpl use for course
 * records. The only filter it adds is a LIKE match on course name.
 */
package com.norvarix.ms.edu.msedu.newedu.eacourse.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.kcloud.core.service.QueryCondition;
import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.newedu.eacourse.dao.EaCourseDao;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseCondition;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseService;

import org.springframework.stereotype.Service;

/**
 * <b>功能描述：</b> 学历课程 <br>
 */
@Service
public class EaCourseServiceImpl extends BaseServiceImpl<EaCourseDao, EaCourse> implements EaCourseService {
    @Override
    protected Wrapper<EaCourse> buildListWrapper(QueryCondition condition) {
        // A null condition falls back to the base wrapper, so the cast below never sees null.
        if (condition == null) {
            return super.buildListWrapper(condition);
        }
        // Any other QueryCondition type would throw ClassCastException here.
        EaCourseCondition c = (EaCourseCondition) condition;
        MpLambdaQueryWrapper<EaCourse> wrapper = new MpLambdaQueryWrapper<EaCourse>();
        // The boolean argument adds the clause only when a search name is present. For example,
        // "math" gives a LIKE match on courseName, and null adds no clause at all. An empty string
        // still adds the clause.
        wrapper.like(c.getSearchCourseName() != null, EaCourse::getCourseName, c.getSearchCourseName());
        return wrapper;
    }
}
