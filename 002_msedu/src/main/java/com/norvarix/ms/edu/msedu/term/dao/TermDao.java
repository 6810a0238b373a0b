/*
 * MyBatis mapper that persists and queries Term rows for TermServiceImpl. The SQL lives in mapper
 * XML bound by method name.
 */
package com.norvarix.ms.edu.msedu.term.dao;

import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TermDao {

	void addTerm(Term term);
	
	void updateTerm(Term term);
	
	/**
	 * The service passes the current time as date together with the ids. The returned int is the
	 * row count the statement reports.
	 */
	int deleteTerm(@Param("ids")String[] termIDs,@Param("date")Date date);
	
	Term getTerm(String id);
	
	List<Term> listTerm(@Param("query") TermQuery query);
	
	/**
	 * 修改学期状态
	 */
	void updateTermState(String termID,Integer state);
}
