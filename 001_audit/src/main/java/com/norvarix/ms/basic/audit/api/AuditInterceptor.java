/*
 * Captures request parameters before and after a controller method runs and queues them as an
 * audit record, but only when the bean class carries AuditApi and the method carries
 * AuditApiMethod. preHandle stores the matcher's before map in a request attribute. postHandle
 * reads that map back, builds the after map, wraps both in an AuditTarget with the response status
 * and hands it to the AuditMessageSender bean.
 */
package com.norvarix.ms.basic.audit.api;

import com.goldgov.kcloud.core.utils.SpringBeanUtils;
import com.norvarix.ms.basic.audit.api.annotation.AuditApi;
import com.norvarix.ms.basic.audit.api.annotation.AuditApiMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 审计拦截器
 * 
 *
 */
public class AuditInterceptor extends HandlerInterceptorAdapter{
	
	/**
	 * Request attribute that carries the before map from preHandle to postHandle of the same
	 * request.
	 */
	private static final String AUDIT_KEY_BEFORE = "AUDIT_KEY_BEFORE";

	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
			throws Exception {
		if(handler instanceof HandlerMethod){
			HandlerMethod handlerMethod = (HandlerMethod) handler;
			Class<? extends Object> beanClass = handlerMethod.getBean().getClass();
			AuditApi api = beanClass.getAnnotation(AuditApi.class);
			AuditApiMethod apiMethod = handlerMethod.getMethodAnnotation(AuditApiMethod.class);
			if(api != null && apiMethod != null){
				// A fresh matcher is built per phase through its no-argument constructor, so the
				// phases share no matcher state; only the request attribute links them.
				AuditMatcher matcher = apiMethod.matcher().newInstance();
				String[] paramters = matcher.paramters();
				List<String[]> paramterValues = new ArrayList<>();
				for(String param:paramters){
					// One entry per name in matcher order; a parameter absent from the request
					// puts null at that position.
					paramterValues.add(request.getParameterValues(param));
				}
				Map<String, String> before = matcher.before(paramterValues.toArray(new String[0][0]));
				request.setAttribute(AUDIT_KEY_BEFORE, before);
				
			}
		}
		
		return true;
	}

	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		if(handler instanceof HandlerMethod){
			HandlerMethod handlerMethod = (HandlerMethod) handler;
			Class<? extends Object> beanClass = handlerMethod.getBean().getClass();
			AuditApi api = beanClass.getAnnotation(AuditApi.class);
			AuditApiMethod apiMethod = handlerMethod.getMethodAnnotation(AuditApiMethod.class);
			if(api != null && apiMethod != null){
				
				AuditMatcher matcher = apiMethod.matcher().newInstance();
				String[] paramters = matcher.paramters();
				List<String[]> paramterValues = new ArrayList<>();
				for(String param:paramters){
					paramterValues.add(request.getParameterValues(param));
				}
				
				// An empty or missing before map is rejected, so a matcher returning no keys makes
				// postHandle throw.
				Map<String, String> before = (Map<String, String>) request.getAttribute(AUDIT_KEY_BEFORE);
				//safe check
				if(before == null || before.isEmpty()){
					throw new IllegalArgumentException("before方法返回值不能为空");
				}
				
				Map<String, String> after = matcher.after(request, paramterValues.toArray(new String[0][0]));
				
				// Without an after map from the matcher, the before keys are re-read from the
				// request, e.g. values a and b give "[a, b]" and an absent parameter gives "null".
				if(after == null){
					after = new HashMap<>();
					
					Set<String> keySet = before.keySet();
					for(Iterator<String> ite = keySet.iterator();ite.hasNext();){
						String key = ite.next();
						after.put(key, Arrays.toString(request.getParameterValues(key)));
					}
				}
				

				AuditTarget audit = new AuditTarget(request, api, apiMethod, before, after);
				audit.setResponseStatus(response.getStatus());
				AuditMessageSender auditMessageSender = SpringBeanUtils.getBean(AuditMessageSender.class);
				auditMessageSender.send(audit);
			}
		}
	}
	
}
