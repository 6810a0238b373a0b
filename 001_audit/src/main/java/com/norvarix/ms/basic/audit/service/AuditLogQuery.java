/*
 * Query type for listing AuditLog records, passed to the mapper as its query parameter.
 */
package com.norvarix.ms.basic.audit.service;

import com.goldgov.kcloud.core.service.Query;

public class AuditLogQuery extends Query<AuditLog>{

}
