/*
 * Repository for process authorization definitions. It wraps BpmAuthDefPo data in BpmAuthDef
 * domain objects and delegates lookups to BpmAuthDefQueryDao. findByUserIdFilter first asks the
 * rights service for SQL scoped to the given user and then passes it, together with a type
 * pattern, to the DAO.
 */
package com.lc.ibps.bpmn.repository.impl;

import com.lc.ibps.api.common.rights.constants.RightsKey;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.bpmn.domain.BpmAuthDef;
import com.lc.ibps.bpmn.persistence.dao.BpmAuthDefQueryDao;
import com.lc.ibps.bpmn.persistence.entity.BpmAuthDefPo;
import com.lc.ibps.bpmn.repository.BpmAuthDefRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class BpmAuthDefRepositoryImpl extends AbstractRepository<String, BpmAuthDefPo, BpmAuthDef> implements BpmAuthDefRepository {
	@Resource
	private BpmAuthDefQueryDao bpmAuthDefQueryDao;

	@Resource
	private IRightsDefService rightsDefService;

	@Override
	public BpmAuthDef newInstance() {
		BpmAuthDefPo po = new BpmAuthDefPo();
		BpmAuthDef bpmAuthDef = AppUtil.getBean(BpmAuthDef.class);
		bpmAuthDef.setData(po);
		return bpmAuthDef;
	}

	@Override
	public BpmAuthDef newInstance(BpmAuthDefPo po) {
		BpmAuthDef bpmAuthDef = AppUtil.getBean(BpmAuthDef.class);
		bpmAuthDef.setData(po);
		return bpmAuthDef;
	}
	
	/**
	 * Supplies the DAO that AbstractRepository uses for its inherited queries.
	 */
	protected IQueryDao<String, BpmAuthDefPo> getQueryDao() {
		return bpmAuthDefQueryDao;
	}

	@Override
	public List<BpmAuthDefPo> findByAuthId(String authId) {
		return bpmAuthDefQueryDao.findByAuthId(authId);
	}

	@Override
	public List<BpmAuthDefPo> findByUserIdFilter(String userId, String authType) {
		// The rights service builds SQL text from the BPM_AUTH rights key and this user id. That
		// text goes to the DAO as the "sql" map entry.
		String sql = rightsDefService.buildSqls(RightsKey.BPM_AUTH.getKey(), userId);
		Map<String, String> map = new HashMap<String, String>();
		map.put("sql", sql);
		// authType is wrapped in % wildcards, so a pattern match accepts any stored value that
		// contains it. For example, "start" becomes "%start%".
		map.put("authType", "%" + authType + "%");
		return bpmAuthDefQueryDao.findByUserIdFilter(map);
	}

	@Override
	public List<BpmAuthDefPo> findByAuthIdDefKey(String id, String defKey) {
		return bpmAuthDefQueryDao.findByAuthIdDefKey(id, defKey);
	}

}
