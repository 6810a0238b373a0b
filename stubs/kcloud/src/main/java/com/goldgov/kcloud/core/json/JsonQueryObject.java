/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.json;

import com.goldgov.kcloud.core.service.Query;

import java.util.List;

/**
 * A list answer: data is the query's result list, with the paging fields beside it.
 */
public class JsonQueryObject<T> extends JsonObject<List<T>> {

	private long count;
	private int currentPage;
	private int pageSize;

	public JsonQueryObject(Query<T> query) {
		super(SUCCESS_CODE, "success", query.getResultList());
		this.count = query.getCount();
		this.currentPage = query.getCurrentPage();
		this.pageSize = query.getPageSize();
	}

	public long getCount() {
		return count;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}
}
