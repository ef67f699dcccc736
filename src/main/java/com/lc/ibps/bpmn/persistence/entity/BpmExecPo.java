/*
 * One stack entry; userId, action and opinion stay null while it is open and are set when it is
 * popped.
 */
package com.lc.ibps.bpmn.persistence.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BpmExecPo {
	private String id;
	private String procDefId;
	private String procInstId;
	private String nodeId;
	private String taskId;
	private String userId;
	private String action;
	private String opinion;
}
