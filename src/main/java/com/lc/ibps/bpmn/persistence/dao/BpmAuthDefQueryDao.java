/*
 * Mapper for bpm_auth_def, which grants rights on a process definition key to an authorisation id.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.bpmn.persistence.entity.BpmAuthDefPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

public interface BpmAuthDefQueryDao extends IQueryDao<String, BpmAuthDefPo> {
	@Override
	@Select("SELECT * FROM bpm_auth_def WHERE id = #{id}")
	BpmAuthDefPo get(String id);

	@Select("SELECT * FROM bpm_auth_def WHERE auth_id = #{authId}")
	List<BpmAuthDefPo> findByAuthId(String authId);

	/**
	 * ${sql} is pasted in as text to form the subquery, while #{authType} is bound; the map needs
	 * both entries, and authType is used as a LIKE pattern, so any wildcards it holds apply.
	 */
	@Select("SELECT * FROM bpm_auth_def WHERE auth_id IN (${sql}) AND rights LIKE #{authType}")
	List<BpmAuthDefPo> findByUserIdFilter(Map<String, String> map);

	@Select("SELECT * FROM bpm_auth_def WHERE auth_id = #{authId} AND def_key = #{defKey}")
	List<BpmAuthDefPo> findByAuthIdDefKey(String authId, String defKey);
}
