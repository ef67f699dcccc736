/*
 * Mapper that links business records to process instances through bpm_bus_rel.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.bpmn.persistence.entity.BpmBusRelPo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface BpmBusRelQueryDao extends IQueryDao<String, BpmBusRelPo> {
	@Override
	@Select("SELECT * FROM bpm_bus_rel WHERE id = #{id}")
	BpmBusRelPo get(String id);

	/**
	 * Returns a single row, so the pair of business key and definition key must match at most one
	 * row or MyBatis throws.
	 */
	@Select("SELECT * FROM bpm_bus_rel WHERE business_key = #{busKey} AND def_key = #{defKey}")
	BpmBusRelPo getByBusKey(String busKey, String defKey);

	/**
	 * All business links of one instance, in no fixed order.
	 */
	@Select("SELECT * FROM bpm_bus_rel WHERE proc_inst_id = #{instId}")
	List<BpmBusRelPo> getByInst(String instId);
}
