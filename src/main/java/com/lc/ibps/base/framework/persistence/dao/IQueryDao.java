/*
 * Smallest read contract: load one persistence object P by its key PK.
 */
package com.lc.ibps.base.framework.persistence.dao;

public interface IQueryDao<PK, P> {
	P get(PK id);
}
