/*
 * Query filter by one plan ID and student ID, or by arrays of student and course IDs.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service;

import com.kcloud.core.service.QueryCondition;

import lombok.Data;

@Data
public class EaClassStuInfoCondition implements QueryCondition {

    private String stuPlanId;

    private String stuId;

    private String[] stuIds;

    private String[] eduCourseIds;
}
