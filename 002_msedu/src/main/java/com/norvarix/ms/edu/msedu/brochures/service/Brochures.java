/*
 * Mutable bean for one brochure: id, year, intro text, creator, creation time and a state code,
 * with a getter and setter per field and no logic.
 */
package com.norvarix.ms.edu.msedu.brochures.service;

import java.util.Date;

/**
 * 招生简章: one admission brochure. The ID keeps the spelling of the API (brocjuresId), as the
 * search field does. State 1 is valid, 2 deleted.
 */
public class Brochures {
    private String brocjuresId;
    /**
     * Kept as a String, so any ordering or comparison on year is textual.
     */
    private String year;
    private String intro;
    private String createUserId;
    /**
     * java.util.Date is mutable and the getter returns the held object, so a caller that changes
     * it changes this record.
     */
    private Date createDate;
    /**
     * Integer, so a brochure built without a state holds null rather than either state code.
     */
    private Integer state;

    public String getBrocjuresId() {
        return brocjuresId;
    }

    public void setBrocjuresId(String brocjuresId) {
        this.brocjuresId = brocjuresId;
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
