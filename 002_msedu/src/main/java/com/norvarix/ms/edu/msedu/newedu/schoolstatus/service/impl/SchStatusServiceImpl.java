/*
 * Builds query wrappers from a SchStatusCondition for paged and plain listing, and moves students
 * into or out of a class by rewriting classInfoId. Each of the two class methods runs in one
 * transaction, so a failure on any id rolls back the whole batch.
 */
package com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.kcloud.core.service.QueryCondition;
import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.dao.SchStatusDao;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatus;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusCondition;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class SchStatusServiceImpl extends BaseServiceImpl<SchStatusDao, SchStatus> implements SchStatusService {

    /**
     * Used only by the paging wrapper, to load the class whose department, major and station
     * select unassigned students.
     */
    @Autowired
    private ClassInfoService classInfoService;

    /**
     * Casts the condition to SchStatusCondition, so a condition of any other type throws
     * ClassCastException. A null or empty searchName adds no LIKE clause.
     */
    protected Wrapper<SchStatus> buildPageWrapper(QueryCondition condition) {
        SchStatusCondition c = (SchStatusCondition) condition;
        MpLambdaQueryWrapper<SchStatus> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.like(c.getSearchName() != null && !"".equals(c.getSearchName()), SchStatus::getUsername, c.getSearchName());
        // Only isHasClass equal to 0 takes this branch; null, 1 or any other value falls to the
        // class-id filter. Here searchClassInfoId names the class to compare against, not a filter
        // on classInfoId.
        if (c.getIsHasClass() != null && c.getIsHasClass() == 0) {
            // 未分班的学生：按班级的系部、专业、函授站筛选
            ClassInfo classInfo = classInfoService.getClassInfo(c.getSearchClassInfoId());
            // Each of the three equality filters is dropped when the class lacks that field, so a
            // class with only a department set matches every unassigned student of that
            // department.
            wrapper.isNull(SchStatus::getClassInfoId)
                    .eq(classInfo.getDepartmentID() != null, SchStatus::getDepartmentId, classInfo.getDepartmentID())
                    .eq(classInfo.getMajorID() != null, SchStatus::getMajorId, classInfo.getMajorID())
                    .eq(classInfo.getCrspEduPK() != null, SchStatus::getCrspEduPk, classInfo.getCrspEduPK());
        } else {
            // For example, isHasClass 1 with searchClassInfoId C1 gives classInfoId = 'C1'; an
            // empty id adds no filter.
            wrapper.eq( c.getSearchClassInfoId() != null && !"".equals(c.getSearchClassInfoId()) , SchStatus::getClassInfoId, c.getSearchClassInfoId());
        }
        return wrapper;
    }

    @Override
    protected Wrapper<SchStatus> buildListWrapper(QueryCondition condition) {
        // A null condition gives an empty wrapper, which lists every row.
        if (condition == null) {
            return new MpLambdaQueryWrapper<>();
        }
        SchStatusCondition c = (SchStatusCondition) condition;
        MpLambdaQueryWrapper<SchStatus> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq( c.getSearchClassInfoId() != null && !"".equals(c.getSearchClassInfoId()) , SchStatus::getClassInfoId, c.getSearchClassInfoId());
        return wrapper;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateSchStaCls(String[] stuIds, String classInfoId) {
        SchStatus schStatus = new SchStatus();
        schStatus.setClassInfoId(classInfoId);
        //添加该班学生
        for (String stuId : stuIds) {
            // The one entity, carrying only classInfoId, is reused for every id; an empty array
            // changes nothing.
            updateById(schStatus, stuId);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delSchStaCls(String[] stuIds, String classInfoId) {
        //删除该班学生
        for (String stuId : stuIds) {
            // The null is set through the wrapper because the empty entity supplies no columns
            // under the default non-null field strategy. Matching on both stuId and classInfoId
            // leaves a student who is in another class untouched.
            getBaseMapper().update(new SchStatus(), new LambdaUpdateWrapper<SchStatus>().set(SchStatus::getClassInfoId, null).eq(SchStatus::getStuId, stuId).eq(SchStatus::getClassInfoId, classInfoId));
        }
    }
}
