/*
 * Turns users, user ids, attribute/value pairs and maps into DefaultBpmIdentity objects. A user
 * becomes type "employee" with the user id as its id; anything else becomes type "party" and keeps
 * its category in groupType. List methods skip null elements. All list methods except
 * convertGroupList return an immutable empty list when BeanUtils.isEmpty holds. The deprecated
 * convertUser, convertUserList and convertGroup only forward to the newer convertBy methods.
 */
package com.lc.ibps.bpmn.service.impl;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.bpmn.api.identity.BpmIdentityConverter;
import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;
import com.lc.ibps.bpmn.model.DefaultBpmIdentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 参与者转换器实现
 * 
 */
@Service
public class BpmIdentityConverterImpl implements BpmIdentityConverter {
	@Deprecated
	public BpmIdentity convertUser(String userId) {
		return this.convertByUserId(userId);
	}

	@Deprecated
	public List<BpmIdentity> convertUserList(List<String> userIds) {
		return this.convertByUserIdList(userIds);
	}

	/**
	 * Only each user's id is carried over through convertByUserId; names and other User fields are
	 * not copied.
	 */
	@Override
	public List<BpmIdentity> convertByUserList(List<User> users) {
		List<BpmIdentity> results = new ArrayList<BpmIdentity>();
		if (BeanUtils.isEmpty(users)) {
			return Collections.emptyList();
		}
		for (User user : users) {
			if (null == user) {
				continue;
			}
			results.add(convertByUserId(user.getUserId()));
		}
		return results;
	}

	@Deprecated
	public BpmIdentity convertGroup(Map orgMap) {
		return this.convertByOrgMap(orgMap);
	}

	@Deprecated
	public List<BpmIdentity> convertGroupList(List<Map> orgMaps) {
		// Each non-null map goes through convertByOrgMap. An empty input list yields a new mutable
		// empty list here.
		List<BpmIdentity> results = new ArrayList<BpmIdentity>();

		for (Map orgMap : orgMaps) {
			if (null == orgMap) {
				continue;
			}
			results.add(convertByOrgMap(orgMap));
		}
		return results;
	}

	/**
	 * For example, ("employee", "7") gives id 7 and type employee, while ("org", "42") gives id
	 * 42, type party and groupType org.
	 */
	@Override
	public BpmIdentity convert(String attr, String value) {
		DefaultBpmIdentity bpmIdentity = new DefaultBpmIdentity();
		bpmIdentity.setId(value);
		bpmIdentity.setType(attr);
		// 如果不是用户，则说明是其他的group分类
		if (!"employee".equals(attr)) {
			bpmIdentity.setType("party");
			bpmIdentity.setGroupType(attr);
		}
		return bpmIdentity;
	}

	/**
	 * Plain alias of convert with the same arguments.
	 */
	public BpmIdentity convertValue(String attr, String value) {
		return this.convert(attr, value);
	}

	public BpmIdentity convertByUserId(String userId) {
		// A null id yields null instead of an identity. Otherwise only id and type are set, and
		// name is left unset.
		if (userId == null) {
			return null;
		}
		DefaultBpmIdentity bpmIdentity = new DefaultBpmIdentity();
		bpmIdentity.setId(userId);
		bpmIdentity.setType("employee");
		return bpmIdentity;
	}

	@Override
	public List<BpmIdentity> convertByUserIdList(List<String> userIds) {
		List<BpmIdentity> results = new ArrayList<BpmIdentity>();
		if (BeanUtils.isEmpty(userIds)) {
			return Collections.emptyList();
		}
		for (String userId : userIds) {
			if (null == userId) {
				continue;
			}
			results.add(convertByUserId(userId));
		}
		return results;
	}

	/**
	 * Requires orgId, orgName and orgType entries, each read with toString, so a missing or null
	 * value throws NullPointerException. An empty map returns null.
	 */
	@SuppressWarnings("unchecked")
	public BpmIdentity convertByOrgMap(Map<String, Object> orgMap) {
		if (BeanUtils.isEmpty(orgMap)) {
			return null;
		}
		DefaultBpmIdentity bpmIdentity = new DefaultBpmIdentity();
		bpmIdentity.setId(orgMap.get("orgId").toString());
		bpmIdentity.setName(orgMap.get("orgName").toString());
		bpmIdentity.setType("party");
		bpmIdentity.setGroupType(orgMap.get("orgType").toString());
		return bpmIdentity;
	}

	public List<BpmIdentity> convertByOrgMapList(List<Map<String, Object>> orgMaps) {
		if (BeanUtils.isEmpty(orgMaps)) {
			// The result is immutable and cannot be added to by callers.
			return Collections.emptyList();
		}
		List<BpmIdentity> results = new ArrayList<BpmIdentity>();

		for (Map<String, Object> orgMap : orgMaps) {
			if (null == orgMap) {
				continue;
			}
			results.add(convertByOrgMap(orgMap));
		}
		return results;
	}

	/**
	 * Reads id, name, type and partyType. Type is copied as given rather than forced to party, and
	 * partyType becomes groupType. A missing key throws on toString.
	 */
	public BpmIdentity convertByMap(Map<String, Object> map) {
		if (BeanUtils.isEmpty(map)) {
			return null;
		}
		DefaultBpmIdentity bpmIdentity = new DefaultBpmIdentity();
		bpmIdentity.setId(map.get("id").toString());
		bpmIdentity.setName(map.get("name").toString());
		bpmIdentity.setType(map.get("type").toString());
		bpmIdentity.setGroupType(map.get("partyType").toString());
		return bpmIdentity;
	}

	public List<BpmIdentity> convertByMapList(List<Map<String, Object>> maps) {
		// The result is immutable; for non-empty input, null maps are skipped.
		if (BeanUtils.isEmpty(maps)) {
			return Collections.emptyList();
		}
		List<BpmIdentity> bpmIdentities = new ArrayList<BpmIdentity>();

		for (Map<String, Object> map : maps) {
			if (null == map) {
				continue;
			}
			bpmIdentities.add(convertByMap(map));
		}
		return bpmIdentities;
	}

}
