/*
 * Uploads files to the file service at client.ms-file and streams them back. saveFile sends a
 * multipart form, which the default Spring encoder cannot build. The nested MultipartSupportConfig
 * therefore supplies a form-capable Encoder, and only this client names it in its configuration.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import feign.codec.Encoder;
import feign.form.spring.SpringFormEncoder;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "ms-file", url = "${client.ms-file}",configuration = FileFeignClient.MultipartSupportConfig.class)
public interface FileFeignClient {

    /**
     * 保存文件
     * 
     * @param serviceCode 服务代码
     * @param file 文件对象
     */
    @RequestMapping(value = "/workbench/file", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    FileInfoData saveFile(@RequestParam(name = "serviceCode", required = false) String serviceCode,
            @RequestParam(name = "path", required = false) String path,
            @RequestPart(value = "file") MultipartFile file);

    /**
     * 读取文件数据流
     * 
     * @param fileID 文件id
     */
	@RequestMapping(value = "/file/stream/{fileID}", method = RequestMethod.GET)
    byte[] loadFile(@RequestParam(name = "fileID", required = true) String fileID,
                    @RequestParam("origin") Boolean origin);

    @Configuration
    class MultipartSupportConfig {

        /**
         * ObjectFactory defers fetching the converters until the encoder first needs them.
         */
        @Autowired
        private ObjectFactory<HttpMessageConverters> messageConverters;

        @Bean
        public Encoder feignEncoder() {
            // SpringFormEncoder writes the MultipartFile as a form part and hands every other body
            // type to SpringEncoder, which uses the application's HttpMessageConverters.
            return new SpringFormEncoder(new SpringEncoder(messageConverters));
        }
    }
}
