package com.norvarix.ms.edu.msedu.subscription.dao;

import com.norvarix.ms.edu.msedu.subscription.service.Subscription;
import com.norvarix.ms.edu.msedu.subscription.service.SubscriptionQuery;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 签约管理数据访问接口。
 */
@Mapper
public interface SubscriptionDao {
	/**
	 * 添加签约管理。
	 * @param subscription 签约管理。
	 */
	public void addSubscription(Subscription subscription);
	
	/**
	 * 更新签约管理。
	 * @param subscription 签约管理。
	 */
	public void updateSubscription(Subscription subscription);
	
	/**
	 * 根据签约管理ID删除签约管理。
	 * @param ids 签约管理ID。
	 * @param state 删除后的状态。
	 * @param now 删除时间。
	 */
	public int deleteSubscription(@Param("ids") String[] ids, @Param("state") int state, @Param("now")  Date now);
	
	/**
	 * 根据签约管理ID查询签约管理信息。
	 * @param id 签约管理ID。
	 * @param state 状态。
	 * @return 签约管理。
	 */
	public Subscription getSubscription(@Param("id") String id, @Param("state") int state);
	
	/**
	 * 分页查询签约管理信息。
	 * @param query 查询条件。
	 * @return 签约管理列表。
	 */
	public List<Subscription> listSubscription(@Param("query") SubscriptionQuery query);
}
