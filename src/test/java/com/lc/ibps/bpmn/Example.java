/*
 * Builds a Spring context from BpmnConfig, takes its BpmIdentityConverter bean, prints the type
 * and id of each converted identity, then closes the context.
 */
package com.lc.ibps.bpmn;

import com.lc.ibps.bpmn.api.identity.BpmIdentityConverter;
import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;

import java.util.Arrays;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the module and converts a few user ids, one of them null.
 */
public class Example {
	public static void main(String[] args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BpmnConfig.class);
		BpmIdentityConverter converter = context.getBean(BpmIdentityConverter.class);
		for (BpmIdentity identity : converter.convertByUserIdList(Arrays.asList("u1", null, "u2"))) {
			System.out.println(identity.getType() + " " + identity.getId());
		}
		// Closing comes only after the loop, so the context stays open while its converter's
		// results are read; close also destroys the context's singleton beans.
		context.close();
	}
}
