package com.lc.ibps.bpmn.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.bpmn.domain.BpmAuthDef;
import com.lc.ibps.bpmn.persistence.entity.BpmAuthDefPo;

import java.util.List;

/**
 * Repository for authorisation grants on process definitions.
 */
public interface BpmAuthDefRepository extends IRepository<String, BpmAuthDefPo, BpmAuthDef> {
	List<BpmAuthDefPo> findByAuthId(String authId);

	/**
	 * The test expects the grants of every auth id the user reaches through rights_def whose
	 * rights contain authType: u1 with start gives d1,d3.
	 */
	List<BpmAuthDefPo> findByUserIdFilter(String userId, String authType);

	List<BpmAuthDefPo> findByAuthIdDefKey(String id, String defKey);
}
