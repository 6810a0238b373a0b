/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these fields; there
 * is no other logic.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import lombok.Data;

/**
 * User of ms-ouser with its organization and post.
 */
@Data
public class AdminModel {
	private String userId;
	private String name;
	private String userName;
	private Integer gender;
	private String mobileNumber;
	private Integer state;
	private String scopeCode;
	private String position;
	private String positionClass;
	private String professionalTitles;
	private String divisionName;
	private String roleName;
	private String orgName;
	private String manageScope;
	/**
	 * Lombok compares array fields by content in the generated equals and hashCode, not by
	 * reference.
	 */
	private String[] scopeOrgIDs;
}
