/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.service;

import java.util.List;

/**
 * Paging input and result of a list query. A query built in code is unpaged (pageSize -1); one
 * bound from a request gets the default page size unless the request sends pageSize. The paging
 * interceptor counts and limits every select that receives a Query with pageSize &gt; 0.
 */
public class Query<T> {

	public static final int DEFAULT_PAGE_SIZE = 10;

	private int currentPage = 1;
	private int pageSize = -1;
	private long count;
	private List<T> resultList;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public List<T> getResultList() {
		return resultList;
	}

	public void setResultList(List<T> resultList) {
		this.resultList = resultList;
	}
}
