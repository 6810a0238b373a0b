package com.norvarix.ms.edu.msedu.feignclient;

import java.util.Date;

import lombok.Data;

/**
 * A user's enrolment in an online course of ms-course.
 */
@Data
public class UserCourse {
	private String userCourseID;
	private String courseID;
	private String userID;
	private String userName;
	private Date joinDate;
	private Integer state;
	private Double learningProgress;
	private Integer passState;
	private Date passDate;
}
