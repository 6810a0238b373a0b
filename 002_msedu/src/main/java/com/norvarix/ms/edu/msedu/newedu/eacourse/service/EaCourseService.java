package com.norvarix.ms.edu.msedu.newedu.eacourse.service;

import com.kcloud.core.service.BaseService;

/**
 * <dl>
 * <dd>描述:排课课程表接口</dd>
 * </dl>
 *
 */
public interface EaCourseService extends BaseService<EaCourse> {
}
