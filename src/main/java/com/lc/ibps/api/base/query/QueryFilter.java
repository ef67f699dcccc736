/*
 * A HashMap of named query parameters; mapper scripts read its entries by key, such as auditor.
 */
package com.lc.ibps.api.base.query;

import java.util.HashMap;

public class QueryFilter extends HashMap<String, Object> {
	public void addParamsFilter(String key, Object value) {
		put(key, value);
	}
}
