/*
 * Grouping node for score rows, built one of two ways: with the full key of grade, level,
 * department, major, term, class and course, its children set afterwards, or with just a course
 * name and its children. Most fields have only getters, so after construction only schoolLevel and
 * children can change.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import java.util.List;

/**
 * 成绩分组: the score rows of one class, major, term and course (or of one course name), with the
 * rows as children.
 */
public class ClassStuInfoGroup {
	//年级
	private String grade;
	//专业层次
	private String schoolLevel;
	private String departmentName;
	private String departmentID;
	private String majorName;
	private String majorID;
	private String termName;
	private String termID;
	private String classID;
	private String className;
	private String eduCourseID;
	private String courseName;
	private List<ClassStuInfo> children;

	/**
	 * Leaves children null; getChildren returns null until setChildren is called.
	 */
	public ClassStuInfoGroup(String grade, String schoolLevel, String departmentName, String departmentID,
			String majorName, String majorID, String termName, String termID, String classID, String className,
			String eduCourseID, String courseName) {
		this.grade = grade;
		this.schoolLevel = schoolLevel;
		this.departmentName = departmentName;
		this.departmentID = departmentID;
		this.majorName = majorName;
		this.majorID = majorID;
		this.termName = termName;
		this.termID = termID;
		this.classID = classID;
		this.className = className;
		this.eduCourseID = eduCourseID;
		this.courseName = courseName;
	}

	/**
	 * Every key field except courseName stays null, so getters such as getClassID or getTermID
	 * return null for a node built this way.
	 */
	public ClassStuInfoGroup(String courseName, List<ClassStuInfo> children) {
		this.courseName = courseName;
		this.children = children;
	}

	/**
	 * grade has no setter and is fixed by the twelve-argument constructor.
	 */
	public String getGrade() {
		return grade;
	}

	public String getSchoolLevel() {
		return schoolLevel;
	}

	/**
	 * The only setter for a key field; the other eleven key fields are fixed at construction.
	 */
	public void setSchoolLevel(String schoolLevel) {
		this.schoolLevel = schoolLevel;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getDepartmentID() {
		return departmentID;
	}

	public String getMajorName() {
		return majorName;
	}

	public String getMajorID() {
		return majorID;
	}

	public String getTermName() {
		return termName;
	}

	public String getTermID() {
		return termID;
	}

	public String getClassID() {
		return classID;
	}

	public String getClassName() {
		return className;
	}

	public String getEduCourseID() {
		return eduCourseID;
	}

	public String getCourseName() {
		return courseName;
	}

	/**
	 * Returns the held list itself, so a caller that adds or removes rows changes this group.
	 */
	public List<ClassStuInfo> getChildren() {
		return children;
	}

	public void setChildren(List<ClassStuInfo> children) {
		this.children = children;
	}
}
