package com.norvarix.ms.edu.msedu.brochures.service;

import java.util.List;

/**
 * Callers pass only ids to deleteBrochures; the implementation supplies the invalid date itself.
 */
public interface BrochuresService {
    /**
     * 新增招生简章
     * @param brochures
     */
    void addBrochures(Brochures brochures);

    /**
     * 更新招生简章
     * @param brochures
     */
    void updateBrochures(Brochures brochures);

    /**
     * 删除招生简章
     * @param brochuresIds
     */
    void deleteBrochures(String[] brochuresIds);

    /**
     * 获取招生简章信息
     * @param brochuresID
     * @return
     */
    Brochures getBrochures(String brochuresID);

    /**
     * 获取招生简章列表信息
     * @param query
     * @return
     */
    List<Brochures> listBrochures(BrochuresQuery query);
}
