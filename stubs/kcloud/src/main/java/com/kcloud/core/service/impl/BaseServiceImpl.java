/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.kcloud.core.component.mp.conditions.query.MpLambdaQueryWrapper;
import com.kcloud.core.component.mp.mapper.BaseMapper;
import com.kcloud.core.service.BaseService;
import com.kcloud.core.service.QueryCondition;

import java.io.Serializable;
import java.util.List;

import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * MyBatis-Plus service with condition-built list and page queries; subclasses override
 * buildListWrapper and buildPageWrapper.
 */
public class BaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseService<T> {

	@Override
	public boolean updateById(T entity, Serializable id) {
		TableInfo tableInfo = TableInfoHelper.getTableInfo(entity.getClass());
		SystemMetaObject.forObject(entity).setValue(tableInfo.getKeyProperty(), id);
		return updateById(entity);
	}

	@Override
	public List<T> list(QueryCondition condition) {
		return getBaseMapper().selectList(buildListWrapper(condition));
	}

	@Override
	public <E extends IPage<T>> E page(E page, QueryCondition condition) {
		return getBaseMapper().selectPage(page, buildPageWrapper(condition));
	}

	protected Wrapper<T> buildListWrapper(QueryCondition condition) {
		return new MpLambdaQueryWrapper<>();
	}

	protected Wrapper<T> buildPageWrapper(QueryCondition condition) {
		return buildListWrapper(condition);
	}
}
