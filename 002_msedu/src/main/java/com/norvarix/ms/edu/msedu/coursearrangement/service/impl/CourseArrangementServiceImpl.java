/*
 * Implements the course arrangement service by delegating storage to CourseArrangementDao and
 * enriching reads with course data fetched through CourseFeignClient. Writes and deletes pass
 * straight to the DAO. Reads merge the remote course into each arrangement, and the uniqueness
 * check turns the DAO's match list into a boolean.
 */
package com.norvarix.ms.edu.msedu.coursearrangement.service.impl;

import com.norvarix.ms.edu.msedu.coursearrangement.dao.CourseArrangementDao;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangement;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangementQuery;
import com.norvarix.ms.edu.msedu.coursearrangement.service.CourseArrangementService;
import com.norvarix.ms.edu.msedu.feignclient.CourseFeignClient;
import com.norvarix.ms.edu.msedu.feignclient.NetCourse;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseArrangementServiceImpl implements CourseArrangementService{

    @Autowired
    private CourseArrangementDao courseArrangementDao;  
    @Autowired
    private CourseFeignClient courseFeign;

    @Override
    public void addCourseArrangement(CourseArrangement courseArrangement) {
        courseArrangementDao.addCourseArrangement(courseArrangement);
    }

    @Override
    public void updateCourseArrangement(CourseArrangement courseArrangement) {
        courseArrangementDao.updateCourseArrangement(courseArrangement);
    }

    @Override
    public void deleteCourseArrangement(String[] ids, Date now, int state) {
        courseArrangementDao.deleteCourseArrangement(ids, now, state);
    }

    @Override
    public CourseArrangement getCourseArrangement(String id, int state) {
        CourseArrangement courseArrangement=courseArrangementDao.getCourseArrangement(id, state);
        if(courseArrangement==null){
            return null;
        }
        // Reached only for a found row; the course is looked up by the arrangement's own courseID
        // and attached as returned.
        NetCourse course=courseFeign.getCourseInfo(courseArrangement.getCourseID()).getData();
        courseArrangement.setCourse(course);
        return courseArrangement;
    }

    @Override
    public List<CourseArrangement> listCourseArrangement(CourseArrangementQuery query) {
   
    	// The remote course list is fetched first, filtered by the same course name used in the
    	// query, and serves as the lookup table for the loop below.
    	List<NetCourse> courseList=courseFeign.listCourseInfo(query.getSearchCourseName()).getData();
    	
        List<CourseArrangement> courseArrangementList=courseArrangementDao.listCourseArrangement(query);
        
        // Nested linear search: each arrangement scans the course list until the first matching
        // courseID. With 20 arrangements and 50 courses, up to 1000 comparisons run. Arrangements
        // with a null courseID or no match are left unchanged.
        for(CourseArrangement cmt:courseArrangementList){
                for(NetCourse course:courseList)
                if(cmt.getCourseID()!=null&&course.getCourseID()!=null&&cmt.getCourseID().equals(course.getCourseID())){
                cmt.setCourse(course);
                cmt.setCourseName(course.getCourseName());
                break;
            }
        }
        return courseArrangementList;
        
        
    }

    @Override    
    public boolean getOrOnly(CourseArrangement courseArrangement){
        // True means the DAO returned no matching arrangement; one or more matches yields false.
        return courseArrangementDao.getOrOnly(courseArrangement).size() == 0;
    } 
    
}
