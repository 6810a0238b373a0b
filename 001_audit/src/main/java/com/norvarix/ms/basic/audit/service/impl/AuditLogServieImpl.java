/*
 * Stores and reads audit logs by delegating to AuditLogDao. saveAuditLog works as an upsert keyed
 * on auditLogID, and addAuditLog inserts the log and then its detail.
 */
package com.norvarix.ms.basic.audit.service.impl;

import com.norvarix.ms.basic.audit.dao.AuditLogDao;
import com.norvarix.ms.basic.audit.service.AuditDetail;
import com.norvarix.ms.basic.audit.service.AuditLog;
import com.norvarix.ms.basic.audit.service.AuditLogQuery;
import com.norvarix.ms.basic.audit.service.AuditLogService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuditLogServieImpl implements AuditLogService{

	@Autowired
	private AuditLogDao auditLogDao; 
	
	@Override
	public void saveAuditLog(AuditLog auditLog) {
		// A null or empty ID, or an ID with no stored row, falls through to an insert.
		if(auditLog.getAuditLogID() != null && !"".equals(auditLog.getAuditLogID())){
			AuditLog dbAuditLog = getAuditLog(auditLog.getAuditLogID());
			if(dbAuditLog != null){
				// Every property except the ID is copied onto the loaded row, so nulls on the
				// input overwrite stored values too.
				BeanUtils.copyProperties(auditLog, dbAuditLog,new String[]{"auditLogID"});
				auditLogDao.updateAuditLog(dbAuditLog);
				return;
			}
		}
		auditLogDao.addAuditLog(auditLog);
	}

	@Override
	public AuditLog getAuditLog(String auditLogID){
		return auditLogDao.getAuditLog(auditLogID);
	}

	@Override
	public List<AuditLog> listAuditLog(AuditLogQuery auditLogQuery) {
		return auditLogDao.listAuditLog(auditLogQuery);
	}

	@Override
	public AuditDetail getAuditDetail(String auditID) {
		return auditLogDao.getAuditDetail(auditID);
	}

	@Override
	public void addAuditLog(AuditLog auditLog, AuditDetail auditDetail) {
		// The detail is keyed by the log's ID as read after this insert, so the two calls must
		// stay in this order.
		auditLogDao.addAuditLog(auditLog);
		auditLogDao.addAuditDetail(auditLog.getAuditLogID(),auditDetail);
	}
}
