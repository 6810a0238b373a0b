/*
 * Spring service bean that backs UserService by binding BaseServiceImpl to UserDao and User. It
 * adds no methods, so the controller's save, update, delete, lookup and paging calls all run
 * inherited BaseServiceImpl code.
 */
package com.norvarix.ms.edu.msedu.newedu.user.service.impl;

import com.kcloud.core.service.impl.BaseServiceImpl;
import com.norvarix.ms.edu.msedu.newedu.user.dao.UserDao;
import com.norvarix.ms.edu.msedu.newedu.user.service.User;
import com.norvarix.ms.edu.msedu.newedu.user.service.UserService;

import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends BaseServiceImpl<UserDao,User> implements UserService {
}
