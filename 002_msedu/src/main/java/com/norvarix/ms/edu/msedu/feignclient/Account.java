package com.norvarix.ms.edu.msedu.feignclient;

import lombok.Data;

/**
 * Login account of a user sent to ms-ouser.
 */
@Data
public class Account {
	private String passwd;
}
