package com.norvarix.ms.edu.msedu.gteauser.service;

import com.norvarix.ms.edu.msedu.feignclient.Account;
import com.norvarix.ms.edu.msedu.schoolstatus.service.SchoolStatus;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Student person (table gt_ea_user); the key userID is the ms-ouser user id.
 */
@Data
public class GtEaUser {

	public static final int IS_ENABLE_1 = 1;

	private String userID;
	private String name;
	// 1 male, 2 female
	private Integer gender;
	private Date birthday;
	private String nationality;
	private String mobileNumber;
	private String position;
	private String positionClass;
	private String userAdminCat;
	private String nickName;
	private String headImg;
	private String telphone;
	private String email;
	private String idCard;
	private String company;
	private String profession;
	private String industry;
	private String political;
	private String bornPlace;
	private String professionalTitles;
	private String empNum;
	private String education;
	private Date jobDate;
	private Integer isCheck;
	private String syncCode;
	private Integer isEnable;
	private Date createDate;
	private String createUser;
	private String credentialsPhoto;

	// Login account sent to ms-ouser when the person is created; not stored here.
	private Account account;

	// The person's enrolment records; not a column.
	private List<SchoolStatus> statusList;
}
