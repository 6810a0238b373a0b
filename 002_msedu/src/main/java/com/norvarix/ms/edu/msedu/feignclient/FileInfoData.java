package com.norvarix.ms.edu.msedu.feignclient;

/**
 * Reply of ms-file for a stored file.
 */
public class FileInfoData extends FeignData<FileInfo> {
}
