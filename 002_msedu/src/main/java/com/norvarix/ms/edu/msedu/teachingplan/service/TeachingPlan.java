/*
 * Carries one teaching-plan entry: its department and major, the course, course type and exam
 * mode, theory and practice hours, school year, term and credit, plus display names for listings.
 * Objects pass between the mapper, the service and the portal controller. The controller groups
 * them by course type, numbers them through noid and appends hour subtotals. Every numeric field
 * is boxed, so any of them may be null.
 */
package com.norvarix.ms.edu.msedu.teachingplan.service;

public class TeachingPlan {
	
	/**
	 * The portal controller puts examMode equal to EXAM_MODE_CHECK in one total and every other
	 * value, null included, in the other.
	 */
	public static final String EXAM_MODE_EXAM="BIS_CHECK_1";  //考试
	public static final String EXAM_MODE_CHECK="BIS_CHECK_2"; //考查

	private String teachingPlanID;
	//部门ID
	private String departmentID;
	//专业ID
	private String majorID;
	//课程ID
	private String eduCourseID;
	//课程顺序
	private Integer courseOrderNum;
	// 课程类别ID
	private String courseType;
	// 考核方式
	private String examMode;
	// 理论课时
	private Double teachHour;
	// 实践课时
	private Double practiceHour;
	// 学年
	private Integer schoolYear;
	// 学期
	private Integer schoolTerm;
	// 学分
	private Double termCredit;

	// 课程名称
	private String courseName;
	// 专业名称
	private String majorTitle;
	// 专业级别
	private String majorLevel;
	// 部门Name
	private String departmentName;
	
	/**
	 * 页面排序使用
	 */
	private Integer noid;

	public TeachingPlan() {
		super();
	}
	//合计小计
	public TeachingPlan(Double teachHour, Double practiceHour, String courseName) {
		this.teachHour = teachHour;
		this.practiceHour = practiceHour;
		this.courseName = courseName;
	}
	//只保存课程名称和课程类别
	public TeachingPlan(String courseName, String courseType, String checkType,Double sumHour, Double teacherHour,
						Double practicalHour, String termID, String termName, Double termHour) {
		this.courseName = courseName;
		this.courseType = courseType;

	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getExamMode() {
		return examMode;
	}

	public void setExamMode(String examMode) {
		this.examMode = examMode;
	}

	public Double getTeachHour() {
		return teachHour;
	}

	public void setTeachHour(Double teachHour) {
		this.teachHour = teachHour;
	}

	public Double getPracticeHour() {
		return practiceHour;
	}

	public void setPracticeHour(Double practiceHour) {
		this.practiceHour = practiceHour;
	}

	public Integer getSchoolYear() {
		return schoolYear;
	}

	public void setSchoolYear(Integer schoolYear) {
		this.schoolYear = schoolYear;
	}

	public Integer getSchoolTerm() {
		return schoolTerm;
	}

	public void setSchoolTerm(Integer schoolTerm) {
		this.schoolTerm = schoolTerm;
	}

	public String getMajorLevel() {
		return majorLevel;
	}

	public void setMajorLevel(String majorLevel) {
		this.majorLevel = majorLevel;
	}

	public void setTeachingPlanID(String teachingPlanID) {
		this.teachingPlanID = teachingPlanID;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getMajorTitle() {
		return majorTitle;
	}

	public void setMajorTitle(String majorTitle) {
		this.majorTitle = majorTitle;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getTeachingPlanID() {
		return teachingPlanID;
	}

	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}

	public String getDepartmentID() {
		return departmentID;
	}

	public void setMajorID(String majorID) {
		this.majorID = majorID;
	}

	public String getMajorID() {
		return majorID;
	}

	public void setEduCourseID(String eduCourseID) {
		this.eduCourseID = eduCourseID;
	}

	public String getEduCourseID() {
		return eduCourseID;
	}

	public void setCourseOrderNum(Integer courseOrderNum) {
		this.courseOrderNum = courseOrderNum;
	}

	public Integer getCourseOrderNum() {
		return courseOrderNum;
	}

	public Double getTermCredit() {
		return termCredit;
	}

	public void setTermCredit(Double termCredit) {
		this.termCredit = termCredit;
	}

	public Integer getNoid() {
		return noid;
	}

	public void setNoid(Integer noid) {
		this.noid = noid;
	}
}
