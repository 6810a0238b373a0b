/*
 * MyBatis mapper for EaTerm rows; it declares nothing itself and inherits every method from
 * BaseMapper.
 */
package com.norvarix.ms.edu.msedu.newedu.eaterm.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.eaterm.service.EaTerm;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EaTermDao extends BaseMapper<EaTerm> {
}
