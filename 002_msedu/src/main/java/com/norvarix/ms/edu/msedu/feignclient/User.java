package com.norvarix.ms.edu.msedu.feignclient;

import java.util.Date;

import lombok.Data;

/**
 * User of ms-ouser. Its person properties carry the names and types of the local GtEaUser, which
 * is copied into it.
 */
@Data
public class User {
	private String userId;
	private String userName;
	private String name;
	private Integer gender;
	private Date birthday;
	private String idCard;
	private String nationality;
	private String political;
	private Integer isEnable;
	private Date createDate;
	private String createUser;
	private Account account;
}
