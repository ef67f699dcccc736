/*
 * Domain wrapper for one authorisation grant; prototype scope gives each lookup its own instance.
 */
package com.lc.ibps.bpmn.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.bpmn.persistence.entity.BpmAuthDefPo;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class BpmAuthDef extends AbstractDomain<BpmAuthDefPo> {
}
