/*
 * Repository for business links; getByBusKey returns one link for a business key and definition
 * key, getByInst all links of an instance.
 */
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.bpmn.domain.BpmBusRel;
import com.lc.ibps.bpmn.persistence.entity.BpmBusRelPo;

import java.util.List;

public interface BpmBusRelRepository extends IRepository<String, BpmBusRelPo, BpmBusRel> {
	BpmBusRelPo getByBusKey(String busKey, String defKey);

	List<BpmBusRelPo> getByInst(String instId);
}
