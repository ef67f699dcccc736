/*
 * A row of act_ru_task that is also a BpmDelegateTask, so a stored task can be pushed onto the
 * execution stack directly.
 */
package com.lc.ibps.bpmn.persistence.entity;

import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateTask;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActTaskPo implements BpmDelegateTask {
	private String id;
	private String name;
	private String taskDefKey;
	private String procDefId;
	private String procInstId;
	private Date createTime;
}
