/*
 * One grant: authId holds rights on defKey, a text matched with LIKE.
 */
package com.lc.ibps.bpmn.persistence.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BpmAuthDefPo {
	private String id;
	private String authId;
	private String defKey;
	private String rights;
}
