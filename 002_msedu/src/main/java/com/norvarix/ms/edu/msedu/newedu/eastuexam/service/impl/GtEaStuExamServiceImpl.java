/*
 * Records individual exam scores for a student's class enrollment and keeps the enrollment's
 * summary exam score in step with them. Each write (add, update, batch delete) first changes the
 * score rows. It then reloads every score row for the same class-student-info ID, sorted by score
 * and then score time, both descending. The best score is copied into the EaClassStuInfo record
 * and saved through updateStuInfo. The write has to come before the reload so the recalculated
 * summary reflects it. List and page queries share one filter and a newest-first ordering.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.kcloud.core.service.QueryCondition;
import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoService;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.dao.GtEaStuExamDao;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamCondition;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学生成绩明细(GtEaStuExam)表服务实现类
 */
@Service
public class GtEaStuExamServiceImpl extends BaseServiceImpl<GtEaStuExamDao, GtEaStuExam> implements GtEaStuExamService {

    /**
     * Used both to read the enrollment record whose summary score is rewritten and to save it
     * back.
     */
    @Autowired
    private EaClassStuInfoService eaClassStuInfoService;

    /**
     * Filters by classStuInfoId only when it is non-null; otherwise every score row is returned.
     * Results are ordered by scoreTime, newest first.
     */
    @Override
    protected Wrapper<GtEaStuExam> buildListWrapper(QueryCondition condition) {
        GtEaStuExamCondition c = (GtEaStuExamCondition) condition;
        MpLambdaQueryWrapper<GtEaStuExam> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq(StringUtils.checkValNotNull(c.getClassStuInfoId()), GtEaStuExam::getClassStuInfoId, c.getClassStuInfoId())
                .orderByDesc(GtEaStuExam::getScoreTime);
        return wrapper;
    }

    /**
     * Same filter and ordering as the list wrapper, so paged and unpaged results agree.
     */
    @Override
    protected Wrapper<GtEaStuExam> buildPageWrapper(QueryCondition condition) {
        GtEaStuExamCondition c = (GtEaStuExamCondition) condition;
        MpLambdaQueryWrapper<GtEaStuExam> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq(StringUtils.checkValNotNull(c.getClassStuInfoId()), GtEaStuExam::getClassStuInfoId, c.getClassStuInfoId())
                .orderByDesc(GtEaStuExam::getScoreTime);
        return wrapper;
    }

    /**
     * Removes every score row of one enrollment; unlike deleteStuExam it does not touch the
     * enrollment's summary score.
     */
    @Override
    public void delByStuInfoId(String classStuInfoId) {
        MpLambdaQueryWrapper<GtEaStuExam> wrapper = new MpLambdaQueryWrapper<>();
        // Always filtered: an empty or missing ID removes nothing, never the whole table.
        wrapper.eq(GtEaStuExam::getClassStuInfoId, classStuInfoId);
        remove(wrapper);
    }

    @Override
    public void addStuExam(GtEaStuExam gtEaStuExam) {
        // Saved before the reload so the new row is among the candidates for the best score.
        save(gtEaStuExam);

        //1、修改成绩汇总信息（学生上课信息）
        EaClassStuInfo classStuInfo = eaClassStuInfoService.getById(gtEaStuExam.getClassStuInfoId());

        MpLambdaQueryWrapper<GtEaStuExam> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq(StringUtils.checkValNotNull(gtEaStuExam.getClassStuInfoId()), GtEaStuExam::getClassStuInfoId, gtEaStuExam.getClassStuInfoId())
                .orderByDesc(GtEaStuExam::getScore).orderByDesc(GtEaStuExam::getScoreTime);
        // Best-first order: rows scored 80 and 92 give 92; two rows both at 85 are ordered by the
        // later scoreTime, which yields the same score either way.
        List<GtEaStuExam> gtEaStuExams = super.getBaseMapper().selectList(wrapper);

        classStuInfo.setExamScore(gtEaStuExams.get(0).getScore());

        //更新学生上课信息
        eaClassStuInfoService.updateStuInfo(classStuInfo);
    }

    @Override
    public void updateStuExam(GtEaStuExam gtEaStuExam) {
        // The key is stuScoreId; the stored row is read back afterwards to find which enrollment's
        // summary to recompute.
        updateById(gtEaStuExam, gtEaStuExam.getStuScoreId());
        // The request may leave out the student info ID; the stored record holds it.
        gtEaStuExam.setClassStuInfoId(getById(gtEaStuExam.getStuScoreId()).getClassStuInfoId());

        //1、修改成绩汇总信息（学生上课信息）
        EaClassStuInfo classStuInfo = eaClassStuInfoService.getById(gtEaStuExam.getClassStuInfoId());

        MpLambdaQueryWrapper<GtEaStuExam> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq(StringUtils.checkValNotNull(gtEaStuExam.getClassStuInfoId()), GtEaStuExam::getClassStuInfoId, gtEaStuExam.getClassStuInfoId())
                .orderByDesc(GtEaStuExam::getScore).orderByDesc(GtEaStuExam::getScoreTime);
        List<GtEaStuExam> gtEaStuExams = super.getBaseMapper().selectList(wrapper);

        classStuInfo.setExamScore(gtEaStuExams.get(0).getScore());

        //更新学生上课信息
        eaClassStuInfoService.updateStuInfo(classStuInfo);
    }

    @Override
    public void deleteStuExam(String[] ids) {
        // Rejects a null or empty array before any query or delete runs.
        Assert.notEmpty(ids, "未选中任何数据");
        //先根据id查询对应的上课id
        GtEaStuExam gtEaStuExam = super.getBaseMapper().selectById(ids[0]);


        removeByIds(Arrays.asList(ids));

        //1、修改成绩汇总信息（学生上课信息）
        EaClassStuInfo classStuInfo = eaClassStuInfoService.getById(gtEaStuExam.getClassStuInfoId());

        MpLambdaQueryWrapper<GtEaStuExam> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq(StringUtils.checkValNotNull(gtEaStuExam.getClassStuInfoId()), GtEaStuExam::getClassStuInfoId, gtEaStuExam.getClassStuInfoId())
                .orderByDesc(GtEaStuExam::getScore).orderByDesc(GtEaStuExam::getScoreTime);
        List<GtEaStuExam> gtEaStuExams = super.getBaseMapper().selectList(wrapper);

        // When the last score row is deleted, the summary falls back to 0 instead of indexing an
        // empty list.
        if (! gtEaStuExams.isEmpty()) {
            classStuInfo.setExamScore(gtEaStuExams.get(0).getScore());
        }else {
            classStuInfo.setExamScore(new BigDecimal(0));
        }

        //更新学生上课信息
        eaClassStuInfoService.updateStuInfo(classStuInfo);



    }


}
