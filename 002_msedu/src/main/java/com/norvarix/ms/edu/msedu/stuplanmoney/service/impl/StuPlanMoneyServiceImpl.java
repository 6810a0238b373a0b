/*
 * Spring service that passes each fee-line operation straight to the MyBatis mapper and adds no
 * validation of its own. The one exception is listing, which refuses to query without a plan ID.
 */
package com.norvarix.ms.edu.msedu.stuplanmoney.service.impl;

import com.norvarix.ms.edu.msedu.stuplanmoney.dao.StuPlanMoneyDao;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoney;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyQuery;
import com.norvarix.ms.edu.msedu.stuplanmoney.service.StuPlanMoneyService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StuPlanMoneyServiceImpl implements StuPlanMoneyService {

    @Autowired
    private StuPlanMoneyDao stuPlanMoneyDao;

    @Override
    public void addStuPlanMoney(StuPlanMoney stuPlanMoney) {
        stuPlanMoneyDao.addStuPlanMoney(stuPlanMoney);
    }

    @Override
    public void updateStuPlanMoney(StuPlanMoney stuPlanMoney) {
        stuPlanMoneyDao.updateStuPlanMoney(stuPlanMoney);
    }

    @Override
    public void deleteStuPlanMoney(String[] ids) {
        // The mapper's affected-row count is dropped, so IDs that match no row are deleted
        // silently.
        stuPlanMoneyDao.deleteStuPlanMoney(ids);
    }

    @Override
    public StuPlanMoney getStuPlanMoney(String stuPlanMoneyID) {
        return stuPlanMoneyDao.getStuPlanMoney(stuPlanMoneyID);
    }

    @Override
    public List<StuPlanMoney> listStuPlanMoney(StuPlanMoneyQuery query) {
        // Queries only when a plan ID is given. For example, a null or "" searchStuPlanID returns
        // a new empty list and never reaches the mapper.
        if(query.getSearchStuPlanID()!=null && !"".equals(query.getSearchStuPlanID())){
            return stuPlanMoneyDao.listStuPlanMoney(query);
        }
        // A fresh mutable list, so callers such as the controller can store it as a result list or
        // the total recalculation can iterate it.
        return new ArrayList<>();
    }
}
