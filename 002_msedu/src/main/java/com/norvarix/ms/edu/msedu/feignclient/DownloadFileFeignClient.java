/*
 * Reads file metadata and raw file bytes from the file service at client.ms-file.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the client name ms-file with FileFeignClient. The distinct contextId lets Spring register
 * both as separate clients.
 */
@FeignClient(name = "ms-file", contextId = "ms-file-download", url = "${client.ms-file}")
public interface DownloadFileFeignClient {

    @RequestMapping(value = "/file/{fileID}", method = RequestMethod.GET)
    FileInfoData getFileInfo(
            @RequestParam(name = "serviceCode", required = false) String serviceCode,
            @PathVariable("fileID") String fileID);

    /**
     * Returns the whole response body as one byte array held in memory.
     */
    @RequestMapping(value = "/file/stream/{fileID}", method = RequestMethod.GET)
    byte[] loadFile(@RequestParam(name = "fileID", required = true) String fileID,
                    @RequestParam("origin") Boolean origin);

}
