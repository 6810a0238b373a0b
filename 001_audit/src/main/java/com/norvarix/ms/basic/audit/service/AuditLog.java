/*
 * Mutable bean for one audit record: who made a request, when, from which client, to which URL and
 * method, and the response status. AuditTarget extends it and fills most fields from the servlet
 * request in its constructor, then adds the before and after data. That constructor sets neither
 * auditLogID nor responseStatus.
 */
package com.norvarix.ms.basic.audit.service;

import java.util.Date;

/**
 * 审计日志
 */
public class AuditLog {

	/**
	 * The AuditTarget constructor does not set it, so it stays null until its setter is called.
	 */
	private String auditLogID;
	private String moduleId;
	private String moduleName;
	private String operateName;
	/**
	 * AuditTarget takes this from the request header authService.USERID; it is null when that
	 * header is absent.
	 */
	private String operateUserId;
	private Date operateDate;
	/**
	 * Filled from getRemoteAddr, the direct peer of the connection; behind a proxy that is the
	 * proxy's address.
	 */
	private String clientIp;
	/**
	 * The spelling clientBrower fixes the getter and setter names, and the by-name copying the
	 * receiver does depends on them; it holds the User-Agent header.
	 */
	private String clientBrower;
	private String requestUrl;
	private String requestMethod;
	/**
	 * Integer rather than int, so an unset status stays null; AuditTarget never sets it.
	 */
	private Integer responseStatus;

	public String getAuditLogID() {
		return auditLogID;
	}

	public void setAuditLogID(String auditLogID) {
		this.auditLogID = auditLogID;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getOperateUserId() {
		return operateUserId;
	}

	public void setOperateUserId(String operateUserId) {
		this.operateUserId = operateUserId;
	}

	public Date getOperateDate() {
		return operateDate;
	}

	public void setOperateDate(Date operateDate) {
		this.operateDate = operateDate;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getClientBrower() {
		return clientBrower;
	}

	public void setClientBrower(String clientBrower) {
		this.clientBrower = clientBrower;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public Integer getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(Integer responseStatus) {
		this.responseStatus = responseStatus;
	}
}
