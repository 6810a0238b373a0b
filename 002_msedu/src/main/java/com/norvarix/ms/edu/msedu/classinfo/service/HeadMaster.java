/*
 * Plain bean with a getter and setter per field and no checks. It stores both userId and userName,
 * and nothing here keeps the two consistent.
 */
package com.norvarix.ms.edu.msedu.classinfo.service;

/**
 * 班主任: one head teacher of a class (link of a class and a user).
 */
public class HeadMaster {
    //主键
    private String headMasterId;
    //班级id
    private String classInfoId;
    //班主任用户id
    private String userId;
    //班主任姓名
    private String userName;
    //班主任管理范围
    private String scopeCode;

    public String getHeadMasterId() {
        return headMasterId;
    }

    public void setHeadMasterId(String headMasterId) {
        this.headMasterId = headMasterId;
    }

    public String getClassInfoId() {
        return classInfoId;
    }

    public void setClassInfoId(String classInfoId) {
        this.classInfoId = classInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returned as stored; no format or value of the scope code is checked here.
     */
    public String getScopeCode() {
        return scopeCode;
    }

    public void setScopeCode(String scopeCode) {
        this.scopeCode = scopeCode;
    }
}
