/*
 * Maintains plan-course rows and keeps students' enrolments in step with them. Adding a course to
 * a published plan enrols every student in the plan's class twice over: as local class-student
 * rows through addClassStuInfoList, and as online course records sent through the Feign client.
 * Only after that is the plan-course row stored. Deleting plan courses first reads each row for
 * its plan and course, then removes the teacher links and the rows. Finally it removes exam data
 * and class-student rows for the students matched on the same plan-and-course pairs. The remaining
 * methods pass straight through to the mapper, and both add and delete run in a transaction.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.service.impl;

import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.UserCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseService;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExamService;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatus;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusCondition;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanModel;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplancourse.dao.StuPlanCourseDao;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseQuery;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StuPlanCourseServiceImpl implements StuPlanCourseService {

    @Autowired
    private StuPlanCourseDao stuPlanCourseDao;

    @Autowired
    private ClassStuInfoService classStuInfoService;

    @Autowired
    private GtEaStuExamService gtEaStuExamService;

    @Autowired
    private StuPlanService stuPlanService;

    @Autowired
    private SchStatusService schoolStatusService;

    /**
     * Client for the remote course service; in this class only addStuPlanCourse uses it.
     */
    @Autowired
    private CourseFeignClient courseFeign;

    @Autowired
    private EaCourseService eaCourseService;

    @Override
    @Transactional
    public void addStuPlanCourse(StuPlanCourse stuPlanCourse) {
        StuPlan stuPlan = stuPlanService.getStuPlan(stuPlanCourse.getStuPlanID());//查询教学计划信息
        // Enrolment runs only for an existing plan in published state; for a missing or
        // unpublished plan the row is simply inserted at the end.
        if (stuPlan != null && stuPlan.getState() == StuPlan.STU_PLAN_PUBLISH) {
            SchStatusCondition condition = new SchStatusCondition();
            condition.setSearchClassInfoId(stuPlan.getClassInfoID());

            final List<SchStatus> list = this.schoolStatusService.list(condition); //查询班级下学生
            // Both lists are mapped from the same status list in the same order, so position i in
            // each refers to the same student.
            List<String> stuIds = list.stream().map(SchStatus::getStuId).collect(Collectors.toList());
            List<String> userIDList = list.stream().map(SchStatus::getUserId).collect(Collectors.toList());
            // An empty class skips local enrolment; the online loop below then has no users, and
            // addCourseList receives an empty list.
            if (stuIds != null && !stuIds.isEmpty()) {
                StuPlanModel model = new StuPlanModel();  //需要的条件信息model
                List<StuPlanCourse> courses = new ArrayList<>();
                courses.add(stuPlanCourse);
                model.setClassInfoID(stuPlan.getClassInfoID()); //班级信息 学期
                model.setTermID(stuPlan.getTermID());
                model.setStuPlanID(stuPlan.getStuPlanID()); //教学计划ID
                model.setCourses(courses);
                String[] ids = new String[stuIds.size()];
                stuIds.toArray(ids);
                // The model carries only this one course, so each student of the class gains just
                // this course.
                this.classStuInfoService.addClassStuInfoList(model, ids); //添加学生选课信息
            }

            //查询在线课程信息
            EaCourse eaCourse = this.eaCourseService.getById(stuPlanCourse.getEduCourseID());
            List<UserCourse> userCourseList = new ArrayList<>();
            for (String userID : userIDList) {
                UserCourse userCourse = new UserCourse();
                // The online course ID is taken from the EaCourse found by the plan course's edu
                // course ID, not from that ID itself.
                userCourse.setCourseID(eaCourse.getCourseId());
                userCourse.setUserID(userID);
                userCourse.setJoinDate(new Date());
                // The name is found by scanning the status list for the first entry with this user
                // ID. A match exists because userID came from the same list, but N students cost N
                // scans of N entries.
                userCourse.setUserName(list.stream()
                        .filter(item -> item.getUserId().equals(userID)).findFirst().get().getUsername());
                userCourse.setState(1);
                userCourse.setLearningProgress(0d);
                userCourseList.add(userCourse);
            }
            // Sent before the local insert below; a runtime failure after this point rolls back
            // the database writes but cannot undo this remote call.
            this.courseFeign.addCourseList(userCourseList); //添加在线课程
        }
        // Runs for every plan state, after any enrolment above.
        stuPlanCourseDao.addStuPlanCourse(stuPlanCourse);
    }

    @Override
    public void updateStuPlanCourse(StuPlanCourse stuPlanCourse) {
        stuPlanCourseDao.updateStuPlanCourse(stuPlanCourse);
    }

    @Override
    @Transactional
    public void deleteStuPlanCourse(String[] ids) {
        //获取课程信息 ID
        String[] eduCourseIds = new String[ids.length];
        Set<String> planCourses = new HashSet<>(); // plan + course: only these rows of students are removed
        for (int i = 0; i < eduCourseIds.length; i++) {
            // The rows must be read before the deletes below, because their plan and course IDs
            // drive the later cleanup.
            StuPlanCourse stuPlanCourse = this.getStuPlanCourse(ids[i]);
            eduCourseIds[i] = stuPlanCourse.getEduCourseID();
            // Example: plan P1 with course C7 gives the key "P1/C7", so the same course under plan
            // P2 is left alone.
            planCourses.add(stuPlanCourse.getStuPlanID() + "/" + stuPlanCourse.getEduCourseID());
        }

        // Teacher links are removed by the same plan-course IDs before the plan-course rows
        // themselves.
        stuPlanCourseDao.deleteStuPlanCourseTeacher(ids);
        stuPlanCourseDao.deleteStuPlanCourse(ids);

        //查询确认相关信息
        ClassStuInfoQuery query = new ClassStuInfoQuery();
        // This matches by course ID alone, so rows from other plans using the same course also
        // come back; the filter on planCourses narrows them to the deleted pairs.
        query.setSearchEduCourseIDs(eduCourseIds);
        List<String> list = this.classStuInfoService.listClassStuInfo(query)
                .stream().filter(item -> planCourses.contains(item.getStuplanId() + "/" + item.getEduCourseID()))
                .map(ClassStuInfo::getClassStuInfoID)
                .collect(Collectors.toList()); //确认相关学生信息

        // With no matching student rows, there is no exam data or class-student row to remove.
        if (list.isEmpty()) {
            return;
        }
        list.forEach(item -> {
            // Exam data is deleted one call per class-student row, before the rows it belongs to
            // are removed.
            this.gtEaStuExamService.delByStuInfoId(item); //删除相关班级下学生 考试信息
        });

        String[] clsStuIDs = new String[list.size()];
        list.toArray(clsStuIDs);
        classStuInfoService.deleteStateClassStuInfo(clsStuIDs); //删除班级下学生信息
    }


    @Override
    public StuPlanCourse getStuPlanCourse(String id) {
        return stuPlanCourseDao.getStuPlanCourse(id);
    }

    /**
     * The query goes to the mapper unchanged; a page size of -1, as the portal controller sends,
     * asks for every row.
     */
    @Override
    public List<StuPlanCourse> listStuPlanCourse(StuPlanCourseQuery query) {
        return stuPlanCourseDao.listStuPlanCourse(query);
    }

    @Override
    public List<Map<String, String>> listCourseTeacher(StuPlanCourseQuery query) {
        return stuPlanCourseDao.listCourseTeacher(query);
    }

    @Override
    public void addCourseTeacher(Map<String, String> bean) {
        stuPlanCourseDao.addStuPlanCourseTeacher(bean);
    }

    /**
     * deleteStuPlanCourse removes teacher links through the DAO directly, so changes here do not
     * affect that path.
     */
    @Override
    public void deleteStuPlanCourseTeacher(String[] ids) {
        stuPlanCourseDao.deleteStuPlanCourseTeacher(ids);
    }

}
