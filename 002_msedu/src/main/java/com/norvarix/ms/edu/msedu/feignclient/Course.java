/*
 * Carries one course record between this service and the course service:
 * CourseFeignClient.listCourse returns a page of these, filled in through the no-argument
 * constructor and the setters. Integer and Double fields hold coded values that callers compare
 * with the int constants declared at the top, such as state with STATE_PUBLISH and courseForms
 * with COURSE_FORMS_*. No setter checks its value, so any code or null passes through unchanged.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import java.util.Date;

/**
 * Every field is a boxed type, so a property missing from the JSON stays null instead of becoming
 * 0. Comparing state or isEnable against an int constant with == unboxes the value and throws
 * NullPointerException on such a record. Integer.valueOf(STATE_PUBLISH).equals(getState()) returns
 * false instead.
 */
public class Course {
	/** 发布 */
	public static final int STATE_PUBLISH = 1;
	/** 未发布 */
	public static final int STATE_NO_PUBLISH = 2;
	/** 是否启用-启用 */
	public static final int IS_ENABLE_TRUE = 1;
	/** 是否启用-不启用 */
	public static final int IS_ENABLE_FALSE = 0;

	public static final String CURRENT_USER_ID = "authService.USERID";
	public static final String CURRENT_SCOPECODE = "authService.SCOPECODE";

	/** 课程形式-视频与PPT混合 */
	public static final int COURSE_FORMS_THREE = 1;
	/** 课程形式-课件（以音频为主） */
	public static final int COURSE_FORMS_AUDIO = 2;
	/** 课程形式-课件（以动画为主） */
	public static final int COURSE_FORMS_FLASH = 3;
	/** 课程形式-课件（以PPT为主） */
	public static final int COURSE_FORMS_DOC = 4;
	/** 课程形式-混合 */
	public static final int COURSE_FORMS_MIX = 5;

	/** 供课单位 */
	public static final String DICT_SUPPLY_DEPT = "SUPPLY_DEPT";

	/* 课程ID */
	private String courseID;

	/* 课程名 */
	private String courseName;

	/* 课程封面 */
	private String coverImage;

	/* 关键字 */
	private String keyWords;

	/* 课程简介 */
	private String courseIntroduction;

	/* 适用范围 */
	private Integer applyRange;

	/* 课程说明 */
	private String courseDetail;

	/* 上线日期 */
	private Date onlineDate;

	/* 下线日期 */
	private Date offlineDate;

	/* 过期日期 */
	private Date expireDate;

	/* 课程类别 */
	private Integer courseType;

	/* 课程形式 */
	private Integer courseForms;

	/* 课程学时 */
	private Double courseLearningHour;

	/* 课程时长，单位s */
	private Long courseDuration;

	/* 是否包含考试 */
	private Integer isContainExam;

	/* 供课单位 */
	private String courseProvider;

	/* 状态 */
	private Integer state;

	/* 是否启用 */
	private Integer isEnable;

	/* 创建人 */
	private String createUser;

	/* 创建日期 */
	private Date createDate;

	/* 范围代码 */
	private String scopeCode;

	/* 考评所需要的最低学习进度 */
	private Double evalLearnProgress;
	/* 学年 */
	private String courseYear;
	/* 是否微课 */
	private Integer isTinyCourse;
	/*是否同步到App*/
    private Integer isSyncApp;

    /**
     * Declared apart from the other fields, but read and written through its getter and setter
     * like them.
     */
    private String courseLabel; // 课程标签
    public String getCourseLabel() {
        return courseLabel;
    }

    public void setCourseLabel(String courseLabel) {
        this.courseLabel = courseLabel;
    }
    public Integer getIsTinyCourse() {
        return isTinyCourse;
    }

    public void setIsTinyCourse(Integer isTinyCourse) {
        this.isTinyCourse = isTinyCourse;
    }

    public Integer getIsSyncApp() {
		return isSyncApp;
	}

	public void setIsSyncApp(Integer isSyncApp) {
		this.isSyncApp = isSyncApp;
	}

	public String getCourseYear() {
        return courseYear;
    }

    public void setCourseYear(String courseYear) {
        this.courseYear = courseYear;
    }

    public String getCourseID() {
		return courseID;
	}

	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public String getCourseIntroduction() {
		return courseIntroduction;
	}

	public void setCourseIntroduction(String courseIntroduction) {
		this.courseIntroduction = courseIntroduction;
	}

	public Integer getApplyRange() {
		return applyRange;
	}

	public void setApplyRange(Integer applyRange) {
		this.applyRange = applyRange;
	}

	public String getCourseDetail() {
		return courseDetail;
	}

	public void setCourseDetail(String courseDetail) {
		this.courseDetail = courseDetail;
	}

	/**
	 * Date is mutable and the getter returns the stored instance, so changing the returned Date
	 * also changes this course's onlineDate. The same holds for offlineDate, expireDate and
	 * createDate.
	 */
	public Date getOnlineDate() {
		return onlineDate;
	}

	public void setOnlineDate(Date onlineDate) {
		this.onlineDate = onlineDate;
	}

	public Date getOfflineDate() {
		return offlineDate;
	}

	public void setOfflineDate(Date offlineDate) {
		this.offlineDate = offlineDate;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public Integer getCourseType() {
		return courseType;
	}

	public void setCourseType(Integer courseType) {
		this.courseType = courseType;
	}

	/**
	 * Compare with the COURSE_FORMS_* constants, which run from 1 to 5. A value outside that
	 * range, or null, is stored exactly as given.
	 */
	public Integer getCourseForms() {
		return courseForms;
	}

	public void setCourseForms(Integer courseForms) {
		this.courseForms = courseForms;
	}

	public Double getCourseLearningHour() {
		return courseLearningHour;
	}

	public void setCourseLearningHour(Double courseLearningHour) {
		this.courseLearningHour = courseLearningHour;
	}

	/**
	 * Duration is kept in seconds, separately from courseLearningHour. For example, a duration of
	 * 5400 is 90 minutes, yet nothing here sets courseLearningHour from it, so the two values can
	 * differ.
	 */
	public Long getCourseDuration() {
		return courseDuration;
	}

	public void setCourseDuration(Long courseDuration) {
		this.courseDuration = courseDuration;
	}

	public Integer getIsContainExam() {
		return isContainExam;
	}

	public void setIsContainExam(Integer isContainExam) {
		this.isContainExam = isContainExam;
	}

	public String getCourseProvider() {
		return courseProvider;
	}

	public void setCourseProvider(String courseProvider) {
		this.courseProvider = courseProvider;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * Uses IS_ENABLE_TRUE (1) and IS_ENABLE_FALSE (0) as Integer codes, while Organization keeps
	 * its enable flag as a Boolean.
	 */
	public Integer getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * This is the scope stored on the record itself. The CURRENT_SCOPECODE header carries the
	 * caller's scope separately.
	 */
	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public Double getEvalLearnProgress() {
		return evalLearnProgress;
	}

	public void setEvalLearnProgress(Double evalLearnProgress) {
		this.evalLearnProgress = evalLearnProgress;
	}

}
