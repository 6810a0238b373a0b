package com.norvarix.ms.basic.audit.api;

import com.norvarix.ms.basic.audit.api.annotation.AuditApi;
import com.norvarix.ms.basic.audit.api.annotation.AuditApiMethod;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 审计对象: what an audited request did, sent as JSON to the audit queue. Its properties carry
 * AuditLog's names, so the receiver copies them into the log by name.
 */
public class AuditTarget {

	private String moduleId;
	private String moduleName;
	private String operateName;
	private String operateUserId;
	private Date operateDate;
	private String clientIp;
	private String clientBrower;
	private String requestUrl;
	private String requestMethod;
	private Integer responseStatus;
	private Map<String, String> beforeData;
	private Map<String, String> afterData;

	public AuditTarget() {
	}

	public AuditTarget(HttpServletRequest request, AuditApi api, AuditApiMethod apiMethod,
			Map<String, String> before, Map<String, String> after) {
		this.moduleId = api.code();
		this.moduleName = api.name();
		this.operateName = apiMethod.name();
		this.operateUserId = request.getHeader("authService.USERID");
		this.operateDate = new Date();
		this.clientIp = request.getRemoteAddr();
		this.clientBrower = request.getHeader("User-Agent");
		this.requestUrl = request.getRequestURI();
		this.requestMethod = request.getMethod();
		this.beforeData = before;
		this.afterData = after;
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

	public Map<String, String> getBeforeData() {
		return beforeData;
	}

	public void setBeforeData(Map<String, String> beforeData) {
		this.beforeData = beforeData;
	}

	public Map<String, String> getAfterData() {
		return afterData;
	}

	public void setAfterData(Map<String, String> afterData) {
		this.afterData = afterData;
	}
}
