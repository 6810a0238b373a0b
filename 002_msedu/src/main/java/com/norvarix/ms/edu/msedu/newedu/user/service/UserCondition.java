/*
 * Empty QueryCondition implementation for user queries, with no fields to filter on.
 */
package com.norvarix.ms.edu.msedu.newedu.user.service;

import com.kcloud.core.service.QueryCondition;

import lombok.Data;

@Data
public class UserCondition implements QueryCondition {

}
