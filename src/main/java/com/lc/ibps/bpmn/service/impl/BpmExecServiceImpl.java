/*
 * Process execution service that hands every call straight to the BpmExec domain bean. Because
 * @Transactional sits on the class, each public method runs inside a Spring transaction, so the
 * domain's work for one call commits or rolls back together.
 */
package com.lc.ibps.bpmn.service.impl;

import com.lc.ibps.bpmn.api.define.IBpmDefineReader;
import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateExecution;
import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateTask;
import com.lc.ibps.bpmn.api.service.BpmExecService;
import com.lc.ibps.bpmn.domain.BpmExec;
import com.lc.ibps.bpmn.repository.BpmExecRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BpmExecServiceImpl implements BpmExecService {
	@Resource
	private BpmExec bpmExecDomain;
	@Resource
	private BpmExecRepository bpmExecRepository;
	@Resource
	private IBpmDefineReader bpmDefineReader;

	public void pushAutoTask(BpmDelegateExecution execution) {
		bpmExecDomain.pushAutoTask(execution);
	}

	@Override
	public void pop(String actDefId, String nodeId, String actInstId, String taskId, String userId,String action,String opinion) {
		bpmExecDomain.pop(actDefId, nodeId, actInstId, taskId, userId,action, opinion);
	}

	@Override
	public void popToStart(String actDefId, String nodeId, String actInstId, String taskId) {
		// Same delegation as pop, but with no user, action or opinion arguments.
		bpmExecDomain.popToStart(actDefId, nodeId, actInstId, taskId);
	}

	public void push(BpmDelegateTask task) {
		bpmExecDomain.push(task);
	}

}
