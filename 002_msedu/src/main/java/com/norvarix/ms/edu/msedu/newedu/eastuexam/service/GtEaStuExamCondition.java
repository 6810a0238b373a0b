/*
 * Query condition holding one filter value, classStuInfoId. Lombok generates its accessors.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.service;

import com.kcloud.core.service.QueryCondition;

import lombok.Data;

/**
 * <b>功能描述：</b> 学生考试记录 <br>
 */
@Data
public class GtEaStuExamCondition implements QueryCondition {

    private String classStuInfoId;
}
