package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

public class BeanUtils {
	/**
	 * True for null, an empty String, Collection, Map or array.
	 */
	public static boolean isEmpty(Object o) {
		return ObjectUtils.isEmpty(o);
	}
}
