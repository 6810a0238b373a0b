/*
 * Mutable bean for one student's enrolment record, and the type that SchoolStatusDao inserts,
 * updates, fetches by id and lists, and that SchoolStatusQuery is typed against. It holds the
 * record's own columns as strings and dates. It keeps the links to department, major, class,
 * enrolment project and user as plain ID strings, and beside them the full related objects in
 * separate fields. No accessor validates, copies or cross-checks anything, so an ID string and its
 * matching object can disagree unless the code that fills the bean keeps them aligned.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import com.norvarix.ms.edu.msedu.classinfo.service.ClassInfo;
import com.norvarix.ms.edu.msedu.crspedu.service.CrspEdu;
import com.norvarix.ms.edu.msedu.department.service.Department;
import com.norvarix.ms.edu.msedu.gteauser.service.GtEaUser;
import com.norvarix.ms.edu.msedu.major.service.Major;

import java.util.Date;

/**
 * 学籍状态 SchoolStatus
 */
public class SchoolStatus {
	/*学籍ID*/
	private String stuID;
	/*考生号*/
	private String examStudentID;
	/*城市代码*/
	private String studentCityCode;
	/*学号*/
	private String stuNum;
	/*招生项目ID*/
	private String crspEduPk;
	/*姓名*/
	private String username;
	/*身份证号*/
	private String useridcard;
	/*证件照*/
	private String credentialsPhoto;
	/*所在学院*/
	private String departmentID;
	/*专业ID*/
    private String majorID;
    /*层次*/
	private String majorLevel;
	/*学制*/
	private String schoolLength;
	/*班级ID*/
	private String classInfoID;
	/*年级*/
    private String grade;
	/*学习形式*/
	private String learnModa;
	/*入学时间*/
	private Date enrolDate;
	/*预计毕业时间*/
	private Date graduateDate;
	/*注册状态*/
	private String schState;
	/*注册状态备注*/
	private String schRemark;
	/*gtea用户id*/
	private String userID;
	/*入学日期*/
	private Date admissionDate;
	/*学籍信息*/
	private String  schoolRecord;
	/*毕业学校*/
	private String graduateSchool;
	/*毕业专业*/
	private String collegeMajor;
	/*毕业时间*/
	private Date graduateTime;
	/*创建时间*/
	private Date createDate;
	/*创建人*/
	private String createUser;
	/*逻辑删除标识*/
	private Date invalidDate;
	/*是否启用*/
	private Integer isEnable;
	//学期名称
	private String termName;
	//预计毕业时间
	private Date predictGraduateDate;

	/**
	 * Related user object kept next to the userID string; setting one never updates the other.
	 */
	private GtEaUser gtEaUser;

	/**
	 * Related department object, independent of the departmentID string above.
	 */
	private Department department;

	/**
	 * Related class object, independent of classInfoID.
	 */
	private ClassInfo classInfo;

	/**
	 * Related major object, independent of majorID.
	 */
	private Major major;

	/**
	 * Related enrolment project object, independent of crspEduPk.
	 */
	private CrspEdu crspEdu;

    /**
     * predictGraduateDate and graduateDate are two independent Date fields, and nothing here
     * derives one from the other, so a reader must know which one the code filling the bean
     * actually set.
     */
    public Date getPredictGraduateDate() {
        return predictGraduateDate;
    }

