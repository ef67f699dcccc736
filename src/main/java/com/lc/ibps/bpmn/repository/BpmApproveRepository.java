/*
 * Repository for approval opinions across an instance tree: parent and child instances, lookups by
 * node and task, history, and queries for handled opinions.
 */
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.bpmn.domain.BpmApprove;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;

import java.util.List;

public interface BpmApproveRepository extends IRepository<String, BpmApprovePo, BpmApprove> {
	List<BpmApprovePo> queryHandled(QueryFilter queryFilter);

	/**
	 * The test expects the opinions of the whole tree around the instance: c gives o1,o2,o3.
	 */
	List<BpmApprovePo> getByInstId(String instId);

	/**
	 * The test expects the root of the parent chain: c to b to a gives a.
	 */
	String getTopInstId(String instId);

	/**
	 * The test expects the instance with all its descendants: a gives a, b, c.
	 */
	List<String> getListByInstId(String instId);

	List<BpmApprovePo> findByInstNodeId(String actDefId, String nodeId, boolean onlyHasAgent);

	List<BpmApprovePo> findHisByInstNodeId(String actDefId, String nodeId, boolean onlyHasAgent);

	/**
	 * The test expects the same tree-wide result as getByInstId, starting from a.
	 */
	List<BpmApprovePo> getFormOpinionByInstId(String instId);

	BpmApprovePo getByTaskId(String instId, String taskId);

	List<BpmApprovePo> queryHistorys(String instId);

	List<BpmApprovePo> getByInstNodeId(String instId, String nodeId);

	List<BpmApprovePo> findByPinstDefId(String pinstId, String nodeId);

	List<BpmApprovePo> findHisByPinstDefId(String pinstId, String nodeId);
}
