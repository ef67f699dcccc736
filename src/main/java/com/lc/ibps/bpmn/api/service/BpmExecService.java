/*
 * Execution-stack contract with the same methods as BpmExec; the test expects push to add open
 * rows, pop to close one matching row, and popToStart to close every open row of an instance.
 */
package com.lc.ibps.bpmn.api.service;

import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateExecution;
import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateTask;

public interface BpmExecService {
	void push(BpmDelegateTask task);

	void pushAutoTask(BpmDelegateExecution execution);

	void pop(String actDefId, String nodeId, String actInstId, String taskId, String userId, String action, String opinion);

	void popToStart(String actDefId, String nodeId, String actInstId, String taskId);
}
