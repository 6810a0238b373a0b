/*
 * MyBatis mapper for SchStatus that declares no methods and inherits every operation from
 * BaseMapper.
 */
package com.norvarix.ms.edu.msedu.newedu.schoolstatus.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.schoolstatus.service.SchStatus;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SchStatusDao extends BaseMapper<SchStatus> {

}
