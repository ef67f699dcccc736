/*
 * A node definition; ActTaskServiceImpl copies its id into the task definition key and its name
 * into the task name.
 */
package com.lc.ibps.bpmn.api.model.node;

public interface IBpmNodeDefine {
	String getNodeId();

	String getName();
}
