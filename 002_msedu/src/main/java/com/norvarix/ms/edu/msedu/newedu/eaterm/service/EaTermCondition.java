/*
 * Holds the optional class id that filters the term list query.
 */
package com.norvarix.ms.edu.msedu.newedu.eaterm.service;

import com.kcloud.core.service.QueryCondition;

import lombok.Data;

@Data
public class EaTermCondition implements QueryCondition {

    private String classInfoId;
}
