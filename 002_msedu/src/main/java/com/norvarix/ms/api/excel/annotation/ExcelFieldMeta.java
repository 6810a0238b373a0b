package com.norvarix.ms.api.excel.annotation;

import com.norvarix.ms.api.excel.CellType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the getter of an Excel template property with its column index and value kind.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelFieldMeta {

	int cell();

	CellType type();
}
