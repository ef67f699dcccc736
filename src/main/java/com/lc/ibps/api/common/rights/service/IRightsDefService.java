/*
 * Builds a SQL fragment that selects the entity ids a user holds under a rights key.
 */
package com.lc.ibps.api.common.rights.service;

public interface IRightsDefService {
	String buildSqls(String rightsKey, String userId);
}
