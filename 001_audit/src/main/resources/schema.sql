-- Tables of the audit part, created at start when missing (MariaDB/MySQL).

CREATE TABLE IF NOT EXISTS audit_log (
  AUDIT_LOG_ID varchar(64) NOT NULL PRIMARY KEY,
  MODULE_ID varchar(64),
  MODULE_NAME varchar(255),
  OPERATE_NAME varchar(255),
  OPERATE_USER_ID varchar(64),
  OPERATE_DATE datetime,
  CLIENT_IP varchar(64),
  CLIENT_BROWER varchar(512),
  REQUEST_URL varchar(1024),
  REQUEST_METHOD varchar(16),
  RESPONSE_STATUS int
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS audit_detail (
  AUDIT_DETAIL_ID varchar(64) NOT NULL PRIMARY KEY,
  AUDIT_ID varchar(64),
  BEFORE_DATA text,
  AFTER_DATA text,
  COMPARE_DATA text,
  KEY IDX_AUDIT_DETAIL_AUDIT_ID (AUDIT_ID)
) DEFAULT CHARSET=utf8mb4;
