/*
 * Plugs into Spring MVC through WebMvcConfigurer and exposes one AMQP queue bean; the two parts
 * share no state.
 */
package com.norvarix.ms.basic.audit.api;

import org.springframework.amqp.core.Queue;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Registers the audit interceptor for every request and declares the audit queue.
 */
@Configuration
public class AuditConfiguration implements WebMvcConfigurer {

	@Bean
	public Queue auditQueue() {
		// true makes the audit queue durable, so the broker keeps it across restarts.
		return new Queue("audit", true);
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// Built with new, so the interceptor is not a Spring bean and gets no injection.
		registry.addInterceptor(new AuditInterceptor()).addPathPatterns("/**");
	}
}
