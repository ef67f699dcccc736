/*
 * Registers an empty IBpmDefineReader service bean with no behaviour.
 */
package com.lc.ibps.bpmn.service.impl;

import com.lc.ibps.bpmn.api.define.IBpmDefineReader;

import org.springframework.stereotype.Service;

@Service
public class BpmDefineReaderImpl implements IBpmDefineReader {
}
