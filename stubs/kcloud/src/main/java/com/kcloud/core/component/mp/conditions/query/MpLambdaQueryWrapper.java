/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.component.mp.conditions.query;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.LambdaUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.reflection.property.PropertyNamer;

/**
 * A lambda query wrapper that can also left-join a second entity's table: columns of the joined
 * table are selected into (aliased as) properties of the main entity, and conditions on those
 * properties are applied to the joined columns. The main table is aliased t, the joined one j.
 */
public class MpLambdaQueryWrapper<T> extends LambdaQueryWrapper<T> {

	private static final String MAIN = "t";
	private static final String JOINED = "j";

	/** main-entity property → joined column */
	private final Map<String, String> aliases = new LinkedHashMap<>();
	private String join;

	public MpLambdaQueryWrapper() {
		super();
	}

	public MpLambdaQueryWrapper(T entity) {
		super(entity);
	}

	/** Starts selecting columns of the given entity's table into properties of the main entity. */
	public <J> Select<J> alias(Class<J> joinClass) {
		return new Select<>(joinClass);
	}

	/** Left-joins the given entity's table. */
	public <J> Join<J> leftJoin(Class<J> joinClass) {
		return new Join<>(joinClass);
	}

	@Override
	public String getSqlSelect() {
		if (join == null) {
			return super.getSqlSelect();
		}
		TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
		List<String> columns = new ArrayList<>();
		columns.add(MAIN + "." + tableInfo.getKeyColumn() + " AS " + tableInfo.getKeyProperty());
		for (TableFieldInfo field : tableInfo.getFieldList()) {
			if (!aliases.containsKey(field.getProperty())) {
				columns.add(MAIN + "." + field.getColumn() + " AS " + field.getProperty());
			}
		}
		aliases.forEach((property, column) -> columns.add(JOINED + "." + column + " AS " + property));
		return String.join(", ", columns);
	}

	@Override
	public String getSqlSegment() {
		if (join == null) {
			return super.getSqlSegment();
		}
		String where = getExpression().getNormal().isEmpty() ? " " : " WHERE ";
		return MAIN + " " + join + where + super.getSqlSegment();
	}

	@Override
	public boolean isEmptyOfWhere() {
		return join != null || super.isEmptyOfWhere();
	}

	@Override
	public boolean nonEmptyOfWhere() {
		return join == null && super.nonEmptyOfWhere();
	}

	@Override
	protected String columnToString(SFunction<T, ?> column, boolean onlyColumn) {
		if (join == null) {
			return super.columnToString(column, onlyColumn);
		}
		String joined = aliases.get(property(column));
		return joined != null ? JOINED + "." + joined : MAIN + "." + super.columnToString(column, onlyColumn);
	}

	private static String property(SFunction<?, ?> function) {
		return PropertyNamer.methodToProperty(LambdaUtils.extract(function).getImplMethodName());
	}

	private static String column(Class<?> entityClass, SFunction<?, ?> function) {
		TableInfo tableInfo = TableInfoHelper.getTableInfo(entityClass);
		String property = property(function);
		if (property.equals(tableInfo.getKeyProperty())) {
			return tableInfo.getKeyColumn();
		}
		return tableInfo.getFieldList().stream().filter(f -> f.getProperty().equals(property)).findFirst()
				.map(TableFieldInfo::getColumn).orElseThrow(() -> new IllegalArgumentException(
						"No column for " + entityClass.getSimpleName() + "." + property));
	}

	public class Select<J> {

		private final Class<J> joinClass;
		private final List<String> columns = new ArrayList<>();

		Select(Class<J> joinClass) {
			this.joinClass = joinClass;
		}

		/** The joined entity's columns to select. */
		@SafeVarargs
		public final Select<J> columns(SFunction<J, ?>... functions) {
			for (SFunction<J, ?> function : functions) {
				columns.add(column(joinClass, function));
			}
			return this;
		}

		/** The main entity's properties that take the selected columns, in the same order. */
		@SafeVarargs
		public final Select<J> as(SFunction<T, ?>... functions) {
			for (int i = 0; i < functions.length; i++) {
				aliases.put(property(functions[i]), columns.get(i));
			}
			return this;
		}

		public MpLambdaQueryWrapper<T> and() {
			return MpLambdaQueryWrapper.this;
		}
	}

	public class Join<J> {

		private final Class<J> joinClass;

		Join(Class<J> joinClass) {
			this.joinClass = joinClass;
		}

		/** Joins on equal values of a main-entity property and a joined-entity property. */
		public Join<J> on(SFunction<T, ?> mainColumn, SFunction<J, ?> joinColumn) {
			join = "LEFT JOIN " + TableInfoHelper.getTableInfo(joinClass).getTableName() + " " + JOINED + " ON "
					+ MAIN + "." + column(getEntityClass(), mainColumn) + " = " + JOINED + "."
					+ column(joinClass, joinColumn);
			return this;
		}

		public MpLambdaQueryWrapper<T> and() {
			return MpLambdaQueryWrapper.this;
		}
	}
}
