/*
 * Implements the signing service by handing each call straight to the injected MyBatis mapper. It
 * adds no checks, mapping or transaction settings of its own, and results come back unchanged.
 */
package com.norvarix.ms.edu.msedu.subscription.service.impl;

import com.norvarix.ms.edu.msedu.subscription.dao.SubscriptionDao;
import com.norvarix.ms.edu.msedu.subscription.service.Subscription;
import com.norvarix.ms.edu.msedu.subscription.service.SubscriptionQuery;
import com.norvarix.ms.edu.msedu.subscription.service.SubscriptionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 签约管理业务实现。
 */
@Service
public class SubscriptionServiceImpl implements SubscriptionService {

	/**
	 * Injected by Spring; every method depends on it.
	 */
	@Autowired
	private SubscriptionDao subscriptionDao;
	
	@Override
	public void addSubscription(Subscription subscription) {
		subscriptionDao.addSubscription(subscription);
	}
	
	@Override
	public void updateSubscription(Subscription subscription) {
		subscriptionDao.updateSubscription(subscription);
	}
	
	/**
	 * The mapper returns a count of affected rows, but this method drops it, so callers cannot
	 * tell how many ids matched.
	 */
	@Override
	public void deleteSubscription(String[] ids, int state, Date now) {
		subscriptionDao.deleteSubscription(ids, state, now);
	}
	
	@Override
	public Subscription getSubscription(String id, int state) {
		return subscriptionDao.getSubscription(id, state);
	}
	
	@Override
	public List<Subscription> listSubscription(SubscriptionQuery query) {
		return subscriptionDao.listSubscription(query);
	}

}
