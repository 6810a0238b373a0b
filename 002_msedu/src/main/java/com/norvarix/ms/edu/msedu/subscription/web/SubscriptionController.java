/*
 * Exposes signing records as REST endpoints under /workbench/subscription for create, update,
 * batch invalidation, single lookup and filtered listing. Each handler binds request parameters
 * onto a Subscription or SubscriptionQuery, sets any server-side fields, calls
 * SubscriptionService, and wraps the result in a JSON success object. State is decided here: new
 * records get CoreUtils.ACTIVE_YES, deletion sends CoreUtils.ACTIVE_NO with a timestamp, and both
 * read paths filter on CoreUtils.ACTIVE_YES.
 */
package com.norvarix.ms.edu.msedu.subscription.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.core.CoreUtils;
import com.norvarix.ms.edu.msedu.subscription.service.Subscription;
import com.norvarix.ms.edu.msedu.subscription.service.SubscriptionQuery;
import com.norvarix.ms.edu.msedu.subscription.service.SubscriptionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 签约管理。
 */

@RestController
@RequestMapping("/workbench/subscription")
@Api(value="签约管理")
public class SubscriptionController  {
	
	/**
	 * Spring-injected service shared by all handlers, which hold no other state.
	 */
	@Autowired
	private SubscriptionService subscriptionService;
	
	/**
	 * 添加签约管理。
	 */
	@ApiOperation(value="新增签约管理")
	@ApiImplicitParams({
		@ApiImplicitParam(name="stuID",value="学号",paramType="query",required=true),
		@ApiImplicitParam(name="contactNum",value="联系电话",paramType="query"),
		@ApiImplicitParam(name="crspEduPk",value="校区 选项为“济南校区、泰安校区、泰山校区”",paramType="query"),
		@ApiImplicitParam(name="stuInst",value="指导老师",paramType="query", required=true),
		@ApiImplicitParam(name="signingTime",value="签约时间",paramType="query"),
		@ApiImplicitParam(name="contUnti",value="签约单位",paramType="query", required=true),
		@ApiImplicitParam(name="contRemark",value="备注",paramType="query", required=true)
		})	
	@PostMapping
	public JsonObject<Object> addSubscription(
			@ApiIgnore Subscription subscription,
			@ApiParam(name="authService.USERID", value="用户ID", required=true) @RequestHeader(name="authService.USERID") String userId
			
			) {
		// The creator id comes from the authService.USERID header, which Spring requires by
		// default. A request without it fails before this method runs, and this line overwrites
		// any createUserId bound from query parameters.
		subscription.setCreateUserId(userId);
		subscription.setState(CoreUtils.ACTIVE_YES);
		subscription.setCreateDate(new Date());
		// The same object that goes to the service is returned, so the response echoes the bound
		// fields plus the three set above.
		subscriptionService.addSubscription(subscription);
		return new JsonSuccessObject<>(subscription);
	}
	
	/**
	 * 更新签约管理。
	 */
	@ApiOperation(value="更新签约管理")
	@ApiImplicitParams({
		@ApiImplicitParam(name="contractid",value="签约信息编号",paramType="query"),
		@ApiImplicitParam(name="stuID",value="学号",paramType="query"),
		@ApiImplicitParam(name="contactNum",value="联系电话",paramType="query"),
		@ApiImplicitParam(name="crspEduPk",value="校区 选项为“济南校区、泰安校区、泰山校区”",paramType="query"),
		@ApiImplicitParam(name="stuInst",value="指导老师",paramType="query"),
		@ApiImplicitParam(name="signingTime",value="签约时间",paramType="query"),
		@ApiImplicitParam(name="contUnti",value="签约单位",paramType="query"),
		@ApiImplicitParam(name="contRemark",value="备注",paramType="query")
		})
	@PutMapping
	public JsonObject<Object> updateSubscription(@ApiIgnore Subscription subscription) {
		// Only fields bound from the request are set. createUserId, state and createDate are not
		// filled in here, so what they carry depends entirely on the request.
		subscriptionService.updateSubscription(subscription);
		return new JsonSuccessObject<>(subscription);
	}

	
	/**
	 * 批量删除签约管理。
	 */
	@ApiOperation(value="批量删除签约管理")
	@ApiImplicitParams({
		@ApiImplicitParam(name="ids",value="签约管理ID",paramType="query",allowMultiple=true),
		
	})
	@DeleteMapping
	public JsonObject<Object> deleteSubscription(String[] ids) {
		
		// Ids bind from repeated ids query parameters and go to the service with
		// CoreUtils.ACTIVE_NO as the state after deletion and the current time. The response is
		// SUCCESS however many ids matched, including none.
		subscriptionService.deleteSubscription(ids, CoreUtils.ACTIVE_NO, new Date());
		return JsonSuccessObject.SUCCESS;
	}
	
	/**
	 * 根据签约管理ID查询签约管理信息。
	 */
	
	@ApiOperation(value="根据签约管理ID查询签约管理信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name="subscriptionID",value="签约管理ID",paramType="path")
	})
	@GetMapping("/{subscriptionID}")
	public JsonObject<Subscription> getSubscription(@PathVariable("subscriptionID") String id) {
		
		// Lookup always passes CoreUtils.ACTIVE_YES as the state filter. If the service returns
		// null for no match, that null is wrapped as the success payload.
		Subscription subscription =subscriptionService.getSubscription(id, CoreUtils.ACTIVE_YES);
		return new JsonSuccessObject<>(subscription);
	}
	
	/**
	 * 分页查询签约管理信息。
	 */
	@GetMapping
	@ApiOperation(value="分页查询签约管理信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name="queryStuID",value="学号",paramType="query"),
		@ApiImplicitParam(name="queryStuName",value="姓名",paramType="query"),
		@ApiImplicitParam(name="queryCrspEduPk",value="校区",paramType="query"),
		@ApiImplicitParam(name="queryStuDept",value="系部",paramType="query"),
		@ApiImplicitParam(name="queryStuClass",value="班级",paramType="query"),
		@ApiImplicitParam(name="queryMajName",value="专业",paramType="query"),
		@ApiImplicitParam(name="queryContUnti",value="签约单位",paramType="query"),
		@ApiImplicitParam(name="queryContactNum",value="学生联系电话",paramType="query")
		})
	public JsonQueryObject<Subscription> listSubscription(@ApiIgnore SubscriptionQuery query) {
		// Set before the search so a state sent by the client never reaches the DAO.
		query.setState(CoreUtils.ACTIVE_YES);
		List<Subscription> list =subscriptionService.listSubscription(query);
		// The results are stored back on the query so that JsonQueryObject can return them
		// together with the query's other bound values.
		query.setResultList(list);
		return new JsonQueryObject<Subscription>(query);
	}
}
