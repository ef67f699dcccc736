package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.common.rights.service.IRightsDefService;

import org.springframework.stereotype.Service;

/**
 * The fragment is spliced into the caller's SQL, so its values are quoted literals.
 */
@Service
public class RightsDefServiceImpl implements IRightsDefService {
	@Override
	public String buildSqls(String rightsKey, String userId) {
		return "SELECT entity_id FROM rights_def WHERE entity_type = " + quote(rightsKey)
				+ " AND (type = 'all' OR (type = 'employee' AND rights_id = " + quote(userId) + "))";
	}

	private String quote(String value) {
		return "'" + value.replace("'", "''") + "'";
	}
}
