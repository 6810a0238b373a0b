/*
 * Mutable bean with one getter and setter per field and no logic; every value, including both
 * identifiers, is held as a String.
 */
package com.norvarix.ms.basic.audit.service;

/**
 * 审计详情: the audited values before and after a request, and their comparison.
 */
public class AuditDetail {

	private String auditDetailID;
	private String auditID;
	/**
	 * Held as text while AuditTarget carries the same data as a Map<String, String>, so values
	 * must be converted to move between them.
	 */
	private String beforeData;
	private String afterData;
	/**
	 * Nothing here derives this from the other two fields; it changes only through its setter.
	 */
	private String compareData;

	public String getAuditDetailID() {
		return auditDetailID;
	}

	public void setAuditDetailID(String auditDetailID) {
		this.auditDetailID = auditDetailID;
	}

	public String getAuditID() {
		return auditID;
	}

	public void setAuditID(String auditID) {
		this.auditID = auditID;
	}

	public String getBeforeData() {
		return beforeData;
	}

	public void setBeforeData(String beforeData) {
		this.beforeData = beforeData;
	}

	public String getAfterData() {
		return afterData;
	}

	public void setAfterData(String afterData) {
		this.afterData = afterData;
	}

	public String getCompareData() {
		return compareData;
	}

	public void setCompareData(String compareData) {
		this.compareData = compareData;
	}
}
