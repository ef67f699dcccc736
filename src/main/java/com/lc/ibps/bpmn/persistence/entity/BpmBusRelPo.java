/*
 * Links a business key under definition defKey to one process instance.
 */
package com.lc.ibps.bpmn.persistence.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BpmBusRelPo {
	private String id;
	private String businessKey;
	private String defKey;
	private String procInstId;
}
