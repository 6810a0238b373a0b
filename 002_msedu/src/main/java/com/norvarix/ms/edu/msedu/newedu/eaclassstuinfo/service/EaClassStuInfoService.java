/*
 * Adds score import from a stream, returning an int, and single-record update to the BaseService
 * operations.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service;

import com.kcloud.core.service.BaseService;

import java.io.IOException;
import java.io.InputStream;

public interface EaClassStuInfoService extends BaseService<EaClassStuInfo> {

    /**
     * 导入学生成绩
     */
    int importStuInfo(InputStream inputStream) throws IOException;

    void updateStuInfo(EaClassStuInfo classStuInfo);
}
