package com.norvarix.ms.edu.msedu.feignclient.classes;

import lombok.Data;

/**
 * Training class of the classes service.
 */
@Data
public class TrainingClass {
	private String classID;
	private String className;
}
