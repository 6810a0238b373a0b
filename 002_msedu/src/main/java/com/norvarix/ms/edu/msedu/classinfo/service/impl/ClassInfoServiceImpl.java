/*
 * Manages class records and the students and head masters linked to them. Creating or updating a
 * class also saves its department, when one is given, and rebuilds its head-master rows through
 * addHeadMaster, which looks up each user's name and scope code through the remote user client.
 * Listing adds to each class the number of published study plans that point at it. Adding or
 * removing students updates their status records and stores the new head count on the class.
 * Adding students also enrols each of them in every course of the class's study plan through the
 * remote course client.
 */
package com.norvarix.ms.edu.msedu.classinfo.service.impl;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.norvarix.ms.edu.msedu.classinfo.dao.ClassInfoDao;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoQuery;
import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfoService;
import com.norvarix.ms.edu.msedu.classinfo.service.HeadMaster;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoService;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.department.service.DepartmentService;
import com.norvarix.ms.edu.msedu.feignclient.AdminModel;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.FeignListData;
import com.norvarix.ms.edu.msedu.feignclient.OuserFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.UserCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourse;
import com.norvarix.ms.edu.msedu.newedu.eacourse.service.EaCourseService;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatus;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatusService;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlan;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanModel;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermQuery;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ClassInfoServiceImpl implements ClassInfoService {

    @Autowired
    private DepartmentService departmentService;
    @Autowired
    private ClassInfoDao classInfoDao;
    @Autowired
    private SchStatusService schStatusService;
    @Autowired
    private StuPlanService stuPlanService;
    @Autowired
    private ClassStuInfoService classStuInfoService;
    @Autowired
    private TermService termService;
    @Autowired
    private OuserFeignClient ouserFeignClient;
    @Autowired
    private EaCourseService eaCourseService;
    @Autowired
    private CourseFeignClient courseFeign;

    @Override
    @Transactional
    public void addClassInfo(ClassInfo classInfo) {
        classInfoDao.addClassInfo(classInfo);

        Department department = classInfo.getDepartment();
        if(department != null){
            departmentService.addDepartment(department);
        }

        String[] userIDs = classInfo.getUserIDs();
        addHeadMaster(classInfo.getClassInfoID(), userIDs);
    }

    /**
     * A null array writes nothing. Each user ID costs one remote lookup with a one-element array,
     * and the first returned AdminModel supplies the name and scope code. For example, {"a","b"}
     * gives two lookups and two inserts. Each lookup is expected to return at least one user,
     * because get(0) is called without a check.
     */
    public void addHeadMaster(String classInfoID, String[] userIDs){
        if(userIDs == null){
            return;
        }
        for(String userID:userIDs){
            FeignListData<AdminModel> adminModelFeignListData = ouserFeignClient.listUserByIDs(new String[]{userID});
            List<AdminModel> adminModelList = adminModelFeignListData.getData();
            AdminModel model = adminModelList.get(0);

            HeadMaster headMaster = new HeadMaster();
            headMaster.setUserId(userID);
            headMaster.setUserName(model.getName());
            headMaster.setScopeCode(model.getScopeCode());
            headMaster.setClassInfoId(classInfoID);
            classInfoDao.addHeadMaster(headMaster);
        }
    }

    @Override
    @Transactional
    public void updateClassInfo(ClassInfo classInfo) {
        classInfoDao.updateClassInfo(classInfo);

        Department department = classInfo.getDepartment();
        // Unlike addClassInfo, which only checks for a non-null department, the update also needs
        // a non-empty department ID. A department without an ID is silently skipped.
        if(department != null && null != department.getDepartmentId() && !"".equals(department.getDepartmentId())) {
            departmentService.updateDepartment(department);
        }

        // This replaces the whole head-master set: all rows for the class are cleared first, then
        // the given users are re-added. If userIDs is null, the class is left with no head
        // masters.
        String [] userIDs = classInfo.getUserIDs();
        //先清空头主自己信息
        classInfoDao.clearHeadMaster(classInfo.getClassInfoID());
        //添加头主自己信息
        addHeadMaster(classInfo.getClassInfoID(), userIDs);

    }

    @Override
    public void deleteClassInfo(String[] ids) {
        // Head-master rows are cleared one class at a time before the batch delete, which also
        // receives the current time.
        for(String id:ids){
            //先清空头主自己信息
            classInfoDao.clearHeadMaster(id);
        }
        classInfoDao.deleteClassInfo(ids, new Date());
    }

    @Override
    public ClassInfo getClassInfo(String id) {
        return classInfoDao.getClassInfo(id);
    }

    @Override
    public List<ClassInfo> listClassInfo(ClassInfoQuery query) {
        // termNum is counted in memory against every published study plan, not per class in the
        // query. For example, plans for classes A, A and B give A 2, B 1, and any other class 0.
        // Each listed class must have a non-null ID, since equals is called on it.
        List<ClassInfo> list = classInfoDao.listClassInfo(query);

        //查询学期人数
        StuPlanQuery stuplanquery = new StuPlanQuery();
        stuplanquery.setPageSize(-1);
        stuplanquery.setSearchState(StuPlan.STU_PLAN_PUBLISH.toString());
        List<StuPlan> stuPlans = stuPlanService.listStuPlan(stuplanquery);
        list.forEach(item -> item.setTermNum(
                stuPlans.stream().filter(stu -> item.getClassInfoID().equals(stu.getClassInfoID())).toArray().length
        ));
        return list;
    }

    @Override
    @Transactional
    public void addClaStu(String[] ids, String classInfoID) {
        //修改班级学生信息
        schStatusService.updateSchStaCls(ids, classInfoID);
        //修改班级人数
        MpLambdaQueryWrapper<SchStatus> wrapper = new MpLambdaQueryWrapper<>();
        // The count runs after updateSchStaCls, so it includes the students just moved in. It is
        // stored as a string in claSize.
        wrapper.eq(SchStatus::getClassInfoId,classInfoID);
        int number = schStatusService.count(wrapper);
        // Only the ID and size are set on this object before it goes to the DAO update.
        ClassInfo classInfo = new ClassInfo();
        classInfo.setClassInfoID(classInfoID);
        classInfo.setClaSize(number+"");
        classInfoDao.updateClassInfo(classInfo);

        //按班级培养计划分配课程
        StuPlanModel model = stuPlanService.getStuPlanByClassId(classInfoID);
        // With no plan or no plan courses, the method stops here. The class size is already saved,
        // but no class-student relations or course enrolments are created.
        if(model == null || model.getCourses()==null || model.getCourses().isEmpty()){
            return;
        }
        //保存班级学生关系
        classStuInfoService.addClassStuInfoList(model,ids);

        // User IDs and display names come from the students' status records, not from the input
        // ids directly.
        Collection<SchStatus> schStatusList = schStatusService.listByIds(Arrays.asList(ids));

        //关联用户ID
        List<String> userIDList = schStatusList.stream().map(SchStatus::getUserId).collect(Collectors.toList());
        //培养计划课程ID
        List<StuPlanCourse> courses = model.getCourses();
        // Plan courses hold edu-course IDs, which are mapped through EaCourse to the course IDs
        // that the remote course service uses.
        List<String> eduCourseIds = courses.stream().map(StuPlanCourse::getEduCourseID).collect(Collectors.toList());
        //关联的课程ID
        List<String> courseIDList = eaCourseService.listByIds(eduCourseIds).stream().map(EaCourse::getCourseId).collect(Collectors.toList());

        // Every student is paired with every course. For example, 3 students and 4 courses give 12
        // UserCourse rows, each with state 1 and progress 0. The user name is taken from the first
        // status record whose user ID matches.
        List<UserCourse> userCourseList = new ArrayList<>();
        for(String userID:userIDList){
            for(String courseID:courseIDList){
                UserCourse course = new UserCourse();
                course.setCourseID(courseID);
                course.setUserID(userID);
                course.setJoinDate(new Date());
                course.setUserName(schStatusList.stream().filter(item->item.getUserId().equals(userID)).findFirst().get().getUsername());
                course.setState(1);
                course.setLearningProgress(0d);
                userCourseList.add(course);
            }
        }
        //保存学生课程
        courseFeign.addCourseList(userCourseList);
    }

    @Override
    @Transactional
    public void delClaStu(String[] ids, String classInfoID) {
        schStatusService.delSchStaCls(ids, classInfoID);
        //删除选课记录
        TermQuery query = new TermQuery();
        // Only terms in STATE_OK are considered. The first one returned decides whose
        // class-student relations are deleted, and if there is none, the relations are left in
        // place.
        query.setSearchState(Term.STATE_OK);
        List<Term> list = termService.listTerm(query);
        if(list!=null && !list.isEmpty()){
            String termID = list.get(0).getTermID();
            classStuInfoService.delClassStuInfoList(termID, classInfoID, ids);
        }

        // The class size is recomputed exactly as in addClaStu, after the students have been
        // removed.
        MpLambdaQueryWrapper<SchStatus> wrapper = new MpLambdaQueryWrapper<>();
        wrapper.eq(SchStatus::getClassInfoId,classInfoID);
        int number = schStatusService.count(wrapper);
        ClassInfo classInfo = new ClassInfo();
        classInfo.setClassInfoID(classInfoID);
        classInfo.setClaSize(number+"");
        classInfoDao.updateClassInfo(classInfo);

    }

    @Override
    public List<HeadMaster> listMasterBuUserID(String userID) {

        return classInfoDao.listMasterBuUserID(userID);
    }
}
