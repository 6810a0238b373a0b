/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Looks beans up from code that Spring does not create.
 */
public class SpringBeanUtils implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}
}
