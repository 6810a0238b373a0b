package com.norvarix.ms.edu.msedu.feignclient;

import lombok.Data;

/**
 * Dictionary entry of ms-basic.
 */
@Data
public class Dict {
	private String typeCode;
	private String dictCode;
	private String dictName;
}
