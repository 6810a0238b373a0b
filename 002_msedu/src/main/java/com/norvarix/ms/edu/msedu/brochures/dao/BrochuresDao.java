/*
 * MyBatis mapper for admission brochure records. Each method is bound to a mapped statement by
 * name, and the service layer passes its calls straight through to it.
 */
package com.norvarix.ms.edu.msedu.brochures.dao;

import com.norvarix.ms.edu.msedu.brochures.service.Brochures;
import com.norvarix.ms.edu.msedu.brochures.service.BrochuresQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BrochuresDao {
    /**
     * 新增招生简章
     * @param brochures
     */
    void addBrochures(Brochures brochures);

    /**
     * 修改招生简章
     * @param brochures
     */
    void updateBrochures(Brochures brochures);

    /**
     * 删除招生简章
     * @param ids
     * @param invalidDate
     */
    int deleteBrochures(@Param("ids") String[] ids,@Param("invalidDate") Date invalidDate);

    /**
     * 查询招生简章
     * @param brochuresID
     */
    Brochures getBrochures(String brochuresID);

    /**
     * 查询招生简章列表
     * @param query
     */
    List<Brochures> listBrochures(@Param("query") BrochuresQuery query);
}
