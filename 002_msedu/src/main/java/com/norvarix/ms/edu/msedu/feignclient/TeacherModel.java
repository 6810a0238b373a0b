package com.norvarix.ms.edu.msedu.feignclient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Teacher with the name of its user (teacher id = user id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TeacherModel extends Teacher {
	private String userId;
	private String name;
}
