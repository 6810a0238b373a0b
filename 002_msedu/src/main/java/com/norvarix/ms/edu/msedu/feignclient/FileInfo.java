package com.norvarix.ms.edu.msedu.feignclient;

import lombok.Data;

/**
 * A file kept by ms-file.
 */
@Data
public class FileInfo {
	private String fileID;
	private String fileName;
}
