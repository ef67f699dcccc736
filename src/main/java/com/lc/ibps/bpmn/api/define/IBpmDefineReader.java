/*
 * Marker interface for reading process definitions; it declares no methods.
 */
package com.lc.ibps.bpmn.api.define;

public interface IBpmDefineReader {
}
