/*
 * A plain settable BpmIdentity; the Lombok getters are what satisfy the interface.
 */
package com.lc.ibps.bpmn.model;

import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DefaultBpmIdentity implements BpmIdentity {
	private String id;
	private String name;
	private String type;
	private String groupType;
}
