package com.norvarix.ms.edu.msedu.subscription.service;

import java.util.Date;
import java.util.List;

/**
 * 签约管理业务接口。
 */
public interface SubscriptionService {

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
	public void deleteSubscription(String[] ids, int state,  Date now);
	
	/**
	 * 根据签约管理ID查询签约管理信息。
	 * @param id 签约管理ID。
	 * @param state 状态。
	 * @return 签约管理。
	 */
	public Subscription getSubscription(String id, int state);
	
	/**
	 * 分页查询签约管理信息。
	 * @param query 查询条件。
	 * @return 签约管理列表。
	 */
	public List<Subscription> listSubscription(SubscriptionQuery query);
}
