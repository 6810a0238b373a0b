/*
 * Holds the four search filters used when listing GtEaUser rows: user id, name, ID card and mobile
 * number, with Lombok-generated accessors.
 */
package com.norvarix.ms.edu.msedu.gteauser.service;

import com.goldgov.kcloud.core.service.Query;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GtEaUserQuery extends Query<GtEaUser> {

	private String searchUserID;

	private String searchName;

	private String searchIdCard;

	private String searchMobileNumber;
}
