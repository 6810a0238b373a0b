/*
 * Describes one row of the student import spreadsheet. Each getter annotated with ExcelFieldMeta
 * binds a column index, starting at 0, to a property read as a STRING cell, and NotNull on the
 * same getter marks that column as required, with fieldDesc as the label of the check. The setters
 * are plain assignments. Every value, including the birth, enrolment and expected graduation
 * dates, is kept as text, so any move into the Date fields of SchoolStatus needs a conversion in
 * the code that uses this class.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import com.norvarix.ms.api.excel.CellType;
import com.norvarix.ms.api.excel.annotation.ExcelFieldMeta;
import com.norvarix.ms.api.excel.validator.annotation.NotNull;

public class UserExcelTemplate {
    // 考试号
    private String examNumber;
    /**
     * Bound to column 1 as text, and the only mapped column with no NotNull, so a row may leave it
     * blank.
     */
    private String syssdm;
    // 学号
    private String stuID;
    // 姓名
    private String name;
    // 性别
    private String sex;
    // 出生日期
    private String birthday;
    // 身份证
    private String idCard;
    // 政治面貌
    private String political;
    // 民族
    private String nationality;
    // 院校代码
    private String schoolNumber;
    // 院校名称
    private String schoolName;
    // 专业代码
    private String majorNumber;
    // 专业名称
    private String majorName;
    // 分院
    private String fy;
    // 函授站
    private String xsh;
    // 班号
    private String bh;
    // 层次
    private String majorLevel;
    // 学制
    private String schoolLength;
    // 学习形式
    private String learnModa;
    // 入学时间
    private String enrolDate;
    // 当前所在级
    private String dqszj;
    // 注册状态
    private String schState;
    // 预计毕业时间
    private String yjbysj;
    /**
     * sx, sgsj, zp and cxsj have accessors but no ExcelFieldMeta or NotNull, so nothing in this
     * class ties them to a sheet column.
     */
    private String sx;
    private String sgsj;
    private String zp;
    private String cxsj;

    /**
     * Column 0, required; fieldDesc gives the label attached to this NotNull check, as on every
     * other required column.
     */
    @NotNull(fieldDesc = "\u8003\u8bd5\u53f7")
    @ExcelFieldMeta(cell = 0,type = CellType.STRING)
    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    @ExcelFieldMeta(cell = 1,type = CellType.STRING)
    public String getSyssdm() {
        return syssdm;
    }

    public void setSyssdm(String syssdm) {
        this.syssdm = syssdm;
    }

    /**
     * Column 2 feeds stuID, but the line comment on the field calls it the student number, the
     * label SchoolStatus gives to stuNum rather than stuID.
     */
    @NotNull(fieldDesc = "\u5b66\u53f7")
    @ExcelFieldMeta(cell = 2,type = CellType.STRING)
    public String getStuID() {
        return stuID;
    }

    public void setStuID(String stuID) {
        this.stuID = stuID;
    }

    @NotNull(fieldDesc = "\u59d3\u540d")
    @ExcelFieldMeta(cell = 3,type = CellType.STRING)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Required text column 4; SchoolStatus has no gender field, while SchoolStatusQuery filters on
     * searchGender.
     */
    @NotNull(fieldDesc = "\u6027\u522b")
    @ExcelFieldMeta(cell = 4,type = CellType.STRING)
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Birth date is declared as a STRING cell and kept as text, so it holds whatever the sheet
     * contains rather than a parsed date.
     */
    @NotNull(fieldDesc = "\u51fa\u751f\u65e5\u671f")
    @ExcelFieldMeta(cell = 5,type = CellType.STRING)
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @NotNull(fieldDesc = "\u8eab\u4efd\u8bc1")
    @ExcelFieldMeta(cell = 6,type = CellType.STRING)
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    @NotNull(fieldDesc = "\u653f\u6cbb\u9762\u8c8c")
    @ExcelFieldMeta(cell = 7,type = CellType.STRING)
    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    @NotNull(fieldDesc = "\u6c11\u65cf")
    @ExcelFieldMeta(cell = 8,type = CellType.STRING)
    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @NotNull(fieldDesc = "\u9662\u6821\u4ee3\u7801")
    @ExcelFieldMeta(cell = 9,type = CellType.STRING)
    public String getSchoolNumber() {
        return schoolNumber;
    }

    public void setSchoolNumber(String schoolNumber) {
        this.schoolNumber = schoolNumber;
    }

    @NotNull(fieldDesc = "\u9662\u6821\u540d\u79f0")
    @ExcelFieldMeta(cell = 10,type = CellType.STRING)
    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @NotNull(fieldDesc = "\u4e13\u4e1a\u4ee3\u7801")
    @ExcelFieldMeta(cell = 11,type = CellType.STRING)
    public String getMajorNumber() {
        return majorNumber;
    }

    public void setMajorNumber(String majorNumber) {
        this.majorNumber = majorNumber;
    }

    @NotNull(fieldDesc = "\u4e13\u4e1a\u540d\u79f0")
    @ExcelFieldMeta(cell = 12,type = CellType.STRING)
    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    /**
     * No column mapping or required check, so index 13, between majorName at 12 and xsh at 14, is
     * bound by no getter here.
     */
    public String getFy() {
        return fy;
    }

    public void setFy(String fy) {
        this.fy = fy;
    }

    @NotNull(fieldDesc = "\u51fd\u6388\u7ad9")
    @ExcelFieldMeta(cell = 14,type = CellType.STRING)
    public String getXsh() {
        return xsh;
    }

    public void setXsh(String xsh) {
        this.xsh = xsh;
    }

    /**
     * Likewise unmapped, which leaves index 15, between xsh at 14 and majorLevel at 16, unbound in
     * this class.
     */
    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    /**
     * Columns 16 to 18 carry majorLevel, schoolLength and learnModa, the same names SchoolStatus
     * uses for its String fields.
     */
    @NotNull(fieldDesc = "\u5c42\u6b21")
    @ExcelFieldMeta(cell = 16,type = CellType.STRING)
    public String getMajorLevel() {
        return majorLevel;
    }

    public void setMajorLevel(String majorLevel) {
        this.majorLevel = majorLevel;
    }

    @NotNull(fieldDesc = "\u5b66\u5236")
    @ExcelFieldMeta(cell = 17,type = CellType.STRING)
    public String getSchoolLength() {
        return schoolLength;
    }

    public void setSchoolLength(String schoolLength) {
        this.schoolLength = schoolLength;
    }

    @NotNull(fieldDesc = "\u5b66\u4e60\u5f62\u5f0f")
    @ExcelFieldMeta(cell = 18,type = CellType.STRING)
    public String getLearnModa() {
        return learnModa;
    }

    public void setLearnModa(String learnModa) {
        this.learnModa = learnModa;
    }

    /**
     * Enrolment date is kept as text like the other dates; SchoolStatus.enrolDate shares the name
     * but is a Date, so copying between them needs a conversion.
     */
    @NotNull(fieldDesc = "\u5165\u5b66\u65f6\u95f4")
    @ExcelFieldMeta(cell = 19,type = CellType.STRING)
    public String getEnrolDate() {
        return enrolDate;
    }

    public void setEnrolDate(String enrolDate) {
        this.enrolDate = enrolDate;
    }

    @NotNull(fieldDesc = "\u5f53\u524d\u6240\u5728\u7ea7")
    @ExcelFieldMeta(cell = 20,type = CellType.STRING)
    public String getDqszj() {
        return dqszj;
    }

    public void setDqszj(String dqszj) {
        this.dqszj = dqszj;
    }

    @NotNull(fieldDesc = "\u6ce8\u518c\u72b6\u6001")
    @ExcelFieldMeta(cell = 21,type = CellType.STRING)
    public String getSchState() {
        return schState;
    }

    public void setSchState(String schState) {
        this.schState = schState;
    }

    /**
     * Last mapped column, 22; its value is text, while SchoolStatus holds both graduateDate and
     * predictGraduateDate as Date.
     */
    @NotNull(fieldDesc = "\u9884\u8ba1\u6bd5\u4e1a\u65f6\u95f4")
    @ExcelFieldMeta(cell = 22,type = CellType.STRING)
    public String getYjbysj() {
        return yjbysj;
    }

    public void setYjbysj(String yjbysj) {
        this.yjbysj = yjbysj;
    }

    public String getSx() {
        return sx;
    }

    public void setSx(String sx) {
        this.sx = sx;
    }

    public String getSgsj() {
        return sgsj;
    }

    public void setSgsj(String sgsj) {
        this.sgsj = sgsj;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public String getCxsj() {
        return cxsj;
    }

    public void setCxsj(String cxsj) {
        this.cxsj = cxsj;
    }
}
