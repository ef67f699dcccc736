/*
 * Registers an empty bean implementing BpmExecRepository; it has no behaviour.
 */
package com.lc.ibps.bpmn.repository.impl;

import com.lc.ibps.bpmn.repository.BpmExecRepository;

import org.springframework.stereotype.Repository;

@Repository
public class BpmExecRepositoryImpl implements BpmExecRepository {
}