    public void setPredictGraduateDate(Date predictGraduateDate) {
        this.predictGraduateDate = predictGraduateDate;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getStuID() {
		return stuID;
	}

	public void setStuID(String stuID) {
		this.stuID = stuID;
	}

	public String getStuNum() {
		return stuNum;
	}

	public void setStuNum(String stuNum) {
		this.stuNum = stuNum;
	}

	public String getCrspEduPk() {
		return crspEduPk;
	}

	public void setCrspEduPk(String crspEduPk) {
		this.crspEduPk = crspEduPk;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUseridcard() {
		return useridcard;
	}

	public void setUseridcard(String useridcard) {
		this.useridcard = useridcard;
	}

	public String getCredentialsPhoto() {
		return credentialsPhoto;
	}

	public void setCredentialsPhoto(String credentialsPhoto) {
		this.credentialsPhoto = credentialsPhoto;
	}

	public String getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}

	public String getMajorID() {
		return majorID;
	}

	public void setMajorID(String majorID) {
		this.majorID = majorID;
	}

	public String getMajorLevel() {
		return majorLevel;
	}

	public void setMajorLevel(String majorLevel) {
		this.majorLevel = majorLevel;
	}

	public String getSchoolLength() {
		return schoolLength;
	}

	public void setSchoolLength(String schoolLength) {
		this.schoolLength = schoolLength;
	}

	public String getClassInfoID() {
		return classInfoID;
	}

	public void setClassInfoID(String classInfoID) {
		this.classInfoID = classInfoID;
	}

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLearnModa() {
		return learnModa;
	}

	public void setLearnModa(String learnModa) {
		this.learnModa = learnModa;
	}

	/**
	 * Date getters return the stored object itself, not a copy, so calling setTime on the returned
	 * Date changes this record too; the same holds for every Date field in the class.
	 */
	public Date getEnrolDate() {
		return enrolDate;
	}

	public void setEnrolDate(Date enrolDate) {
		this.enrolDate = enrolDate;
	}

	public Date getGraduateDate() {
		return graduateDate;
	}

	public void setGraduateDate(Date graduateDate) {
		this.graduateDate = graduateDate;
	}

	public String getSchState() {
		return schState;
	}

	public void setSchState(String schState) {
		this.schState = schState;
	}

	public String getSchRemark() {
		return schRemark;
	}

	public void setSchRemark(String schRemark) {
		this.schRemark = schRemark;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * admissionDate and enrolDate are separate fields, and neither accessor touches the other.
	 */
	public Date getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	public String getSchoolRecord() {
		return schoolRecord;
	}

	public void setSchoolRecord(String schoolRecord) {
		this.schoolRecord = schoolRecord;
	}

	public String getGraduateSchool() {
		return graduateSchool;
	}

	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool;
	}

	public String getCollegeMajor() {
		return collegeMajor;
	}

	public void setCollegeMajor(String collegeMajor) {
		this.collegeMajor = collegeMajor;
	}

	public Date getGraduateTime() {
		return graduateTime;
	}

	public void setGraduateTime(Date graduateTime) {
		this.graduateTime = graduateTime;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * Logical deletion is held as a timestamp rather than a flag;
	 * SchoolStatusDao.deleteSchoolStatus likewise receives an invalidDate together with the ids it
	 * acts on.
	 */
	public Date getInvalidDate() {
		return invalidDate;
	}

	public void setInvalidDate(Date invalidDate) {
		this.invalidDate = invalidDate;
	}

	/**
	 * Boxed Integer, so it is null until set; unboxing it into an int without a null check would
	 * throw NullPointerException.
	 */
	public Integer getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(Integer isEnable) {
		this.isEnable = isEnable;
	}

	public GtEaUser getGtEaUser() {
		return gtEaUser;
	}

	public void setGtEaUser(GtEaUser gtEaUser) {
		this.gtEaUser = gtEaUser;
	}

	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public ClassInfo getClassInfo() {
		return classInfo;
	}

	public void setClassInfo(ClassInfo classInfo) {
		this.classInfo = classInfo;
	}

	public Major getMajor() {
		return major;
	}

	public void setMajor(Major major) {
		this.major = major;
	}

	public CrspEdu getCrspEdu() {
		return crspEdu;
	}

	public void setCrspEdu(CrspEdu crspEdu) {
		this.crspEdu = crspEdu;
	}

	/**
	 * Exam student ID and city code accessors sit at the end but behave like every other pair:
	 * plain assignment and return.
	 */
	public String getExamStudentID() {
		return examStudentID;
	}

	public void setExamStudentID(String examStudentID) {
		this.examStudentID = examStudentID;
	}

	public String getStudentCityCode() {
		return studentCityCode;
	}

	public void setStudentCityCode(String studentCityCode) {
		this.studentCityCode = studentCityCode;
	}
}
