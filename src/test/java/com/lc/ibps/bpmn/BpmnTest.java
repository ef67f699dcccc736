/*
 * Integration tests that start the full Spring context over its in-memory H2 database, seed a
 * parent chain and approval rows once, and then check the mappers, repositories and services.
 * Results are compared as id lists or as joined property strings. All tests share one database, so
 * each uses keys that no other test reads.
 */
package com.lc.ibps.bpmn;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.bpmn.api.cmd.ActionCmd;
import com.lc.ibps.bpmn.api.model.delegate.BpmDelegateExecution;
import com.lc.ibps.bpmn.api.model.node.IBpmNodeDefine;
import com.lc.ibps.bpmn.api.service.BpmExecService;
import com.lc.ibps.bpmn.persistence.entity.ActTaskPo;
import com.lc.ibps.bpmn.persistence.entity.BpmCommonStatmentPo;
import com.lc.ibps.bpmn.repository.BpmAuthDefRepository;
import com.lc.ibps.bpmn.repository.BpmBusRelRepository;
import com.lc.ibps.bpmn.repository.impl.BpmApproveRepositoryImpl;
import com.lc.ibps.bpmn.service.ActTaskService;
import com.lc.ibps.bpmn.service.BpmCommonStatmentService;
import com.lc.ibps.bpmn.service.impl.BpmIdentityConverterImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class BpmnTest {
	/**
	 * One context for the whole class, built once in start and shared by every test.
	 */
	private static AnnotationConfigApplicationContext context;
	private static JdbcTemplate jdbc;
	/**
	 * Taken as the concrete class, so its methods can be called without a cast.
	 */
	private static BpmApproveRepositoryImpl approves;

	@BeforeClass
	public static void start() {
		context = new AnnotationConfigApplicationContext(BpmnConfig.class);
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
		approves = context.getBean(BpmApproveRepositoryImpl.class);
		// Parent chain: a is the root with '0' as its parent, b's parent is a, and c's parent is
		// b.
		jdbc.execute("INSERT INTO bpm_pro_inst VALUES ('a', '0'), ('b', 'a'), ('c', 'b')");
		// o1 to o3 belong to a, b and c, while o4 belongs to x, which has no bpm_pro_inst row; o2
		// and o4 are pending, only o2 has an agent, and o3 and o4 share task t3.
		jdbc.execute("INSERT INTO bpm_approve VALUES ('o1', 'd', 'a', 't1', 'n1', 'agree', 'u1', NULL, NULL, '2026-01-01'),"
				+ " ('o2', 'd', 'b', 't2', 'n2', 'pending', 'u2', 'g1', NULL, '2026-01-02'),"
				+ " ('o3', 'd', 'c', 't3', 'n2', 'reject', 'u2', NULL, NULL, '2026-01-03'),"
				+ " ('o4', 'd', 'x', 't3', 'n1', 'pending', 'u3', NULL, NULL, '2026-01-04')");
		// One history row for c at n2 that has an agent, so both history lookups find it.
		jdbc.execute("INSERT INTO bpm_approve_his VALUES ('h1', 'd', 'c', 't3', 'n2', 'agree', 'u2', 'g1', NULL, '2026-01-05')");
	}

	/**
	 * Turns each bean into its listed property values joined by spaces and joins the beans with
	 * commas, as in "OK 2,Fine 1"; null values print as "null".
	 */
	private static String show(List<?> beans, String... properties) {
		return beans.stream().map(bean -> Arrays.stream(properties).map(property -> "" + new BeanWrapperImpl(bean).getPropertyValue(property))
				.collect(Collectors.joining(" "))).collect(Collectors.joining(","));
	}

	private static String ids(List<?> beans) {
		return show(beans, "id");
	}

	@Test
	public void convertsIdentities() {
		BpmIdentityConverterImpl converter = context.getBean(BpmIdentityConverterImpl.class);
		User user = () -> "u3";
		// The null entry is dropped, which leaves one employee identity.
		assertEquals("u1 employee", show(converter.convertByUserIdList(Arrays.asList("u1", null)), "id", "type"));
		assertEquals("u3 employee", show(converter.convertByUserList(Arrays.asList(user, null)), "id", "type"));
		// An employee attribute gets no group type, while org becomes a party identity with group
		// type org.
		assertEquals("employee null,party org", show(Arrays.asList(converter.convert("employee", "u4"), converter.convert("org", "o1")), "type", "groupType"));
		Map<String, Object> map = new HashMap<String, Object>();
		// Each key maps to its own name, so the output shows which map entry fed which property.
		for (String key : new String[] { "orgId", "orgType", "orgName", "id", "type", "partyType", "name" }) {
			map.put(key, key);
		}
		// For org maps the id comes from orgId and the group type from orgType, with the type
		// fixed as party.
		assertEquals("orgId party orgType", show(converter.convertByOrgMapList(Arrays.asList(map, null)), "id", "type", "groupType"));
		assertEquals("id type partyType", show(converter.convertByMapList(Arrays.asList(map, null)), "id", "type", "groupType"));
		// A null list gives an empty result, not null.
		assertEquals(0, converter.convertByUserIdList(null).size());
	}

	@Test
	public void readsOpinionsOfTheWholeInstanceTree() {
		// The climb from c goes to b and then to a, whose parent '0' ends it.
		assertEquals("a", approves.getTopInstId("c"));
		assertEquals(Arrays.asList("a", "b", "c"), approves.getListByInstId("a"));
		// Starting from a leaf still gives the whole tree's opinions in creation order, and o4 on
		// x is not among them.
		assertEquals("o1,o2,o3", ids(approves.getByInstId("c")));
		assertEquals("o1,o2,o3", ids(approves.getFormOpinionByInstId("a")));
	}

	@Test
	public void queriesHandledOpinions() {
		QueryFilter filter = new QueryFilter();
		// With no auditor, o1 (agree) and o3 (reject) come back and the two pending rows do not.
		assertEquals("o1,o3", ids(approves.queryHandled(filter)));
		filter.addParamsFilter("auditor", "u1");
		assertEquals("o1", ids(approves.queryHandled(filter)));
	}

	@Test
	public void readsOpinionsOfANode() {
		// Only b's own opinion at n2; c's n2 row is not included.
		assertEquals("o2", ids(approves.getByInstNodeId("b", "n2")));
		// Across every instance of definition d at n2 both o2 and o3 match, but with onlyHasAgent
		// only o2, the one with an agent.
		assertEquals("o2,o3", ids(approves.findByInstNodeId("d", "n2", false)));
		assertEquals("o2", ids(approves.findByInstNodeId("d", "n2", true)));
		// The only child of b is c, whose n2 opinion is o3.
		assertEquals("o3", ids(approves.findByPinstDefId("b", "n2")));
		assertEquals("h1", ids(approves.findHisByInstNodeId("d", "n2", true)));
		assertEquals("h1", ids(approves.findHisByPinstDefId("b", "n2")));
		assertEquals("h1", ids(approves.queryHistorys("c")));
	}

	@Test
	public void readsTheOpinionOfATaskAndWaitingOpinions() {
		// t3 exists in both c and x, so the instance decides which row comes back.
		assertEquals("o3", approves.getByTaskId("c", "t3").getId());
		// Only pending rows among a, b and x, which are o2 and o4; o1 is agree.
		assertEquals("o2,o4", ids(approves.getByInstIdsAndWait(Arrays.asList("a", "b", "x"))));
	}

	@Test
	public void makesDomainObjects() {
		// Wraps the loaded o1 row in a domain object and reads its status back through getData.
		assertEquals("agree", approves.newInstance(approves.get("o1")).getData().getStatus());
		// Two calls give two different objects.
		assertNotSame(approves.newInstance(), approves.newInstance());
	}

	@Test
	public void findsAuthorisationDefinitionsByRights() {
		// A1 is granted to everyone, A2 only to employee u1.
		jdbc.execute("INSERT INTO rights_def VALUES ('bpmAuth', 'A1', 'all', NULL), ('bpmAuth', 'A2', 'employee', 'u1')");
		jdbc.execute("INSERT INTO bpm_auth_def VALUES ('d1', 'A1', 'k1', 'start,manage'), ('d2', 'A1', 'k2', 'manage'),"
				+ " ('d3', 'A2', 'k1', 'start,manage'), ('d4', 'A2', 'k2', 'manage')");
		BpmAuthDefRepository repository = context.getBean(BpmAuthDefRepository.class);
		// u1 reaches both A1 and A2, and of their rows only d1 and d3 contain start.
		assertEquals("d1,d3", ids(repository.findByUserIdFilter("u1", "start")));
		// u2 reaches only A1.
		assertEquals("d1", ids(repository.findByUserIdFilter("u2", "start")));
		// manage appears in every rights text, so all four rows match.
		assertEquals("d1,d2,d3,d4", ids(repository.findByUserIdFilter("u1", "manage")));
		assertEquals("d1,d2", ids(repository.findByAuthId("A1")));
		assertEquals("d4", ids(repository.findByAuthIdDefKey("A2", "k2")));
	}

	@Test
	public void findsBusinessDataLinks() {
		// r1 and r3 share business key b1 but differ in definition key, so the pair picks r1.
		jdbc.execute("INSERT INTO bpm_bus_rel VALUES ('r1', 'b1', 'k1', 'i1'), ('r2', 'b2', 'k1', 'i1'), ('r3', 'b1', 'k2', 'i2')");
		BpmBusRelRepository repository = context.getBean(BpmBusRelRepository.class);
		assertEquals("r1", repository.getByBusKey("b1", "k1").getId());
		assertEquals("r1,r2", ids(repository.getByInst("i1")));
	}

	@Test
	public void keepsCommonStatements() {
		BpmCommonStatmentService service = context.getBean(BpmCommonStatmentService.class);
		// OK twice raises its count, and the empty opinion is skipped.
		for (final String opinion : new String[] { "Fine", "OK", "OK", "" }) {
			service.save(new ActionCmd() {
				public String getActionName() { return "agree"; }
				public String getOpinion() { return opinion; }
				public String getCurUserId() { return "u1"; }
			});
		}
		// Sorted by times: OK with 2 comes before Fine with 1.
		assertEquals("OK 2,Fine 1", show(service.findByActionAndUser("agree", "u1"), "opinion", "times"));
		assertEquals("OK", service.findDefault("agree", "u1").getOpinion());
		// u2 has no statements, so there is no default.
		assertNull(service.getDefault("agree", "u2"));
	}

	@Test
	public void findsAndCountsAStatement() {
		BpmCommonStatmentService service = context.getBean(BpmCommonStatmentService.class);
		BpmCommonStatmentPo po = new BpmCommonStatmentPo();
		po.setAction("oppose");
		po.setUserId("u5");
		po.setOpinion("No");
		po.setTimes(1);
		// save returns the new id, and updataTimes raises that row's count from 1 to 2.
		service.updataTimes("oppose", "u5", service.save(po));
		// The match ignores times, so po still finds the updated row.
		assertEquals(2, (int) service.isExist(po).getTimes());
		po.setUserId("u6");
		// Changing only the user makes it a different statement.
		assertNull(service.isExist(po));
	}

	@Test
	public void createsTasks() {
		ActTaskService service = context.getBean(ActTaskService.class);
		// The lambda supplies i1 as the instance id.
		ActTaskPo task = service.createTask("def1", () -> "i1", new IBpmNodeDefine() {
			public String getNodeId() { return "n1"; }
			public String getName() { return "Approve"; }
		});
		// Copies the stored row into i2, keeping node, name and definition but with a new id.
		ActTaskPo copy = service.createTask(task.getId(), "i2");
		// Ordering by proc_inst_id puts i1 before i2.
		assertEquals(Arrays.asList(task.getId() + " n1 Approve def1 i1", copy.getId() + " n1 Approve def1 i2"), jdbc.queryForList(
				"SELECT CONCAT_WS(' ', id, task_def_key, name, proc_def_id, proc_inst_id) FROM act_ru_task ORDER BY proc_inst_id", String.class));
	}

	@Test
	public void keepsTheExecutionStack() {
		BpmExecService service = context.getBean(BpmExecService.class);
		// The first two characters give the instance and the rest the task: e1t1 becomes instance
		// e1, task t1.
		for (String instTask : new String[] { "e1t1", "e1t2", "e2t3" }) {
			ActTaskPo task = new ActTaskPo();
			task.setProcInstId(instTask.substring(0, 2));
			task.setId(instTask.substring(2));
			task.setTaskDefKey("n1");
			service.push(task);
		}
		// Automatic node n2 in e1 is pushed with no task id.
		service.pushAutoTask(new BpmDelegateExecution() {
			public String getProcDefId() { return "def1"; }
			public String getProcInstId() { return "e1"; }
			public String getNodeId() { return "n2"; }
		});
		// Closes only the e1, n1, t1 row, filling in user, action and opinion.
		service.pop("def1", "n1", "e1", "t1", "u1", "agree", "ok");
		// Closes every row of e1 that is still open, including t2 and the automatic n2 row, while
		// e2's t3 stays open.
		service.popToStart("def1", "n1", "e1", "t2");
		// H2 sorts the null task id of the n2 row first within e1, and CONCAT_WS skips null
		// columns, which is why that row reads "n2 rejectToStart".
		assertEquals(Arrays.asList("n2 rejectToStart", "n1 t1 u1 agree ok", "n1 t2 rejectToStart", "n1 t3"), jdbc.queryForList(
				"SELECT CONCAT_WS(' ', node_id, task_id, user_id, action, opinion) FROM bpm_exec ORDER BY proc_inst_id, task_id", String.class));
	}
}
