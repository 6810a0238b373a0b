/*
 * MyBatis mapper for audit logs and their details; the @Param names are the keys the mapped
 * statements refer to.
 */
package com.norvarix.ms.basic.audit.dao;

import com.norvarix.ms.basic.audit.service.AuditDetail;
import com.norvarix.ms.basic.audit.service.AuditLog;
import com.norvarix.ms.basic.audit.service.AuditLogQuery;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AuditLogDao {

	public void addAuditLog(AuditLog auditLog);
	
	/**
	 * Removes a batch of logs by ID and returns the affected row count.
	 */
	public int deleteAuditLog(@Param("auditLogIDs") String[] auditLogIDs);
	
	public void updateAuditLog(AuditLog auditLog);
	
	public AuditLog getAuditLog(@Param("auditLogID") String auditLogID);
	
	public List<AuditLog> listAuditLog(@Param("query") AuditLogQuery auditLogQuery);
	
	/**
	 * Stores a detail under its log's ID, the same key getAuditDetail reads it back by.
	 */
	public void addAuditDetail(@Param("auditID") String auditID,@Param("detail") AuditDetail auditDetail);
	
	public AuditDetail getAuditDetail(@Param("auditID") String auditID);
}
