package com.norvarix.ms.api.excel;

/**
 * Kind of value an Excel template column holds.
 */
public enum CellType {
	STRING, DOUBLE
}
