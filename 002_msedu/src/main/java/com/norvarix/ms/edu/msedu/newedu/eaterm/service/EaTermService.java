package com.norvarix.ms.edu.msedu.newedu.eaterm.service;

import com.kcloud.core.service.BaseService;

/**
 * <p>
 * 开课批次表 服务类
 * </p>
 */
public interface EaTermService extends BaseService<EaTerm> {

}
