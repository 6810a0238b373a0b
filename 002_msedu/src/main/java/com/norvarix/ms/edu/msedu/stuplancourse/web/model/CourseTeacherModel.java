/*
 * Pairs a course-teacher ID with an AdminModel and exposes that admin's fields as flat properties
 * of its own. Apart from the ID and the model itself, every getter and setter delegates to the
 * held AdminModel. All flat properties therefore read and write one shared object. Replacing it
 * through setAdminModel swaps every delegated value at once, so values set earlier through the
 * flat setters no longer show.
 */
package com.norvarix.ms.edu.msedu.stuplancourse.web.model;

import com.norvarix.ms.edu.msedu.feignclient.AdminModel;

public class CourseTeacherModel {
    /**
     * Created eagerly so a flat setter such as setName works right after construction, for example
     * during data binding, without a model being supplied first.
     */
    private AdminModel adminModel=new AdminModel();
    /**
     * 课程教师ID
     */
    private String courseTeaID;

    public AdminModel getAdminModel() {
        return adminModel;
    }

    /**
     * Keeps the given reference, so later flat setters write into the caller's object. Passing
     * null makes every delegated accessor throw a NullPointerException.
     */
    public void setAdminModel(AdminModel adminModel) {
        this.adminModel = adminModel;
    }

    public String getCourseTeaID() {
        return courseTeaID;
    }

    public void setCourseTeaID(String courseTeaID) {
        this.courseTeaID = courseTeaID;
    }

    /**
     * Each delegated accessor reads or writes the current adminModel at call time, so results
     * follow whichever model was last set.
     */
    public String getProfessionalTitles() {
        return adminModel.getProfessionalTitles();
    }

    public void setProfessionalTitles(String professionalTitles) {
        adminModel.setProfessionalTitles(professionalTitles);
    }

    public String getPosition() {
        return adminModel.getPosition();
    }


    public void setPosition(String position) {
        adminModel.setPosition(position);
    }

    public String getPositionClass() {
        return adminModel.getPositionClass();
    }


    public void setPositionClass(String positionClass) {
        adminModel.setPositionClass(positionClass);
    }

    public String getScopeCode() {
        return adminModel.getScopeCode();
    }

    public void setScopeCode(String scopeCode) {
        adminModel.setScopeCode(scopeCode);
    }

    public Integer getGender() {
        return adminModel.getGender();
    }


    public void setGender(Integer gender) {
        adminModel.setGender(gender);
    }

    public String getDivisionName() {
        return adminModel.getDivisionName();
    }

    public void setDivisionName(String divisionName) {
        adminModel.setDivisionName(divisionName);
    }

    public String getName() {
        return adminModel.getName();
    }

    public void setName(String name) {
        adminModel.setName(name);
    }

    public String getUserName() {
        return adminModel.getUserName();
    }

    public void setUserName(String userName) {
        adminModel.setUserName(userName);
    }

    public String getMobileNumber() {
        return adminModel.getMobileNumber();
    }

    public void setMobileNumber(String mobileNumber) {
        adminModel.setMobileNumber(mobileNumber);
    }

    public Integer getState() {
        return adminModel.getState();
    }

    public void setState(Integer state) {
        adminModel.setState(state);
    }

    public String getRoleName() {
        return adminModel.getRoleName();
    }

    public void setRoleName(String roleName) {
        adminModel.setRoleName(roleName);
    }

    public String getOrgName() {
        return adminModel.getOrgName();
    }

    public void setOrgName(String orgName) {
        adminModel.setOrgName(orgName);
    }

    public String getManageScope() {
        return adminModel.getManageScope();
    }

    public void setManageScope(String manageScope) {
        adminModel.setManageScope(manageScope);
    }

    public String getUserId() {
        return adminModel.getUserId();
    }

    public void setUserId(String userId) {
        adminModel.setUserId(userId);
    }

    public String[] getScopeOrgIDs() {
        return adminModel.getScopeOrgIDs();
    }

    public void setScopeOrgIDs(String[] scopeOrgIDs) {
        adminModel.setScopeOrgIDs(scopeOrgIDs);
    }
}
