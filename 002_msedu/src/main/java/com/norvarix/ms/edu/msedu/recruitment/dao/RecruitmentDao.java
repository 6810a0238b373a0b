package com.norvarix.ms.edu.msedu.recruitment.dao;

import com.norvarix.ms.edu.msedu.recruitment.service.Recruitment;
import com.norvarix.ms.edu.msedu.recruitment.service.RecruitmentQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName: RecruitmentDao
 * @Description  招聘信息 数据访问层
 */
@Mapper
public interface RecruitmentDao {

    /**
     * 根据查询条件查询招聘信息的列表，并进行分页。
     * @param query 查询条件对象
     * @return 返回查询结果
     */
    List<Recruitment> listRecruitment(@Param("query") RecruitmentQuery query);

    /**
     * 添加招聘信息
     *
     * @param recruitment 招聘信息对象
     */
    int addRecruitment(Recruitment Recruitment);

    /**
     * 根据招聘信息的ID，删除指定的招聘信息对象
     *
     * @param recruitIds 招聘信息ID
     */
    int deleteRecruitment(@Param("ids") String[] recruitIds,@Param("date") Date date,@Param("state") int state);

    /**
     * 更新招聘信息对象的信息
     *
     * @param recruitment 招聘信息对象
     */
    int updateRecruitment(Recruitment recruitment);

    /**
     * 根据对象的ID获取招聘信息对象
     *
     * @param id 招聘信息ID
     * @return 返回招聘信息对象
     */
    Recruitment getRecruitment(@Param("id")String id);

}
