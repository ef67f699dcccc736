/*
 * Someone or some group a task can go to: id, name, type and group type.
 */
package com.lc.ibps.bpmn.api.model.identity;

public interface BpmIdentity {
	String getId();

	String getName();

	String getType();

	String getGroupType();
}
