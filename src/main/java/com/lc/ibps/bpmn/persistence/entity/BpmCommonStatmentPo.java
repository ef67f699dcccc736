/*
 * A saved opinion text for a user and action; times counts its uses and sets the order of
 * suggestions.
 */
package com.lc.ibps.bpmn.persistence.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BpmCommonStatmentPo {
	private String id;
	private String action;
	private String userId;
	private String opinion;
	private Integer times;
}
