package com.norvarix.ms.basic.audit.api;

import com.norvarix.ms.basic.audit.api.annotation.AuditApi;
import com.norvarix.ms.basic.audit.api.annotation.AuditApiMethod;
import com.norvarix.ms.basic.audit.service.AuditLog;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 审计对象: what an audited request did, sent as JSON to the audit queue: the log's properties, which
 * the receiver copies into the log by name, and the audited data before and after the request.
 */
public class AuditTarget extends AuditLog {

	private Map<String, String> beforeData;
	private Map<String, String> afterData;

	public AuditTarget() {
	}

	public AuditTarget(HttpServletRequest request, AuditApi api, AuditApiMethod apiMethod,
			Map<String, String> before, Map<String, String> after) {
		setModuleId(api.code());
		setModuleName(api.name());
		setOperateName(apiMethod.name());
		setOperateUserId(request.getHeader("authService.USERID"));
		setOperateDate(new Date());
		setClientIp(request.getRemoteAddr());
		setClientBrower(request.getHeader("User-Agent"));
		setRequestUrl(request.getRequestURI());
		setRequestMethod(request.getMethod());
		this.beforeData = before;
		this.afterData = after;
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
