/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.swagger.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Puts a controller into the API documentation group of its service.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SwaggerGroup {

	String value() default "";
}
