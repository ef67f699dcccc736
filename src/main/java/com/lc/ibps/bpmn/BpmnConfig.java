/*
 * Wires an in-memory H2 database, a MyBatis session factory and a transaction manager onto one
 * DataSource, and registers every component under com.lc.ibps plus the mapper interfaces in the
 * dao package.
 */
package com.lc.ibps.bpmn;

import javax.sql.DataSource;

import org.apache.ibatis.session.Configuration;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@org.springframework.context.annotation.Configuration
@ComponentScan("com.lc.ibps")
@MapperScan("com.lc.ibps.bpmn.persistence.dao")
@EnableTransactionManagement
public class BpmnConfig {
	@Bean
	public DataSource dataSource() {
		// A unique name gives each context its own database, so separate contexts never see each
		// other's rows; schema.sql creates the tables on startup.
		return new EmbeddedDatabaseBuilder().generateUniqueName(true).setType(EmbeddedDatabaseType.H2).addScript("schema.sql").build();
	}

	@Bean
	public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
		Configuration configuration = new Configuration();
		// Lets snake_case columns like proc_inst_id fill camelCase fields like procInstId, which
		// is why the mappers use SELECT * without result maps.
		configuration.setMapUnderscoreToCamelCase(true);
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setConfiguration(configuration);
		return factory;
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		// Built on the same DataSource as the session factory, so transactions cover the mapper
		// calls.
		return new DataSourceTransactionManager(dataSource);
	}
}
