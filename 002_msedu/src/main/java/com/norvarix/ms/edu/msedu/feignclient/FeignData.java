package com.norvarix.ms.edu.msedu.feignclient;

import lombok.Data;

/**
 * Reply envelope of the remote services: code "2000" on success, else message tells why.
 */
@Data
public class FeignData<T> {
	private String code;
	private String message;
	private T data;
}
