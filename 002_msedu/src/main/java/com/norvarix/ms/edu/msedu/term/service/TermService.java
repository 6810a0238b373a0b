package com.norvarix.ms.edu.msedu.term.service;

import java.util.List;

/**
 * Term operations. Deletion is logical, and getTermListByPlan returns every term when none is
 * enabled.
 */
public interface TermService {

	/**
	 * 添加学期
	 * @param term	学期对象
	 */
	void addTerm(Term term);
	
	/**
	 * 更新学期
	 */
	void updateTerm(Term term);
	
	/**
	 * 批量删除学期（逻辑删除）
	 * @param termIDs  待删除的学期ID集
	 */
	void deleteTerm(String[] termIDs);
	
	/**
	 * 根据学期ID获取学期对象
	 * @param id  		学期ID
	 * @return 学期对象
	 */
	Term getTerm(String id);
	
	/**
	 * 分页查询学期列表
	 * @param query 	分页查询条件
	 * @return 学期列表
	 */
	List<Term> listTerm(TermQuery query);
	/**
	 * 更新学期状态
	 */
	void updateTermState(String termID,Integer state);
	/**
	 * 在创建学习计划时调用，查询此时启用的学期.以及学期时间晚于此时启用的学期的信息
	 */
	List<Term> getTermListByPlan();
}
