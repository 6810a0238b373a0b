/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.List;

public interface BaseService<T> extends IService<T> {

	/** Updates the non-null fields of the entity in the row with the given key. */
	boolean updateById(T entity, Serializable id);

	List<T> list(QueryCondition condition);

	<E extends IPage<T>> E page(E page, QueryCondition condition);
}
