/*
 * Repository linking process instances to business data. It wraps BpmBusRelPo in BpmBusRel domain
 * objects and forwards lookups by business key or instance id to BpmBusRelQueryDao.
 */
package com.lc.ibps.bpmn.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.bpmn.domain.BpmBusRel;
import com.lc.ibps.bpmn.persistence.dao.BpmBusRelQueryDao;
import com.lc.ibps.bpmn.persistence.entity.BpmBusRelPo;
import com.lc.ibps.bpmn.repository.BpmBusRelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class BpmBusRelRepositoryImpl extends AbstractRepository<String, BpmBusRelPo, BpmBusRel> implements BpmBusRelRepository {
	@Resource
	private BpmBusRelQueryDao bpmBusRelQueryDao;

	@Override
	public BpmBusRel newInstance() {
		// A fresh empty po is attached to a domain object from AppUtil.getBean.
		BpmBusRelPo po = new BpmBusRelPo();
		BpmBusRel bpmBusRel = AppUtil.getBean(BpmBusRel.class);
		bpmBusRel.setData(po);
		return bpmBusRel;
	}

	@Override
	public BpmBusRel newInstance(BpmBusRelPo po) {
		BpmBusRel bpmBusRel = AppUtil.getBean(BpmBusRel.class);
		bpmBusRel.setData(po);
		return bpmBusRel;
	}
	
	/**
	 * Supplies the DAO for AbstractRepository's inherited queries.
	 */
	protected IQueryDao<String, BpmBusRelPo> getQueryDao() {
		return bpmBusRelQueryDao;
	}

	@Override
	public BpmBusRelPo getByBusKey(String busKey, String defKey) {
		// The lookup needs both the business key and the definition key.
		return bpmBusRelQueryDao.getByBusKey(busKey, defKey);
	}

	/**
	 * 根据实例id获取流程实例和业务数据的关系 
	 */
	@Override
	public List<BpmBusRelPo> getByInst(String instId) {
		return bpmBusRelQueryDao.getByInst(instId);
	}
}
