/*
 * Search criteria for paging student status records, bound from request parameters: a class id, a
 * name fragment and an assigned-class flag.
 */
package com.norvarix.ms.edu.msedu.newedu.schoolstatus.service;

import com.kcloud.core.service.QueryCondition;

import lombok.Data;

@Data
public class SchStatusCondition implements QueryCondition {

    /**
     * 搜索班级ID
     */
    private String searchClassInfoId;

    /**
     * 学生姓名
     */
    private String searchName;

    /**
     * 是否挂班
     */
    private Integer isHasClass;

}
