/*
 * Read-only MyBatis mapper for approval opinions in bpm_approve and bpm_approve_his, plus the
 * parent links in bpm_pro_inst. The string constants are shared SQL tails added to several
 * statements, and the opinion lists come back oldest first by create_time.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface BpmApproveQueryDao extends IQueryDao<String, BpmApprovePo> {
	/**
	 * Tail added after WHERE or AND; it limits rows to the given instance ids and closes the
	 * <script> that the statement opens.
	 */
	String IN_INST_IDS = " proc_inst_id IN <foreach collection='instIds' item='instId' open='(' separator=',' close=')'>#{instId}</foreach>"
			+ " ORDER BY create_time</script>";
	/**
	 * Tail for lookups by definition and node; with onlyHasAgent true only rows with an agent
	 * stay, so for d and n2 the test gets o2,o3 or just o2.
	 */
	String BY_DEF_NODE = " WHERE proc_def_id = #{actDefId} AND task_key = #{nodeId}"
			+ "<if test='onlyHasAgent'> AND agent IS NOT NULL</if> ORDER BY create_time</script>";
	/**
	 * Matches a node's opinions in the direct children of pinstId only, one level down: for parent
	 * b only instance c counts.
	 */
	String BY_SUB_INST_NODE = " WHERE task_key = #{nodeId}"
			+ " AND proc_inst_id IN (SELECT id FROM bpm_pro_inst WHERE parent_inst_id = #{pinstId}) ORDER BY create_time";

	@Override
	@Select("SELECT * FROM bpm_approve WHERE id = #{id}")
	BpmApprovePo get(String id);

	/**
	 * The foreach reads statuses from the map entry named list, and the auditor condition is added
	 * only when the auditor entry is not null.
	 */
	@Select("<script>SELECT * FROM bpm_approve WHERE status IN"
			+ " <foreach collection='list' item='status' open='(' separator=',' close=')'>#{status}</foreach>"
			+ "<if test='auditor != null'> AND auditor = #{auditor}</if> ORDER BY create_time</script>")
	List<BpmApprovePo> queryHandled(QueryFilter queryFilter);

	/**
	 * Opinions of several instances in one query, oldest first.
	 */
	@Select("<script>SELECT * FROM bpm_approve WHERE" + IN_INST_IDS)
	List<BpmApprovePo> getByInstIds(List<String> instIds);

	/**
	 * Parent of one instance; the test's root stores '0', which StringValidator.isZeroEmpty
	 * reports as empty, and an unknown id gives null.
	 */
	@Select("SELECT parent_inst_id FROM bpm_pro_inst WHERE id = #{instId}")
	String getSupInstByInstId(String instId);

	/**
	 * Direct children only; without an ORDER BY their order is not fixed.
	 */
	@Select("SELECT id FROM bpm_pro_inst WHERE parent_inst_id = #{instId}")
	List<String> getBySupInstId(String instId);

	/**
	 * Forwards to getByInstNodeId, so both names return the same rows.
	 */
	default List<BpmApprovePo> getListByInstNodeId(String instId, String nodeId) {
		return getByInstNodeId(instId, nodeId);
	}

	@Select("SELECT * FROM bpm_approve WHERE proc_inst_id = #{instId} AND task_key = #{nodeId} ORDER BY create_time")
	List<BpmApprovePo> getByInstNodeId(String instId, String nodeId);

	/**
	 * Filters by definition and node across all instances of it: for d and n2 that means the rows
	 * of b and c.
	 */
	@Select("<script>SELECT * FROM bpm_approve" + BY_DEF_NODE)
	List<BpmApprovePo> findByInstNodeId(String actDefId, String nodeId, boolean onlyHasAgent);

	/**
	 * Same filter and tail, but on the history table.
	 */
	@Select("<script>SELECT * FROM bpm_approve_his" + BY_DEF_NODE)
	List<BpmApprovePo> findHisByInstNodeId(String actDefId, String nodeId, boolean onlyHasAgent);

	/**
	 * Only rows whose status is exactly pending; for a, b and x the test gets o2,o4.
	 */
	@Select("<script>SELECT * FROM bpm_approve WHERE status = 'pending' AND" + IN_INST_IDS)
	List<BpmApprovePo> getByInstIdsAndWait(List<String> instIds);

	/**
	 * Needs both ids because a task id can repeat across instances, as t3 does in c and x; more
	 * than one match makes MyBatis throw TooManyResultsException.
	 */
	@Select("SELECT * FROM bpm_approve WHERE proc_inst_id = #{instId} AND task_id = #{taskId}")
	BpmApprovePo getByTaskId(String instId, String taskId);

	@Select("SELECT * FROM bpm_approve" + BY_SUB_INST_NODE)
	List<BpmApprovePo> findByPinstDefId(String pinstId, String nodeId);

	@Select("SELECT * FROM bpm_approve_his" + BY_SUB_INST_NODE)
	List<BpmApprovePo> findHisByPinstDefId(String pinstId, String nodeId);

	/**
	 * History of this one instance only, not of its children.
	 */
	@Select("SELECT * FROM bpm_approve_his WHERE proc_inst_id = #{instId} ORDER BY create_time")
	List<BpmApprovePo> queryHistorys(String instId);
}
