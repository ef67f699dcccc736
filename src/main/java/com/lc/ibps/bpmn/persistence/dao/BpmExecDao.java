/*
 * Mapper for the bpm_exec stack table: create pushes a row, and the two updates close rows by
 * setting action.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmExecPo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Update;

/**
 * An entry with no action is on the stack.
 */
public interface BpmExecDao {
	@Insert("INSERT INTO bpm_exec (id, proc_def_id, proc_inst_id, node_id, task_id)"
			+ " VALUES (#{id}, #{procDefId}, #{procInstId}, #{nodeId}, #{taskId})")
	void create(BpmExecPo po);

	/**
	 * Closes only open rows that match instance, node and task; a null taskId matches nothing,
	 * because task_id = NULL is never true in SQL.
	 */
	@Update("UPDATE bpm_exec SET user_id = #{userId}, action = #{action}, opinion = #{opinion}"
			+ " WHERE proc_inst_id = #{instId} AND node_id = #{nodeId} AND task_id = #{taskId} AND action IS NULL")
	void pop(String instId, String nodeId, String taskId, String userId, String action, String opinion);

	/**
	 * Closes every open row of the instance in one statement, whatever its node or task.
	 */
	@Update("UPDATE bpm_exec SET action = #{action} WHERE proc_inst_id = #{instId} AND action IS NULL")
	void popToStart(String instId, String action);
}
