/*
 * What a user did at a step: the action name, a free-text opinion and the acting user's id.
 */
package com.lc.ibps.bpmn.api.cmd;

public interface ActionCmd {
	String getActionName();

	String getOpinion();

	String getCurUserId();
}
