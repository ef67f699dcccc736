/*
 * MyBatis mapper for act_ru_task: read one task by id, or insert one from an ActTaskPo's fields.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.ActTaskPo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface ActTaskDao {
	/**
	 * MyBatis returns null when no row has this id.
	 */
	@Select("SELECT * FROM act_ru_task WHERE id = #{id}")
	ActTaskPo get(String id);

	@Insert("INSERT INTO act_ru_task (id, name, task_def_key, proc_def_id, proc_inst_id, create_time)"
			+ " VALUES (#{id}, #{name}, #{taskDefKey}, #{procDefId}, #{procInstId}, #{createTime})")
	void create(ActTaskPo po);
}
