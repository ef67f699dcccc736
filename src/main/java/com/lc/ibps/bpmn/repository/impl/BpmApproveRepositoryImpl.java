/*
 * Repository for approval opinion records. It wraps BpmApprovePo data in BpmApprove domain objects
 * and sends queries to BpmApproveQueryDao, mostly by passing arguments straight through. The
 * instance-based lookups first climb from an instance to its top ancestor with getTopInstId. They
 * then gather that ancestor and every descendant with getListByInstId and collectSubInstIds, and
 * fetch opinions for the whole tree in one DAO call. queryHandled adds a fixed set of completed
 * node statuses to the caller's filter before querying.
 */
package com.lc.ibps.bpmn.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.bpmn.api.constant.NodeStatus;
import com.lc.ibps.bpmn.domain.BpmApprove;
import com.lc.ibps.bpmn.persistence.dao.BpmApproveQueryDao;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.repository.BpmApproveRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class BpmApproveRepositoryImpl extends AbstractRepository<String, BpmApprovePo, BpmApprove> implements BpmApproveRepository {
	@Resource
	private BpmApproveQueryDao bpmApproveQueryDao;

	/**
	 * Builds a domain object around a fresh, empty po, getting the domain instance through
	 * AppUtil.getBean rather than new.
	 */
	@Override
	public BpmApprove newInstance() {
		BpmApprovePo po = new BpmApprovePo();
		BpmApprove bpmApprove = AppUtil.getBean(BpmApprove.class);
		bpmApprove.setData(po);
		return bpmApprove;
	}

	@Override
	public BpmApprove newInstance(BpmApprovePo po) {
		BpmApprove bpmApprove = AppUtil.getBean(BpmApprove.class);
		bpmApprove.setData(po);
		return bpmApprove;
	}
	
	/**
	 * Supplies the DAO that AbstractRepository uses for its inherited query operations.
	 */
	protected IQueryDao<String, BpmApprovePo> getQueryDao() {
		return bpmApproveQueryDao;
	}
	
	@Override
	public List<BpmApprovePo> queryHandled(QueryFilter queryFilter) {
		// These five statuses count as handled. They are passed under the parameter key "list",
		// and the caller's filter object is modified, so it keeps this parameter if it is reused
		// afterwards.
		List<String> list = new ArrayList<String>();
		list.add(NodeStatus.AGREE.getKey());
		list.add(NodeStatus.OPPOSE.getKey());
		list.add(NodeStatus.REJECT.getKey());
		list.add(NodeStatus.REJECT_TO_START.getKey());
		list.add(NodeStatus.ABANDON.getKey());
		// 已处理的节点状态
		queryFilter.addParamsFilter("list",list);
		return bpmApproveQueryDao.queryHandled(queryFilter);
	}

	/**
	 * Returns opinions for the entire process tree that contains instId, not just that instance.
	 * For example, if instId is child C of top instance A, the ids of A and all of A's descendants
	 * are queried.
	 */
	@Override
	public List<BpmApprovePo> getByInstId(String instId) {
		String topInstId = getTopInstId(instId);
		List<String> instIds = getListByInstId(topInstId);
		return bpmApproveQueryDao.getByInstIds(instIds);
	}

	@Override
	public String getTopInstId(String instId) {
		String topInstId = instId;
		
		// Climbs one parent at a time, with one DAO query per level. It stops when the parent
		// lookup returns a value that StringValidator.isZeroEmpty treats as empty, so a top-level
		// id comes back unchanged.
		while(true){
			String parentInstId = bpmApproveQueryDao.getSupInstByInstId(topInstId);

			if(StringValidator.isZeroEmpty(parentInstId)){
				break;
			}else{
				topInstId = parentInstId;
			}
		}
		
		return topInstId;
	}
	
	/**
	 * 递归获取所有子流程实例ID。
	 * @param topInstId
	 * @param instIds
	 */
	private void collectSubInstIds(String topInstId,List<String> instIds){
		// Depth-first, and each child is appended before its own descendants. For top A with
		// children B and C, where B has child D, the list becomes A, B, D, C.
		List<String> subInstIds = bpmApproveQueryDao.getBySupInstId(topInstId);
		if(BeanUtils.isEmpty(subInstIds)){
			return;
		}
		for(String subInstId:subInstIds){
			instIds.add(subInstId);
			collectSubInstIds(subInstId,instIds);
		}
	}

	/**
	 * 根据流程实例id查询该实例及其所有子流程实例id列表
	 * 
	 */
	@Override
	public List<String> getListByInstId(String instId) {
		// The starting instance is always first, so the result is never empty even when there are
		// no subprocesses.
		List<String> list = new ArrayList<String>();
		//添加自己
		list.add(instId);
		//添加所有的子流程
		collectSubInstIds(instId,list);

		return list;
	}

	public List<BpmApprovePo> getListByInstNodeId(String instId,String curNodeId){
		
		return bpmApproveQueryDao.getListByInstNodeId(instId, curNodeId);
	}
	
	@Override
	public List<BpmApprovePo> findByInstNodeId(String actDefId,String nodeId,boolean onlyHasAgent){
		return bpmApproveQueryDao.findByInstNodeId(actDefId, nodeId, onlyHasAgent);
	}
	
	@Override
	public List<BpmApprovePo> findHisByInstNodeId(String actDefId,String nodeId,boolean onlyHasAgent){
		return bpmApproveQueryDao.findHisByInstNodeId(actDefId, nodeId,onlyHasAgent);
	}

	/**
	 * 根据流程实例和等待谁审批的状态查询意见列表。
	 */
	public List<BpmApprovePo> getByInstIdsAndWait(List<String> instIds){
		return bpmApproveQueryDao.getByInstIdsAndWait(instIds);
	}
	@Override
	public List<BpmApprovePo> getFormOpinionByInstId(String instId) {
		
		// Form opinions reuse getByInstId, so they also span the whole process tree, not only
		// instId.
		return this.getByInstId(instId);
	}

	@Override
	public BpmApprovePo getByTaskId(String instId, String taskId) {
		return bpmApproveQueryDao.getByTaskId(instId, taskId);
	}

	@Override
	public List<BpmApprovePo> queryHistorys(String instId) {
		return bpmApproveQueryDao.queryHistorys(instId);
	}

	@Override
	public List<BpmApprovePo> getByInstNodeId(String instId, String nodeId) {
		return bpmApproveQueryDao.getByInstNodeId(instId, nodeId);
	}

	@Override
	public List<BpmApprovePo> findByPinstDefId(String pinstId, String nodeId) {
		return bpmApproveQueryDao.findByPinstDefId(pinstId, nodeId);
	}

	@Override
	public List<BpmApprovePo> findHisByPinstDefId(String pinstId, String nodeId) {
		return bpmApproveQueryDao.findHisByPinstDefId(pinstId, nodeId);
	}

}
