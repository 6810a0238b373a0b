/*
 * Carries one course arrangement: which course is taught to which class in which year and term,
 * its check type and its time window, plus audit and state fields. The controller binds it from
 * request parameters and fills the audit and state fields. The DAO stores and reads it, and the
 * service attaches remote course data to it on reads.
 */
package com.norvarix.ms.edu.msedu.coursearrangement.service;

import com.norvarix.ms.edu.msedu.feignclient.NetCourse;

import java.util.Date;

/**
 * 课程安排
 *
 */

public class CourseArrangement {

	/**
	 * Identifier used by update and by single-record lookup; the add request does not document it
	 * as a parameter.
	 */
	private String courseArrangementID; // Key
    private String courseID; // 课程ID
    /**
     * Taken from the request, but the service's list method overwrites it with the remote course's
     * name whenever a course with the same courseID is found.
     */
    private String courseName;//课程名称
    private String year; // 学年
	private String termType; // 学期
	private String courseCheckType; // 考核方式
	/**
	 * beginTime and endTime must both be set on add and update, because the controller compares
	 * their millisecond values; equal times are accepted.
	 */
	private java.util.Date beginTime; // 开始时间
	private java.util.Date endTime; // 结束时间
    /**
     * createUser and createDate are filled only by the controller's add handler, from the user id
     * header and the current time.
     */
    private String createUser; // 创建人
    private java.util.Date createDate; // 创建时间
    private java.util.Date invalidDate; // 失效时间
    /**
     * Activity flag compared against CoreUtils constants; add sets it to ACTIVE_YES before the
     * uniqueness check, so that check sees the active state.
     */
    private Integer state; // 状态
    private String classInfoId;//班级id
  	private ClassInfo classinfo ;
  	/**
  	 * Not among the documented request parameters; the service's getCourseArrangement fills it
  	 * from CourseFeignClient, and listCourseArrangement fills it only when a matching courseID is
  	 * found.
  	 */
  	private NetCourse course;

	public NetCourse getCourse() {
		return course;
	}

	public void setCourse(NetCourse course) {
		this.course = course;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public ClassInfo getClassinfo() {
		return classinfo;
	}

	public void setClassinfo(ClassInfo classinfo) {
		this.classinfo = classinfo;
	}

	public void setCourseArrangementID(String courseArrangementID) {
        this.courseArrangementID = courseArrangementID;
    }

    public String getCourseArrangementID() {
        return this.courseArrangementID;
    }
	
	
	
	public String getCourseID() {
		return courseID;
	}

	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}
	

	public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return this.year;
    }

	public String getTermType() {
		return termType;
	}

	public void setTermType(String termType) {
		this.termType = termType;
	}
	

	public void setCourseCheckType(String courseCheckType) {
        this.courseCheckType = courseCheckType;
    }

    public String getCourseCheckType() {
        return this.courseCheckType;
    }
	
	
	public void setBeginTime(java.util.Date beginTime) {
        this.beginTime = beginTime;
    }

    public java.util.Date getBeginTime() {
        return this.beginTime;
    }
    

	public void setEndTime(java.util.Date endTime) {
        this.endTime = endTime;
    }

    public java.util.Date getEndTime() {
        return this.endTime;
    }
    

	public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }
    

	public void setCreateDate(java.util.Date createDate) {
        this.createDate = createDate;
    }

    public java.util.Date getCreateDate() {
        return this.createDate;
    }
    

	public void setInvalidDate(java.util.Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    public java.util.Date getInvalidDate() {
        return this.invalidDate;
    }
    

	public void setState(Integer state) {
        this.state = state;
    }

    public Integer getState() {
        return this.state;
    }

	public String getClassInfoId() {
		return classInfoId;
	}

	public void setClassInfoId(String classInfoId) {
		this.classInfoId = classInfoId;
	}
    
	
    
}
