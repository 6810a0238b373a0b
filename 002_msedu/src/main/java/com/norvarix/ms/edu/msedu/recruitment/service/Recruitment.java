/*
 * Holds one recruitment posting as a mutable bean that passes unchanged from request binding in
 * the controller, through the service, to the mapper and back. The posting details come from the
 * client, while the controller fills the creator id, creation time and state when a posting is
 * added. Rows read by id or by list come back in this same shape.
 */
package com.norvarix.ms.edu.msedu.recruitment.service;

import java.util.Date;

/**
 * @ClassName: Recruitment
 * @Description 招聘信息 对象
 */
public class Recruitment {

    //信息编号
    private String recruitid;

    //单位名称
    private String unitName;

    //招聘岗位
    private String recStatus;

    //招聘时间
    private Date recTime;

    //招聘地点
    private String recPlace;

    //招聘人数
    private int hiringNum;

    //单位简介
    private String unitIntro;

    //工作内容
    private String jobContent;

    //岗位要求
    private String jobRequi;

    //备注
    private String recRemark;

    //创建时间
    private Date createDate;

    //创建者id
    private String createUserId;

    //失效时间
    private Date invalidDate;

    //有效状态
    private int state;

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    /**
     * Primitive int, so an object that never had it set reads 0. The controller sets the active
     * flag on add, and nothing shown sets it on update.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The detail route and getRecruitment look a posting up by this identifier, and an update
     * request carries it to pick its row.
     */
    public String getRecruitid() {
        return recruitid;
    }

    public void setRecruitid(String recruitid) {
        this.recruitid = recruitid;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(String recStatus) {
        this.recStatus = recStatus;
    }

    public Date getRecTime() {
        return recTime;
    }

    public void setRecTime(Date recTime) {
        this.recTime = recTime;
    }

    public String getRecPlace() {
        return recPlace;
    }

    public void setRecPlace(String recPlace) {
        this.recPlace = recPlace;
    }

    /**
     * Primitive int, so a request that omits hiringNum binds as 0 rather than null, and an absent
     * value cannot be told from zero.
     */
    public int getHiringNum() {
        return hiringNum;
    }

    public void setHiringNum(int hiringNum) {
        this.hiringNum = hiringNum;
    }

    public String getUnitIntro() {
        return unitIntro;
    }

    public void setUnitIntro(String unitIntro) {
        this.unitIntro = unitIntro;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public String getJobRequi() {
        return jobRequi;
    }

    public void setJobRequi(String jobRequi) {
        this.jobRequi = jobRequi;
    }

    public String getRecRemark() {
        return recRemark;
    }

    public void setRecRemark(String recRemark) {
        this.recRemark = recRemark;
    }

    /**
     * Lists only the posting details; the creator id, creation time, invalid date and state are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "Recruitment [recruitid=" + recruitid + ", unitName=" + unitName + ", recStatus=" + recStatus
                + ", recTime=" + recTime + ", recPlace=" + recPlace + ", hiringNum=" + hiringNum + ", unitIntro="
                + unitIntro + ", jobContent=" + jobContent + ", jobRequi=" + jobRequi + ", recRemark=" + recRemark
                + "]";
    }
}
