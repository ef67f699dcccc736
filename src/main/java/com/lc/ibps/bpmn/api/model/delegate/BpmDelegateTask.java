/*
 * Context of a user task; BpmExec.push records its definition, instance, task definition key and
 * id.
 */
package com.lc.ibps.bpmn.api.model.delegate;

public interface BpmDelegateTask {
	String getId();

	String getProcDefId();

	String getProcInstId();

	String getTaskDefKey();
}
