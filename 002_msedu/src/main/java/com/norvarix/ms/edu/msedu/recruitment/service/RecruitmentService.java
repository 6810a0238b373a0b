package com.norvarix.ms.edu.msedu.recruitment.service;

import java.util.Date;
import java.util.List;

/**
 * @ClassName: RecruitmentService
 * @Description  招聘信息 服务层
 */
public interface RecruitmentService {

    /**
     * 根据查询条件查询招聘信息的列表，并进行分页。
     * @param query 查询条件对象
     * @return 返回查询结果
     */
    List<Recruitment> listRecruitment(RecruitmentQuery query);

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
    int deleteRecruitment(String[] recruitIds, Date date, int statte);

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
    Recruitment getRecruitment(String id);

}
