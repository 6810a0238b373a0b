/*
 * Runtime-visible method marker naming the operation and the AuditMatcher class, which the
 * interceptor instantiates with newInstance and so needs an accessible no-argument constructor.
 */
package com.norvarix.ms.basic.audit.api.annotation;

import com.norvarix.ms.basic.audit.api.AuditMatcher;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AuditApiMethod {

	/**
	 * 方法名
	 * @return
	 */
	public String name();
	
	/**
	 * 比较器
	 * @return
	 */
	public Class<? extends AuditMatcher> matcher();
}
