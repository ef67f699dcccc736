/*
 * Repository contract over key PK, persistence object P and domain wrapper D, built empty or
 * around a loaded P.
 */
package com.lc.ibps.base.framework.repository;

public interface IRepository<PK, P, D> {
	D newInstance();

	D newInstance(P po);

	P get(PK id);
}
