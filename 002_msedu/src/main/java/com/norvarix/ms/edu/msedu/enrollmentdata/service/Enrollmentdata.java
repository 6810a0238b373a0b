/*
 * Mutable bean for one uploaded enrollment-data record: year and note, the uploaded file's name
 * and attachment id, creator, time and state. It has no logic, and the file itself is referenced
 * only through attrID.
 */
package com.norvarix.ms.edu.msedu.enrollmentdata.service;

import java.util.Date;

/**
 * One enrollment-data record (招生数据): a year, a note and the uploaded file. State 1 is valid,
 * 2 deleted.
 */
public class Enrollmentdata {
    private String dataID;
    /**
     * Year is kept as text, so comparisons on it are textual.
     */
    private String year;
    private String intro;
    /** 上传文件名称 */
    private String fileName;
    /** 附件ID */
    private String attrID;
    private String createUserId;
    /**
     * The getter returns the held Date itself, so changing it changes this record.
     */
    private Date createDate;
    /**
     * Integer, so a record built without a state holds null, which is neither 1 nor 2.
     */
    private Integer state;

    public String getDataID() {
        return dataID;
    }

    public void setDataID(String dataID) {
        this.dataID = dataID;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAttrID() {
        return attrID;
    }

    public void setAttrID(String attrID) {
        this.attrID = attrID;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
