/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.service;

/**
 * Marks the condition objects that the services turn into query wrappers.
 */
public interface QueryCondition {
}
