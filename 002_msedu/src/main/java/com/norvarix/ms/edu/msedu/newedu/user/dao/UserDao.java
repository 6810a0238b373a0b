/*
 * MyBatis mapper for User rows; it declares nothing, so every method comes from BaseMapper.
 */
package com.norvarix.ms.edu.msedu.newedu.user.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.user.service.User;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserDao extends BaseMapper<User> {

}
