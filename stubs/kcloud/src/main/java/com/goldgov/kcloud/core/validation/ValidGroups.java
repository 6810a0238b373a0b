/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.validation;

/**
 * Bean-validation groups.
 */
public interface ValidGroups {

	interface Update {
	}
}
