/*
 * Keeps the records that link a student to a class course. It builds list filters from a
 * condition, and it can mark a passed course on the remote course service. It computes a weighted
 * course score and imports spreadsheet rows as updates. updateStuInfo first pushes the pass state
 * to the remote service. It then reads the score percentages for the student's plan course, and
 * only then saves the record, so a failure part-way can leave the remote side already changed.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.kcloud.core.service.QueryCondition;
import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.UserCourse;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.dao.EaClassStuInfoDao;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoCondition;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoService;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.StuInfoExcelTemplate;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.utils.ImportXlsx;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EaClassStuInfoServiceImpl extends BaseServiceImpl<EaClassStuInfoDao, EaClassStuInfo> implements EaClassStuInfoService {
    @Autowired
    private CourseFeignClient courseFeignClient;
    @Autowired
    private SchoolStatusService schoolStatusService;
    @Autowired
    private CourseService courseService;
    @Autowired
    private GtEaStuExamService gtEaStuExamService;
    @Autowired
    private StuPlanCourseService stuPlanCourseService;

    @Override
    protected Wrapper<EaClassStuInfo> buildListWrapper(QueryCondition condition) {

        // The cast assumes callers always pass an EaClassStuInfoCondition; any other
        // QueryCondition type throws ClassCastException.
        EaClassStuInfoCondition etc= (EaClassStuInfoCondition) condition;
        MpLambdaQueryWrapper<EaClassStuInfo> wrapper = new MpLambdaQueryWrapper<>(new EaClassStuInfo());
        // Each filter is added only when its value is present, and the two id arrays only when
        // non-empty. A condition with nothing set therefore matches every row, which is why
        // callers must not pass empty id lists expecting no match.
        wrapper.eq(StringUtils.checkValNotNull(etc.getStuId()),EaClassStuInfo::getStuId,etc.getStuId())
                .eq(StringUtils.checkValNotNull(etc.getStuPlanId()),EaClassStuInfo::getStuPlanId,etc.getStuPlanId())
                //传过来的学生id集合查询
                .in(etc.getStuIds()!=null && etc.getStuIds().length>0,EaClassStuInfo::getStuId,etc.getStuIds())
                //传过来的eduCourseId照这个去查
                .in(etc.getEduCourseIds()!=null && etc.getEduCourseIds().length>0,EaClassStuInfo::getEduCourseId,etc.getEduCourseIds());
        return wrapper;
    }

    @Override
    public void updateStuInfo(EaClassStuInfo eaClassStuInfo) {
        // The pass branch runs only when hasPass is set and equals HAS_PASS_TRUE; every other
        // value goes straight to the score calculation.
        if(StringUtils.checkValNotNull(eaClassStuInfo.getHasPass())){
            if("HAS_PASS_TRUE".equals(eaClassStuInfo.getHasPass())){
                //获取userid
                SchoolStatus schoolStatus = schoolStatusService.getSchoolStatus(eaClassStuInfo.getStuId());
                String userID = schoolStatus.getUserID();
                //获取courseId
                Course course = courseService.getCourse(eaClassStuInfo.getEduCourseId());
                String courseID = course.getCourseID();
                List<UserCourse> userCourses = courseFeignClient.listUserCourse(courseID, userID, -1).getData();
                userCourses.forEach((UserCourse userCourse)->{
                    // Only entries not already at pass state 1 are changed, so calling again keeps
                    // the first pass date instead of moving it to now.
                    if(userCourse.getPassState()==null || userCourse.getPassState().intValue()!=1){
                        userCourse.setPassState(1);
                        userCourse.setPassDate(new Date());
                        courseFeignClient.updateUserCourse(userCourse);
                    }
                });
            }
        }
            // The score is recomputed on every call, whatever hasPass holds, from the plan course
            // matched by edu course id and plan id.
            StuPlanCourseQuery query = new StuPlanCourseQuery<>();
            query.setSearchEduCourseID(eaClassStuInfo.getEduCourseId());
            query.setSearchStuPlanID(eaClassStuInfo.getStuPlanId());
            List<StuPlanCourse> stuPlanCoursePercents = stuPlanCourseService.listStuPlanCourse(query);
            // Only the first matching plan course is used; an empty result throws
            // IndexOutOfBoundsException before anything is saved.
            StuPlanCourse stuPlanCourse = stuPlanCoursePercents.get(0);

            BigDecimal peaceTimeScore = eaClassStuInfo.getPeaceTimeScore();
            if(peaceTimeScore == null){
                peaceTimeScore = new BigDecimal(0);
            }
            BigDecimal examScore = eaClassStuInfo.getExamScore();
            if(examScore == null){
                examScore = new BigDecimal(0);
            }
            // Missing percentages abort the update with no save, but any remote pass-state changes
            // above have already been sent.
            if(stuPlanCourse.getDailyScorePercent() == null || stuPlanCourse.getFinalScorePercent() == null ){
                throw new RuntimeException("请维护课程成绩比例");
            }
            //平时成绩 * 平时成绩比例
            BigDecimal peaceTimeScoreMu = peaceTimeScore.multiply(BigDecimal.valueOf(stuPlanCourse.getDailyScorePercent().doubleValue()));
            //考试成绩 * 考试成绩比例
            BigDecimal examScoreMu = examScore.multiply(BigDecimal.valueOf(stuPlanCourse.getFinalScorePercent().doubleValue()));
            //总和
            BigDecimal allScore = peaceTimeScoreMu.add(examScoreMu);
            //除以100
            BigDecimal divide = allScore.divide(new BigDecimal(100));
            //设置到成绩上
            eaClassStuInfo.setCourseScore(divide);
            // Example: peace-time score 80 at 40 and exam score 90 at 60 give 3200 + 5400 = 8600,
            // divided by 100 is 86. Division by 100 always ends in a finite decimal, so divide
            // needs no rounding mode here. Null scores count as 0.
            this.updateById(eaClassStuInfo,eaClassStuInfo.getClassStuInfoId());
        }

    @Override
    public int importStuInfo(InputStream is) throws IOException {
        // Each parsed row always updates its class-student record by id. Its exam record is
        // updated only when that record carries a non-empty stuScoreId. The return value is the
        // number of rows read, not the number of rows changed.
        List<StuInfoExcelTemplate> list = ImportXlsx.readXlsx(is);
        list.forEach((item)->{
            this.updateById(item.getClassStuInfo(),item.getClassStuInfo().getClassStuInfoId());
            if(item.getStuExam()!=null && item.getStuExam().getStuScoreId()!=null && !"".equals(item.getStuExam().getStuScoreId()))
                gtEaStuExamService.updateById(item.getStuExam(),item.getStuExam().getStuScoreId());
        });
        return list.size();
    }
}
