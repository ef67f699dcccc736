/*
 * Turns users, user ids or an attribute/value pair into BpmIdentity objects; the test expects null
 * list entries to be dropped and users to come back as employee identities.
 */
package com.lc.ibps.bpmn.api.identity;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;

import java.util.List;

public interface BpmIdentityConverter {
	List<BpmIdentity> convertByUserList(List<User> users);

	BpmIdentity convert(String attr, String value);

	List<BpmIdentity> convertByUserIdList(List<String> userIds);
}
