CREATE TABLE bpm_approve (id varchar PRIMARY KEY, proc_def_id varchar, proc_inst_id varchar, task_id varchar, task_key varchar,
	status varchar, auditor varchar, agent varchar, opinion varchar, create_time timestamp);
CREATE TABLE bpm_approve_his AS SELECT * FROM bpm_approve WITH NO DATA;
CREATE TABLE bpm_pro_inst (id varchar PRIMARY KEY, parent_inst_id varchar);
CREATE TABLE rights_def (entity_type varchar, entity_id varchar, type varchar, rights_id varchar);
CREATE TABLE bpm_auth_def (id varchar PRIMARY KEY, auth_id varchar, def_key varchar, rights varchar);
CREATE TABLE bpm_bus_rel (id varchar PRIMARY KEY, business_key varchar, def_key varchar, proc_inst_id varchar);
CREATE TABLE bpm_common_statment (id varchar PRIMARY KEY, action varchar, user_id varchar, opinion varchar, times int);
CREATE TABLE act_ru_task (id varchar PRIMARY KEY, name varchar, task_def_key varchar, proc_def_id varchar, proc_inst_id varchar,
	create_time timestamp);
CREATE TABLE bpm_exec (id varchar PRIMARY KEY, proc_def_id varchar, proc_inst_id varchar, node_id varchar, task_id varchar,
	user_id varchar, action varchar, opinion varchar);
