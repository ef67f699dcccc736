package com.lc.ibps.bpmn.service;

import com.lc.ibps.bpmn.api.cmd.ActionCmd;
import com.lc.ibps.bpmn.persistence.entity.BpmCommonStatmentPo;

import java.util.List;

/**
 * 常用审批意见 服务类
 */
public interface BpmCommonStatmentService {
	
	/**
	 * 增加审批意见
	 * @param actionCmd
	 */
	void save(ActionCmd actionCmd);

	/**
	 * 根据动作和用户ID获取链表
	 * @param action
	 * @param userId
	 * @return
	 */
	List<BpmCommonStatmentPo> findByActionAndUser(String action, String userId);

	/**
	 * 查找默认的审批意见
	 * @param action
	 * @param userId
	 * @return
	 */
	@Deprecated
	BpmCommonStatmentPo findDefault(String action, String userId);
	
	/**
	 * 获得默认意见
	 * @param action
	 * @param userId
	 * @return
	 */
	BpmCommonStatmentPo getDefault(String action, String userId);

	/**
	 * 根据StatementId、用户ID、动作进行判断
	 * @param po
	 * @return
	 */
	BpmCommonStatmentPo isExist(BpmCommonStatmentPo po);
	
	/**
	 * 更新时间
	 * @param action
	 * @param userId
	 * @param statementId
	 */
	void updataTimes(String action, String userId, String statementId);

	/**
	 * 保存实体
	 * @param po
	 */
	String save(BpmCommonStatmentPo po);

}
