/*
 * Node outcome keys; BpmExec writes REJECT_TO_START's key, rejectToStart, into bpm_exec.action.
 */
package com.lc.ibps.bpmn.api.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum NodeStatus {
	AGREE("agree"), OPPOSE("oppose"), REJECT("reject"), REJECT_TO_START("rejectToStart"), ABANDON("abandon");

	private final String key;
}
