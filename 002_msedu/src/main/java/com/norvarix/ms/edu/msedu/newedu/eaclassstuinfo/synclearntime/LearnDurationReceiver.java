/*
 * Listens on the queueEduLearnDoration RabbitMQ queue and adds reported study time to
 * class-student course records. receive hands the message to the base MessageReceiver, and
 * onReceive handles the string body. That body is parsed into a LearnDurationMessage. The user id
 * is mapped to student ids through school status records, and the course id to edu course ids.
 * Every class-student record matching both lists then gets thisLearnTime added and is saved.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.synclearntime;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.goldgov.kcloud.core.message.KMessage;
import com.goldgov.kcloud.core.message.MessageReceiver;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseQuery;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoCondition;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfoService;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusQuery;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatusService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LearnDurationReceiver extends MessageReceiver {

    @Autowired
    private EaClassStuInfoService eaClassStuInfoService;
    @Autowired
    private SchoolStatusService schoolStatusService;
    @Autowired
    private CourseService courseService;

    Log logger = LogFactory.getLog(this.getClass());

    @RabbitListener(queues = "queueEduLearnDoration")
    @RabbitHandler
    @Override
    public void receive(KMessage message) {
        super.receive(message);
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

    @Override
    protected void onReceive(String message) {
        // A new mapper is built per message. Unknown JSON fields are ignored, so a sender adding
        // fields does not make parsing fail.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);
        LearnDurationMessage readValue = null;
        try {
            readValue = objectMapper.readValue(message,LearnDurationMessage.class);
        } catch (IOException e) {
            // On a parse failure the message is only logged at info level and dropped, with no
            // retry from here.
            logger.info("课程时长信息转换失败");
            return;
        }

        String userID = readValue.getUserID();

        //根据传的userId查询学籍ID
        SchoolStatusQuery schoolStatusQuery = new SchoolStatusQuery();
        schoolStatusQuery.setSearchUserID(userID);
        List<SchoolStatus> schoolStatuses = schoolStatusService.listSchoolStatus(schoolStatusQuery);
        // One user can have several school status records, so all their student ids are collected
        // and every matching record gets the time.
        List<String> stuIdList = schoolStatuses.stream().map(SchoolStatus::getStuID).collect(Collectors.toList());


        String courseID = readValue.getCourseID();
        //根据courseId, 获取eduCourseId
        CourseQuery query = new CourseQuery();
        query.setSearchCourseID(courseID);
        List<Course> courseList = courseService.listCourse(query);
        List<String> eduCourselist = courseList.stream().map(Course::getEduCourseID).collect(Collectors.toList());

        // 空集合时查询条件会被忽略, 不能据此更新
        if(stuIdList.isEmpty() || eduCourselist.isEmpty()){
            return;
        }

        //根据学籍ID和对应的课程获取学生班级课程信息
        EaClassStuInfoCondition stuInfoCondition = new EaClassStuInfoCondition();
        stuInfoCondition.setStuIds(stuIdList.toArray(new String[0]));
        stuInfoCondition.setEduCourseIds(eduCourselist.toArray(new String[0]));
        // The filter is stuId in the student list and eduCourseId in the course list. Each student
        // and course pairing that has a record is returned.
        List<EaClassStuInfo> classStuInfos = eaClassStuInfoService.list(stuInfoCondition);


        //更新对应的班级课程信息
        if(!classStuInfos.isEmpty() && readValue.getThisLearnTime()!=null){
            long duration = readValue.getThisLearnTime();
            classStuInfos.forEach(eaClassStuInfo -> {
                // Example: a stored total of 3600 plus a duration of 600 saves 4200. A record
                // whose total is null throws NullPointerException on unboxing, which ends the
                // loop. Records handled before it stay saved, because each is updated on its own.
                Long learnTimeLeangth = eaClassStuInfo.getLearnTimeLeangth();
                learnTimeLeangth=learnTimeLeangth + duration;
                eaClassStuInfo.setLearnTimeLeangth(learnTimeLeangth);
                eaClassStuInfoService.updateById(eaClassStuInfo,eaClassStuInfo.getClassStuInfoId());
                });
        }
    }
}
