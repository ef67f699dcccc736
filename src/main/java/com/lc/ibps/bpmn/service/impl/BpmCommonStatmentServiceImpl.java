/*
 * Keeps each user's reused opinions per action: save either raises the count of an identical text
 * or inserts it with times 1, and the default suggestion is the most-used text.
 */
package com.lc.ibps.bpmn.service.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.bpmn.api.cmd.ActionCmd;
import com.lc.ibps.bpmn.persistence.dao.BpmCommonStatmentDao;
import com.lc.ibps.bpmn.persistence.entity.BpmCommonStatmentPo;
import com.lc.ibps.bpmn.service.BpmCommonStatmentService;

import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BpmCommonStatmentServiceImpl implements BpmCommonStatmentService {
	@Resource
	private BpmCommonStatmentDao bpmCommonStatmentDao;

	@Override
	public void save(ActionCmd actionCmd) {
		// Null or empty opinions are not recorded; in the test the trailing "" leaves the counts
		// at OK 2 and Fine 1.
		if (BeanUtils.isEmpty(actionCmd.getOpinion())) {
			return;
		}
		BpmCommonStatmentPo po = new BpmCommonStatmentPo();
		po.setAction(actionCmd.getActionName());
		po.setUserId(actionCmd.getCurUserId());
		po.setOpinion(actionCmd.getOpinion());
		// Matches on action, user and text together, so the same text under another action is a
		// separate entry.
		BpmCommonStatmentPo existPo = isExist(po);
		if (existPo != null) {
			// Only the found row's id reaches the DAO; action and user are passed but the update
			// does not use them.
			updataTimes(po.getAction(), po.getUserId(), existPo.getId());
		} else {
			// A new text starts at 1, so its first repeat makes it 2.
			po.setTimes(1);
			save(po);
		}
	}

	@Override
	public List<BpmCommonStatmentPo> findByActionAndUser(String action, String userId) {
		return bpmCommonStatmentDao.findByActionAndUser(action, userId);
	}

	@Override
	public BpmCommonStatmentPo findDefault(String action, String userId) {
		return getDefault(action, userId);
	}

	@Override
	public BpmCommonStatmentPo getDefault(String action, String userId) {
		List<BpmCommonStatmentPo> list = findByActionAndUser(action, userId);
		// Rows arrive sorted by times, highest first, so index 0 is the most used; an empty list
		// gives null, and the order of ties is not fixed.
		return BeanUtils.isEmpty(list) ? null : list.get(0);
	}

	@Override
	public BpmCommonStatmentPo isExist(BpmCommonStatmentPo po) {
		return bpmCommonStatmentDao.isExist(po);
	}

	@Override
	public void updataTimes(String action, String userId, String statementId) {
		bpmCommonStatmentDao.updataTimes(statementId);
	}

	@Override
	public String save(BpmCommonStatmentPo po) {
		// Replaces any id already on po and returns the new one, so the caller can update the row
		// later, as the test does with updataTimes.
		po.setId(UUID.randomUUID().toString());
		bpmCommonStatmentDao.create(po);
		return po.getId();
	}
}
