package com.lc.ibps.bpmn.service;

import com.lc.ibps.bpmn.api.model.inst.IBpmProcInst;
import com.lc.ibps.bpmn.api.model.node.IBpmNodeDefine;
import com.lc.ibps.bpmn.persistence.entity.ActTaskPo;

/**
 * Turns a task definition into a stored task, either from task and instance ids or from a
 * definition id, process instance and node definition.
 */
public interface ActTaskService {

	/**
	 * 将任务定义转为任务实例。
	 * @param taskId
	 * @param instId
	 * @return
	 */
	ActTaskPo createTask(String taskId,String instId);

	/**
	 * 将任务定义转为任务实例。
	 * @param procDefId
	 * @param procInst
	 * @param define
	 * @return
	 */
	ActTaskPo createTask(String procDefId, IBpmProcInst procInst,IBpmNodeDefine define);
}
