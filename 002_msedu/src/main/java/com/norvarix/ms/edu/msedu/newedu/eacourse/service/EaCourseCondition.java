package com.norvarix.ms.edu.msedu.newedu.eacourse.service;

import com.kcloud.core.service.QueryCondition;

import lombok.Data;

/**
 * 排课课程条件对象
 *
 */

@Data
public class EaCourseCondition implements QueryCondition {

    /**
     * 搜索课程名称
     */
    private String searchCourseName;

}
