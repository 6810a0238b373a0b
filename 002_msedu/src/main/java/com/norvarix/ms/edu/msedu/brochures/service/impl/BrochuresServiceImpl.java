/*
 * Spring service that forwards each brochure operation unchanged to the MyBatis mapper, adding
 * only the timestamp for deletion.
 */
package com.norvarix.ms.edu.msedu.brochures.service.impl;

import com.norvarix.ms.edu.msedu.brochures.dao.BrochuresDao;
import com.norvarix.ms.edu.msedu.brochures.service.Brochures;
import com.norvarix.ms.edu.msedu.brochures.service.BrochuresQuery;
import com.norvarix.ms.edu.msedu.brochures.service.BrochuresService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BrochuresServiceImpl implements BrochuresService {
    @Autowired
    private BrochuresDao brochuresDao;

    @Override
    public void addBrochures(Brochures brochures) {
        brochuresDao.addBrochures(brochures);
    }

    @Override
    public void updateBrochures(Brochures brochures) {
        brochuresDao.updateBrochures(brochures);
    }

    @Override
    public void deleteBrochures(String[] ids) {
        // The time is taken once per call, so every id in a batch gets the same invalidDate. The
        // affected-row count the mapper returns is dropped.
        brochuresDao.deleteBrochures(ids,new Date());
    }

    @Override
    public Brochures getBrochures(String brochuresID) {
        return brochuresDao.getBrochures(brochuresID);
    }

    @Override
    public List<Brochures> listBrochures(BrochuresQuery query) {
        return brochuresDao.listBrochures(query);
    }
}
