/*
 * Runtime-visible class marker; AuditInterceptor audits a method only when its bean class has this
 * and the method has AuditApiMethod.
 */
package com.norvarix.ms.basic.audit.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AuditApi {

	/**
	 * 模块编码
	 * @return
	 */
	public String code();
	
	/**
	 * 模块名字
	 * @return
	 */
	public String name();
}
