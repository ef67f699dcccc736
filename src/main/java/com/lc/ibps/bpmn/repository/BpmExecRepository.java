/*
 * Empty repository contract for the execution stack; it declares no methods.
 */
package com.lc.ibps.bpmn.repository;

public interface BpmExecRepository {
}
