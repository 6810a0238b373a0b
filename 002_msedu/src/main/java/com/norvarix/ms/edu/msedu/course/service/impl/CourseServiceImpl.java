/*
 * Stores and reads courses through CourseDao, and enriches course lists with data from a remote
 * service reached through CourseFeignClient. Create, update, delete and single lookup go straight
 * to the DAO. Listing first loads the local courses, gathers their course IDs, fetches the
 * matching remote records in one call, and copies each remote course name onto the local course
 * with the same ID.
 */
package com.norvarix.ms.edu.msedu.course.service.impl;

import com.norvarix.ms.edu.msedu.course.dao.CourseDao;
import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.course.service.CourseQuery;
import com.norvarix.ms.edu.msedu.course.service.CourseService;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseServiceImpl implements CourseService{

    @Autowired
    private CourseDao courseDao;
    @Autowired
    private CourseFeignClient courseFeign;

    @Override
    public void addCourse(Course course) {
        courseDao.addCourse(course);
    }

    @Override
    public void updateCourse(Course course) {
        courseDao.updateCourse(course);
    }

    @Override
    public void deleteCourse(String[] ids) {
        // The current time is passed to the DAO together with the IDs, so every ID in one call
        // gets the same timestamp.
        courseDao.deleteCourse(ids,new Date());

    }

    @Override
    public Course getCourse(String id) {
        return courseDao.getCourse(id);
    }

    @Override
    public List<Course> listCourse(CourseQuery query) {

        List<Course> courseList = courseDao.listCourse(query);
        List<String> courseIDs = courseList.stream().map(Course::getCourseID).collect(Collectors.toList());
        // One remote call covers the whole page of local courses instead of one call per course.
        List<com.norvarix.ms.edu.msedu.feignclient.Course> data = courseFeign.listCourse(courseIDs.toArray(new String[0]),-1,1).getData();
        // Collectors.toMap throws IllegalStateException if the remote data holds two records with
        // the same course ID.
        Map<String, com.norvarix.ms.edu.msedu.feignclient.Course> res = data.stream().collect(Collectors.toMap(com.norvarix.ms.edu.msedu.feignclient.Course::getCourseID, course -> course));
        for(Course c : courseList){
            com.norvarix.ms.edu.msedu.feignclient.Course cour = res.get(c.getCourseID());
            // A local course with no remote match keeps its netCourseName unchanged.
            if (cour != null) {
                c.setNetCourseName(cour.getCourseName());
            }
        }
        return courseList;
    }
}
