/*
 * Service contract for audit logs: upsert a log, insert a log with its detail, and read logs,
 * lists and details.
 */
package com.norvarix.ms.basic.audit.service;

import java.util.List;

/**
 * 审计服务
 * 
 *
 */
public interface AuditLogService {

	public void saveAuditLog(AuditLog auditLog);
	
	public void addAuditLog(AuditLog auditLog,AuditDetail auditDetail);
	
	public AuditLog getAuditLog(String auditLogID);
	
	public List<AuditLog> listAuditLog(AuditLogQuery auditLogQuery);
	
	public AuditDetail getAuditDetail(String auditID);
}
