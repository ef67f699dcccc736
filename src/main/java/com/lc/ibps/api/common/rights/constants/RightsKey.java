/*
 * Rights categories; BPM_AUTH carries bpmAuth, the entity_type value the test stores in
 * rights_def.
 */
package com.lc.ibps.api.common.rights.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum RightsKey {
	BPM_AUTH("bpmAuth");

	private final String key;
}
