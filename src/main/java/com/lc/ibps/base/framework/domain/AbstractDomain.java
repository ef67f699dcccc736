/*
 * Base for domain objects that wrap one persistence object of type P in a settable data field.
 */
package com.lc.ibps.base.framework.domain;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class AbstractDomain<P> {
	private P data;
}
