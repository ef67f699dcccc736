/*
 * Context of an automatic step: process definition, instance and current node id.
 */
package com.lc.ibps.bpmn.api.model.delegate;

public interface BpmDelegateExecution {
	String getProcDefId();

	String getProcInstId();

	String getNodeId();
}
