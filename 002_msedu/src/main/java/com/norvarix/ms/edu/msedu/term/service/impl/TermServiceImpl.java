/*
 * Spring service that sits between TermController and TermDao. Most methods pass straight through
 * to the mapper. addTerm forces the initial state, listTerm trims the name filter, and
 * getTermListByPlan chains two listTerm calls to find the enabled term and then every term from
 * its start date onward.
 */
package com.norvarix.ms.edu.msedu.term.service.impl;

import com.norvarix.ms.edu.msedu.term.dao.TermDao;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermQuery;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TermServiceImpl implements TermService{

	@Autowired
	private TermDao termDao;
	
	@Override
	public void addTerm(Term term) {
		// Overwrites whatever state the caller set, so every term is created disabled.
		term.setState(Term.STATE_NO);
		termDao.addTerm(term);
	}

	@Override
	public void updateTerm(Term term) {
		termDao.updateTerm(term);
	}

	@Override
	public void deleteTerm(String[] ids) {
		termDao.deleteTerm(ids,new Date());
	}

	@Override
	public Term getTerm(String id) {
		return termDao.getTerm(id);
	}

	@Override
	public List<Term> listTerm(TermQuery query) {
		if(query.getSearchTermName()!=null&&!"".equals(query.getSearchTermName())){
			query.setSearchTermName(query.getSearchTermName().trim());//去除查询条件中的空格
		}
		return termDao.listTerm(query);
	}

	@Override
	public void updateTermState(String termID, Integer state) {
		termDao.updateTermState(termID, state);
	}

	@Override
	public List<Term> getTermListByPlan() {
		// 查询学期已经启用的学期
		TermQuery query=new TermQuery();
		query.setSearchState(Term.STATE_OK);
		List<Term> list=listTerm(query);
		if(list!=null&&!list.isEmpty()){
			// Reuses the same query object, so the state filter must be cleared here. Otherwise
			// the second call would return only enabled terms instead of every term starting on or
			// after that date.
			query.setSearchState(null);
			query.setSearchStartDate(list.get(0).getStartDate());//获取开始时间从学期已经启用的开始时间之后的学期
			return listTerm(query);
		}else{
			// When no term is enabled, no date filter applies and every term is returned.
			return listTerm(new TermQuery());
		}

	}



}
