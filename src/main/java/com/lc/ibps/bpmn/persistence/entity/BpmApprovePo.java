/*
 * One approval opinion, used for both bpm_approve and bpm_approve_his; taskKey holds the node id,
 * and the onlyHasAgent filters check agent for null.
 */
package com.lc.ibps.bpmn.persistence.entity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BpmApprovePo {
	private String id;
	private String procDefId;
	private String procInstId;
	private String taskId;
	private String taskKey;
	private String status;
	private String auditor;
	private String agent;
	private String opinion;
	private Date createTime;
}
