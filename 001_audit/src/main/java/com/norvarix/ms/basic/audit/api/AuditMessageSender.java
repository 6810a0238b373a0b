/*
 * Publishes each AuditTarget as a JSON string through the AMQP template with routing key audit,
 * the queue name AuditMessageReceiver listens on.
 */
package com.norvarix.ms.basic.audit.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.amqp.AmqpException;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 审计消息发送器
 * 
 *
 */
@Component
public class AuditMessageSender {

	@Autowired
	private AmqpTemplate rabbitTemplate;
	
	public void send(AuditTarget audit) throws AmqpException, JsonProcessingException{
		// A serialization failure throws JsonProcessingException before anything is sent.
		rabbitTemplate.convertAndSend("audit",new ObjectMapper().writeValueAsString(audit));
	}
}
