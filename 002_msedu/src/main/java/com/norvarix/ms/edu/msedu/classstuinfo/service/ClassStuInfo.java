/*
 * Carries one student's place in a class for a term and course, with scores and a pass state. The
 * fields after the dashed divider comment hold descriptive data such as names, grade, major,
 * department and linked Course, StuPlanCourse and GtEaStuExam objects. A new instance starts with
 * a study length of 0 and a pass state of HAS_PASS_FALSE. The eight-argument constructor
 * overwrites both with whatever it receives, including null. The DAO's add, update and getOrOnly
 * methods all take this type, as a record or as a filter.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import com.norvarix.ms.edu.msedu.course.service.Course;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;
import com.norvarix.ms.edu.msedu.stuplancourse.service.StuPlanCourse;

public class ClassStuInfo {

    /*
    * 班级学生表
    */

    public static final String HAS_PASS_TRUE = "HAS_PASS_TRUE";

    /**
     * The three HAS_PASS constants are the pass states this class defines for hasPass. Each value
     * is spelled exactly as its constant name.
     */
    public static final String HAS_PASS_FALSE = "HAS_PASS_FALSE";

    public static final String HAS_PASS_UNKNOWN = "HAS_PASS_UNKNOWN";

    /**
     * This is the key that the DAO's getClassStuInfo looks records up by, and StuExam points back
     * to a record through its own classStuInfoID.
     */
    private String classStuInfoID;

    /**
     * stuId, termID, classInfoID and eduCourseID together place a student in a class for a term
     * and course. The service's delClassStuInfoList likewise takes a term and class ID alongside
     * the IDs it removes.
     */
    private String stuId;

    private String termID;

    private String classInfoID;

    //课程
    private String eduCourseID;

    /**
     * Defaults to 0, so a record built with the no-argument constructor reports zero rather than
     * null. The eight-argument constructor replaces this value, even with null.
     */
    private Integer learnTimeLeangth = 0;
    //机考成绩
    private Double learnTimeScore;

    /**
     * examScore, peaceTimeScore and courseScore match the score columns of ClassStuExcelTemplate,
     * where column 3 is the peace-time score, 4 the exam score and 5 the course score.
     */
    private Double examScore;

    private Double courseScore;

    /**
     * Starts as HAS_PASS_FALSE, so a record counts as not passed until a caller sets another
     * state.
     */
    private String hasPass = ClassStuInfo.HAS_PASS_FALSE;

    private String examType;

    private String publishState;

    //平时成绩
    private Double peaceTimeScore;
    //是否申请免修免考
    private String homeworkDesc;

    private String stuplanId;
    //学号
    private String stuNum;
    //--------------------------------------------------
    //课程编码
    private String courseID;
    //课程名称
    private String courseName;
    //学生名称
    private String name;
    //年级
    private String grade;
    //学期名称
    private String termName;
    //所学专业
    private String majorLevel;
    //专业层次(高起专/实用)
    private String majorLevelName;

    private String majorID;;
    //专业名称
    private String majorTitle;
    //班级（所属班级）
    private String clsName;
    //课程(课程信息)
    private Course course;
    //学生计划课程
    private  StuPlanCourse stuPlanCourse;
    //序号
    private Integer noid;
    //院系id
    private String departmentID;
    //院系名
    private String departmentName;
    //申请者
    private  String userName;
    //性别
    private Integer gender;

    //机考成绩
    private GtEaStuExam stuExam;

    /**
     * Kept as a String here, whereas StuExam stores its score time as a Date.
     */
    private String scoreTime;

    /**
     * Builds a score row from the student, name, gender, study length, the three scores and a pass
     * state. The parameter list puts peaceTimeScore before examScore even though the body assigns
     * examScore first, so callers must follow the parameter order. Fields not passed in, such as
     * termID and classInfoID, stay null.
     */
    public ClassStuInfo(String stuId, String name, Integer gender, Integer learnTimeLeangth, Double peaceTimeScore, Double examScore, Double courseScore, String hasPass) {
        this.stuId = stuId;
        this.name = name;
        this.gender = gender;
        this.learnTimeLeangth = learnTimeLeangth;
        this.examScore = examScore;
        this.peaceTimeScore = peaceTimeScore;
        this.courseScore = courseScore;
        this.hasPass = hasPass;
    }

    public String getMajorID() {
        return majorID;
    }

    public void setMajorID(String majorID) {
        this.majorID = majorID;
    }

    /**
     * Needed because another constructor is declared; without it, Java would supply no no-argument
     * constructor for this class.
     */
    public ClassStuInfo(){}

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Returns the linked GtEaStuExam, not the StuExam class of this package.
     */
    public GtEaStuExam getStuExam() {
        return stuExam;
    }

    public void setStuExam(GtEaStuExam stuExam) {
        this.stuExam = stuExam;
    }

    public String getStuplanId() {
        return stuplanId;
    }

    public void setStuplanId(String stuplanId) {
        this.stuplanId = stuplanId;
    }

    public String getHomeworkDesc() {

        return homeworkDesc;
    }

    public void setHomeworkDesc(String homeworkDesc) {
        this.homeworkDesc = homeworkDesc;
    }

    public String getClassInfoID() {

        return classInfoID;
    }

    public void setClassInfoID(String classInfoID) {
        this.classInfoID = classInfoID;
    }

    public String getStuNum() {
        return stuNum;
    }

    public Double getPeaceTimeScore() {
        return peaceTimeScore;
    }

    public void setPeaceTimeScore(Double peaceTimeScore) {
        this.peaceTimeScore = peaceTimeScore;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMajorLevel() {
        return majorLevel;
    }

    public void setMajorLevel(String majorLevel) {
        this.majorLevel = majorLevel;
    }



    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public String getClassStuInfoID() {
        return classStuInfoID;
    }

    public void setClassStuInfoID(String classStuInfoID) {
        this.classStuInfoID = classStuInfoID;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getTermID() {
        return termID;
    }

    public void setTermID(String termID) {
        this.termID = termID;
    }

    public String getEduCourseID() {
        return eduCourseID;
    }

    public void setEduCourseID(String eduCourseID) {
        this.eduCourseID = eduCourseID;
    }

    public Integer getLearnTimeLeangth() {
        return learnTimeLeangth;
    }

    public void setLearnTimeLeangth(Integer learnTimeLeangth) {
        this.learnTimeLeangth = learnTimeLeangth;
    }

    public Double getLearnTimeScore() {
        return learnTimeScore;
    }

    public void setLearnTimeScore(Double learnTimeScore) {
        this.learnTimeScore = learnTimeScore;
    }

    public Double getExamScore() {
        return examScore;
    }

    public void setExamScore(Double examScore) {
        this.examScore = examScore;
    }

    public Double getCourseScore() {
        return courseScore;
    }

    public void setCourseScore(Double courseScore) {
        this.courseScore = courseScore;
    }

    /**
     * Returns whatever string was last set; nothing limits it to the HAS_PASS constants.
     */
    public String getHasPass() {
        return hasPass;
    }

    public void setHasPass(String hasPass) {
        this.hasPass = hasPass;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public String getPublishState() {
        return publishState;
    }

    public StuPlanCourse getStuPlanCourse() {
        return stuPlanCourse;
    }

    public void setStuPlanCourse(StuPlanCourse stuPlanCourse) {
        this.stuPlanCourse = stuPlanCourse;
    }

    /**
     * An Integer here, while the spreadsheet template reads its serial number as a String.
     */
    public Integer getNoid() {
        return noid;
    }

    public void setNoid(Integer noid) {
        this.noid = noid;
    }

    public String getMajorLevelName() {
        return majorLevelName;
    }

    public void setMajorLevelName(String majorLevelName) {
        this.majorLevelName = majorLevelName;
    }
}
