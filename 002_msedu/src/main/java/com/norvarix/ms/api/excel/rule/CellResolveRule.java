package com.norvarix.ms.api.excel.rule;

import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;

/**
 * Turns the text of an Excel cell into the value stored for a template property.
 */
public interface CellResolveRule {

	/**
	 * Fixed name-to-value items, when the rule has them.
	 */
	Map<String, String> items();

	/**
	 * Whether doParse resolves the cell itself instead of the items.
	 */
	boolean custom();

	Object doParse(String name, Cell cell);
}
