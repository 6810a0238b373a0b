package com.norvarix.ms.api.excel;

/**
 * One failure met while reading an Excel file: where it is and why.
 */
public class ErrorObject {

	private Integer rowNum;
	private Integer cellNum;
	private String message;

	public Integer getRowNum() {
		return rowNum;
	}

	public void setRowNum(Integer rowNum) {
		this.rowNum = rowNum;
	}

	public Integer getCellNum() {
		return cellNum;
	}

	public void setCellNum(Integer cellNum) {
		this.cellNum = cellNum;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
