package com.norvarix.ms.basic.audit.api;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * api审计描述器
 * 
 *
 */
public interface AuditMatcher {

	/**
	 * 参数名
	 * @return
	 */
	public String[] paramters();
	
	/**
	 * 执行前数据
	 * @return
	 */
	public Map<String, String> before(String[]... paramters);
	
	/**
	 * 执行后数据
	 * @return
	 */
	public Map<String, String> after(HttpServletRequest request,String[]... paramters);
}
