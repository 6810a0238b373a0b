/*
 * Implements the recruitment service by handing each call straight to the mapper with its
 * arguments unchanged and returning the mapper's result. It adds no checks, defaults or
 * transaction handling of its own. Affected-row counts from add, delete and update reach the
 * caller exactly as returned.
 */
package com.norvarix.ms.edu.msedu.recruitment.service.impl;

import com.norvarix.ms.edu.msedu.recruitment.dao.RecruitmentDao;
import com.norvarix.ms.edu.msedu.recruitment.service.Recruitment;
import com.norvarix.ms.edu.msedu.recruitment.service.RecruitmentQuery;
import com.norvarix.ms.edu.msedu.recruitment.service.RecruitmentService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: RecruitmentServiceImpl
 * @Description 招聘信息 服务层实现类
 */
@Service
public class RecruitmentServiceImpl implements RecruitmentService {

    /**
     * Spring injects this field; the interface carries MyBatis's mapper annotation, and MyBatis
     * supplies its implementation.
     */
    @Autowired
    private RecruitmentDao recruitmentDao;

    /**
     * 根据查询条件查询招聘信息的列表，并进行分页。
     * @param query 查询条件对象
     * @return 返回查询结果
     */
    @Override
    public List<Recruitment> listRecruitment(RecruitmentQuery query) {
        return recruitmentDao.listRecruitment(query);
    }

    /**
     * 添加招聘信息
     *
     * @param recruitment 招聘信息对象
     */
    @Override
    public int  addRecruitment(Recruitment recruitment){
        return recruitmentDao.addRecruitment(recruitment);
    }

    /**
     * 根据招聘信息的ID，删除指定的招聘信息对象
     *
     * @param recruitIds 招聘信息ID
     */
    @Override
    public int deleteRecruitment(String[] recruitIds, Date date, int state) {
        // The date and state are passed through in order and reach the mapper as its "date" and
        // "state" parameters alongside "ids". The controller supplies the current time and the
        // inactive flag.
        return recruitmentDao.deleteRecruitment(recruitIds,date,state);
    }

    /**
     * 更新招聘信息对象的信息
     *
     * @param recruitment 招聘信息对象
     */
    @Override
    public int updateRecruitment(Recruitment recruitment) {
        return recruitmentDao.updateRecruitment(recruitment);
    }

    /**
     * 根据对象的ID获取招聘信息对象
     *
     * @param id 招聘信息ID
     * @return 返回招聘信息对象
     */
    @Override
    public Recruitment getRecruitment(String id) {
        return recruitmentDao.getRecruitment(id);
    }


}
