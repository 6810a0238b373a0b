/*
 * Mutable bean with no logic that holds one student's record for a course within a class and term.
 * It carries linking IDs, scores, a pass marker, exam and homework text, and display fields such
 * as number, name, gender, term and class name. Each getter returns its field as stored, and each
 * setter overwrites it. Only two fields start with a value, learnTimeLeangth at 0 and hasPass at
 * "HAS_PASS_FALSE"; every other field is null until set.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web.model;

public class ClassStuInfoModel {
    private String classStuInfoID;
    private String stuId;
    private String stuplanId;
    private String  termID;
    private String classInfoID;
    private String eduCourseID;
    /**
     * Defaults to 0, so a new instance reports zero rather than null; setLearnTimeLeangth(null)
     * can still replace it with null.
     */
    private Integer  learnTimeLeangth=0;
    /**
     * The three score fields are boxed Doubles left null until set, so an unset score can be told
     * apart from 0.0, but unboxing an unset getter result in arithmetic throws
     * NullPointerException.
     */
    private java.lang.Double  peaceTimeScore;
    private Double  examScore;
    private Double  courseScore;
    /**
     * A string marker rather than a boolean, starting at "HAS_PASS_FALSE"; nothing here keeps it
     * in step with courseScore or examScore, so the caller must set it to match.
     */
    private String  hasPass="HAS_PASS_FALSE";
    private String  examType;
    private String  homeworkDesc;
    private String mobileNumber;

    /**
     * The fields from here down are descriptive values held alongside the IDs, with gender as a
     * boxed Integer code that is null until set; none are validated or checked against the IDs
     * above.
     */
    private String stuNum;
    private String courseName;
    private String name;
    private Integer gender;
    private String termName;

    private String clsName;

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

    public String getStuplanId() {
        return stuplanId;
    }

    public void setStuplanId(String stuplanId) {
        this.stuplanId = stuplanId;
    }

    public String getTermID() {
        return termID;
    }

    public void setTermID(String termID) {
        this.termID = termID;
    }

    public String getClassInfoID() {
        return classInfoID;
    }

    public void setClassInfoID(String classInfoID) {
        this.classInfoID = classInfoID;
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

    public Double getPeaceTimeScore() {
        return peaceTimeScore;
    }

    public void setPeaceTimeScore(Double peaceTimeScore) {
        this.peaceTimeScore = peaceTimeScore;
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

    public String getHasPass() {
        return hasPass;
    }

    /**
     * Accepts any string, including null, which replaces the "HAS_PASS_FALSE" default.
     */
    public void setHasPass(String hasPass) {
        this.hasPass = hasPass;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getHomeworkDesc() {
        return homeworkDesc;
    }

    public void setHomeworkDesc(String homeworkDesc) {
        this.homeworkDesc = homeworkDesc;
    }

    public String getStuNum() {
        return stuNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
