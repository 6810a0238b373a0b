/*
 * Consumes JSON audit messages from the audit queue, turns each into an AuditLog plus an
 * AuditDetail and persists both through AuditLogService. Scalar fields are copied by matching
 * property names. The before and after maps are flattened into three semicolon-separated texts:
 * before values, after values and a before -> after comparison.
 */
package com.norvarix.ms.basic.audit.mq;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvarix.ms.basic.audit.api.AuditTarget;
import com.norvarix.ms.basic.audit.service.AuditDetail;
import com.norvarix.ms.basic.audit.service.AuditLog;
import com.norvarix.ms.basic.audit.service.AuditLogService;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 审计消息接收器
 * 
 *
 */
@Component
public class AuditMessageReceiver {

	@Autowired
	private AuditLogService auditLogService;
	
	@RabbitListener(queues="audit")
	@RabbitHandler
	public void process(String content) throws JsonParseException, JsonMappingException, IOException{
		AuditTarget audit = new ObjectMapper().readValue(content, AuditTarget.class);
		AuditLog auditLog = new AuditLog();
		AuditDetail auditDetail = new AuditDetail();
		// The two maps are left out here and flattened into AuditDetail below; other properties
		// are copied where names and types match.
		BeanUtils.copyProperties(audit, auditLog,new String[]{"beforeData","afterData"});
		
		StringBuilder beforeDataStr = new StringBuilder();
		StringBuilder afterDataStr = new StringBuilder();
		StringBuilder compareDataStr = new StringBuilder();
		
		Map<String, String> beforeData = audit.getBeforeData();
		Map<String, String> afterData = audit.getAfterData();
		// Only keys of afterData are listed, so keys found only in beforeData are not shown. With
		// no key the texts stay empty; otherwise substring(1) strips the leading ";".
		Set<String> keySet = afterData.keySet();
		for(Iterator<String> ite = keySet.iterator();ite.hasNext();){
			String key = ite.next();
			beforeDataStr.append(";"+key+":"+getValue(beforeData, key));
			afterDataStr.append(";"+key+":"+getValue(afterData, key));
			// Example: before {status: ""} and after {status: "1"} give before text status:空,
			// after text status:1 and comparison status:空 -> 1.
			compareDataStr.append(";"+key+":"+getValue(beforeData, key)+" -> "+getValue(afterData, key));
		}
		
		auditDetail.setBeforeData(beforeDataStr.length() == 0 ? "" : beforeDataStr.substring(1));
		auditDetail.setAfterData(afterDataStr.length() == 0 ? "" : afterDataStr.substring(1));
		auditDetail.setCompareData(compareDataStr.length() == 0 ? "" : compareDataStr.substring(1));
		
		auditLogService.addAuditLog(auditLog, auditDetail);
	}
	
	/**
	 * Missing or empty values print as 空, so every listed key shows a value in all three texts.
	 */
	private String getValue(Map<String, String> map,String key){
		String value = map.get(key);
		return value == null || "".equals(value)?"空":value;
	}
}
