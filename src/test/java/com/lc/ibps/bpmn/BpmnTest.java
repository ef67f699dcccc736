package com.lc.ibps.bpmn;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.bpmn.service.impl.BpmIdentityConverterImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class BpmnTest {
	private static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void start() {
		context = new AnnotationConfigApplicationContext(BpmnConfig.class);
	}

	private static String show(List<?> beans, String... properties) {
		return beans.stream().map(bean -> Arrays.stream(properties).map(property -> "" + new BeanWrapperImpl(bean).getPropertyValue(property))
				.collect(Collectors.joining(" "))).collect(Collectors.joining(","));
	}

	@Test
	public void convertsIdentities() {
		BpmIdentityConverterImpl converter = context.getBean(BpmIdentityConverterImpl.class);
		User user = () -> "u3";
		assertEquals("u1 employee", show(converter.convertByUserIdList(Arrays.asList("u1", null)), "id", "type"));
		assertEquals("u3 employee", show(converter.convertByUserList(Arrays.asList(user, null)), "id", "type"));
		assertEquals("employee null,party org", show(Arrays.asList(converter.convert("employee", "u4"), converter.convert("org", "o1")), "type", "groupType"));
		Map<String, Object> map = new HashMap<String, Object>();
		for (String key : new String[] { "orgId", "orgType", "orgName", "id", "type", "partyType", "name" }) {
			map.put(key, key);
		}
		assertEquals("orgId party orgType", show(converter.convertByOrgMapList(Arrays.asList(map, null)), "id", "type", "groupType"));
		assertEquals("id type partyType", show(converter.convertByMapList(Arrays.asList(map, null)), "id", "type", "groupType"));
		assertEquals(0, converter.convertByUserIdList(null).size());
	}
}
