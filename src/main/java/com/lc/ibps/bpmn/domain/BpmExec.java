/*
 * Keeps process execution as a stack in bpm_exec: each push inserts a row with no action, and pops
 * close matching open rows by writing an action rather than deleting them. A user task and an
 * automatic node both end in the private push.
 */
package com.lc.ibps.bpmn.domain;

import com.lc.ibps.bpmn.api.constant.NodeStatus;
import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateExecution;
import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateTask;
import com.lc.ibps.bpmn.persistence.dao.BpmExecDao;
import com.lc.ibps.bpmn.persistence.entity.BpmExecPo;

import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class BpmExec {
	@Resource
	private BpmExecDao bpmExecDao;

	public void push(BpmDelegateTask task) {
		push(task.getProcDefId(), task.getProcInstId(), task.getTaskDefKey(), task.getId());
	}

	public void pushAutoTask(BpmDelegateExecution execution) {
		// Automatic nodes have no task, so task_id stays null; pop's task_id = #{taskId} match can
		// never close such a row, and only popToStart does.
		push(execution.getProcDefId(), execution.getProcInstId(), execution.getNodeId(), null);
	}

	private void push(String procDefId, String procInstId, String nodeId, String taskId) {
		BpmExecPo po = new BpmExecPo();
		// A random UUID gives unique row ids without a database sequence.
		po.setId(UUID.randomUUID().toString());
		po.setProcDefId(procDefId);
		po.setProcInstId(procInstId);
		po.setNodeId(nodeId);
		po.setTaskId(taskId);
		bpmExecDao.create(po);
	}

	public void pop(String actDefId, String nodeId, String actInstId, String taskId, String userId, String action, String opinion) {
		// actDefId is not passed on; rows match by instance, node and task, and a row already
		// closed stays as it is because the update needs action IS NULL.
		bpmExecDao.pop(actInstId, nodeId, taskId, userId, action, opinion);
	}

	public void popToStart(String actDefId, String nodeId, String actInstId, String taskId) {
		// nodeId and taskId are not used: every open row of the instance gets rejectToStart, the
		// automatic n2 row in the test included.
		bpmExecDao.popToStart(actInstId, NodeStatus.REJECT_TO_START.getKey());
	}
}
