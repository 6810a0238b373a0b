package com.norvarix.ms.edu.msedu.feignclient;

import java.util.Date;

import lombok.Data;

/**
 * Link of a user to an organization in ms-ouser.
 */
@Data
public class OrgUser {
	private String organizationId;
	private String userId;
	private Boolean isEnable;
	private Integer state;
	private Date createDate;
}
