/*
 * MyBatis mapper for EaClassStuInfo that declares no queries of its own and takes all CRUD from
 * BaseMapper.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.dao;

import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EaClassStuInfoDao extends BaseMapper<EaClassStuInfo> {

}
