/*
 * Service contract for User records; every operation it offers comes from BaseService.
 */
package com.norvarix.ms.edu.msedu.newedu.user.service;

import com.kcloud.core.service.BaseService;

public interface UserService extends BaseService<User> {
}
