/*
 * Supplies just a user id, so callers can pass a lambda such as () -> "u3".
 */
package com.lc.ibps.api.base.model;

public interface User {
	String getUserId();
}
