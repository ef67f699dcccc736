/*
 * Stores each user's reusable opinion texts per action in bpm_common_statment, with a use counter
 * in times.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmCommonStatmentPo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BpmCommonStatmentDao {
	/**
	 * Most used first, so element 0 is what BpmCommonStatmentServiceImpl.getDefault returns.
	 */
	@Select("SELECT * FROM bpm_common_statment WHERE action = #{action} AND user_id = #{userId} ORDER BY times DESC")
	List<BpmCommonStatmentPo> findByActionAndUser(String action, String userId);

	/**
	 * Exact match on action, user and opinion; null means the text is new, and times plays no part
	 * in the match.
	 */
	@Select("SELECT * FROM bpm_common_statment WHERE action = #{action} AND user_id = #{userId} AND opinion = #{opinion}")
	BpmCommonStatmentPo isExist(BpmCommonStatmentPo po);

	/**
	 * The increment happens in SQL, not by reading the count into Java and writing it back.
	 */
	@Update("UPDATE bpm_common_statment SET times = times + 1 WHERE id = #{statementId}")
	void updataTimes(String statementId);

	@Insert("INSERT INTO bpm_common_statment (id, action, user_id, opinion, times) VALUES (#{id}, #{action}, #{userId}, #{opinion}, #{times})")
	void create(BpmCommonStatmentPo po);
}
