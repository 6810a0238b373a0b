/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.config;

import com.goldgov.kcloud.core.service.Query;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * Pages every select whose parameters hold a Query with pageSize &gt; 0: counts the rows into
 * Query.count and limits the result to the current page. An unpaged Query gets the size of the
 * list as its count.
 */
@Intercepts({
		@Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class,
				RowBounds.class, ResultHandler.class }),
		@Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class,
				RowBounds.class, ResultHandler.class, CacheKey.class, BoundSql.class }) })
public class QueryPagingInterceptor implements Interceptor {

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		Object[] args = invocation.getArgs();
		MappedStatement ms = (MappedStatement) args[0];
		Object parameter = args[1];
		Query<?> query = findQuery(parameter);
		if (query == null || !returnsRows(ms)) {
			return invocation.proceed();
		}
		Executor executor = (Executor) invocation.getTarget();
		RowBounds rowBounds = (RowBounds) args[2];
		ResultHandler<?> resultHandler = (ResultHandler<?>) args[3];
		BoundSql boundSql = args.length == 6 ? (BoundSql) args[5] : ms.getBoundSql(parameter);
		if (query.getPageSize() <= 0) {
			Object result = invocation.proceed();
			if (result instanceof List) {
				query.setCount(((List<?>) result).size());
			}
			return result;
		}
		query.setCount(count(executor, ms, parameter, boundSql));
		long offset = (long) (query.getCurrentPage() - 1) * query.getPageSize();
		BoundSql pageSql = copy(ms, boundSql, boundSql.getSql() + " LIMIT " + offset + ", " + query.getPageSize());
		CacheKey cacheKey = executor.createCacheKey(ms, parameter, rowBounds, pageSql);
		return executor.query(ms, parameter, rowBounds, resultHandler, cacheKey, pageSql);
	}

	private long count(Executor executor, MappedStatement ms, Object parameter, BoundSql boundSql)
			throws SQLException {
		BoundSql countSql = copy(ms, boundSql, "SELECT COUNT(*) FROM (" + boundSql.getSql() + ") query_count");
		MappedStatement countMs = new MappedStatement.Builder(ms.getConfiguration(), ms.getId() + "_queryCount",
				ms.getSqlSource(), ms.getSqlCommandType())
				.resultMaps(List.of(new ResultMap.Builder(ms.getConfiguration(), ms.getId() + "_queryCount",
						Long.class, List.of()).build()))
				.build();
		CacheKey cacheKey = executor.createCacheKey(countMs, parameter, RowBounds.DEFAULT, countSql);
		List<Object> result = executor.query(countMs, parameter, RowBounds.DEFAULT, Executor.NO_RESULT_HANDLER,
				cacheKey, countSql);
		return ((Number) result.get(0)).longValue();
	}

	private BoundSql copy(MappedStatement ms, BoundSql boundSql, String sql) {
		BoundSql copy = new BoundSql(ms.getConfiguration(), sql, boundSql.getParameterMappings(),
				boundSql.getParameterObject());
		for (org.apache.ibatis.mapping.ParameterMapping mapping : boundSql.getParameterMappings()) {
			String name = mapping.getProperty();
			if (boundSql.hasAdditionalParameter(name)) {
				copy.setAdditionalParameter(name, boundSql.getAdditionalParameter(name));
			}
		}
		return copy;
	}

	private boolean returnsRows(MappedStatement ms) {
		for (ResultMap resultMap : ms.getResultMaps()) {
			Class<?> type = resultMap.getType();
			if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
				return false;
			}
		}
		return true;
	}

	private Query<?> findQuery(Object parameter) {
		if (parameter instanceof Query) {
			return (Query<?>) parameter;
		}
		if (parameter instanceof Map) {
			for (Object value : ((Map<?, ?>) parameter).values()) {
				if (value instanceof Query) {
					return (Query<?>) value;
				}
			}
		}
		return null;
	}
}
