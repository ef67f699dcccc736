/*
 * Creates act_ru_task rows either by copying a stored task into another instance or from a node
 * definition. Both paths end in create, which sets a new UUID and the current time before
 * inserting and then returns the same object.
 */
package com.lc.ibps.bpmn.service.impl;

import com.lc.ibps.bpmn.api.model.inst.IBpmProcInst;
import com.lc.ibps.bpmn.api.model.node.IBpmNodeDefine;
import com.lc.ibps.bpmn.persistence.dao.ActTaskDao;
import com.lc.ibps.bpmn.persistence.entity.ActTaskPo;
import com.lc.ibps.bpmn.service.ActTaskService;

import java.util.Date;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ActTaskServiceImpl implements ActTaskService {
	@Resource
	private ActTaskDao actTaskDao;

	@Override
	public ActTaskPo createTask(String taskId, String instId) {
		// The loaded row serves as the template: its name, definition key and process definition
		// stay, while create replaces the id and time; an unknown id gives null here.
		ActTaskPo task = actTaskDao.get(taskId);
		task.setProcInstId(instId);
		return create(task);
	}

	@Override
	public ActTaskPo createTask(String procDefId, IBpmProcInst procInst, IBpmNodeDefine define) {
		ActTaskPo task = new ActTaskPo();
		task.setName(define.getName());
		task.setTaskDefKey(define.getNodeId());
		task.setProcDefId(procDefId);
		task.setProcInstId(procInst.getId());
		return create(task);
	}

	private ActTaskPo create(ActTaskPo task) {
		// Replaces any id already on the task, so a copy never clashes with the row it came from.
		task.setId(UUID.randomUUID().toString());
		task.setCreateTime(new Date());
		actTaskDao.create(task);
		return task;
	}
}
