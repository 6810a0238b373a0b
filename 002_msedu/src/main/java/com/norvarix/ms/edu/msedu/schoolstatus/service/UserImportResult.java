/*
 * Carries the outcome of a bulk user import: success and failure counts that start at zero, a
 * free-text summary in res, and a list of ErrorObject entries that addErrorObject appends to.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import com.norvarix.ms.api.excel.ErrorObject;

import java.util.ArrayList;
import java.util.List;

public class UserImportResult {
    private Integer successNum = 0;
    private Integer errorNum = 0;
    private String res;
    private List<ErrorObject> resultList = new ArrayList<ErrorObject>();

    public UserImportResult() {
    }

    /**
     * Keeps the caller's list itself, so later addErrorObject calls add to that same list; passing
     * null leaves resultList null and makes addErrorObject throw.
     */
    public UserImportResult(List<ErrorObject> list) {
        this.resultList = list;
    }

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public Integer getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(Integer errorNum) {
        this.errorNum = errorNum;
    }

    public List<ErrorObject> getResultList() {
        return this.resultList;
    }

    public void setResultList(List<ErrorObject> resultList) {
        this.resultList = resultList;
    }

    public void addErrorObject(ErrorObject errorObject) {
        this.resultList.add(errorObject);
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
