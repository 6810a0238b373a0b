/*
 * Exposes audit logs over HTTP under /workbench/auditlog. One POST endpoint records a log, and
 * three GET endpoints return a page of logs, one log by ID, or that log's detail. Each handler
 * passes its bound input to the injected AuditLogService and wraps the result in a success or
 * query JSON envelope. The controller holds no per-request state.
 */
package com.norvarix.ms.basic.audit.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.basic.audit.service.AuditDetail;
import com.norvarix.ms.basic.audit.service.AuditLog;
import com.norvarix.ms.basic.audit.service.AuditLogQuery;
import com.norvarix.ms.basic.audit.service.AuditLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 审计日志管理Controller层
 */
@RestController
@RequestMapping("/workbench/auditlog")
@Api(value = "审计日志管理")
public class AuditLogController {

	/**
	 * Set by field injection, so the controller works only once the container has filled this in.
	 */
	@Autowired
	private AuditLogService auditLogService;

	/**
	 * 新增审计日志
	 * @param auditLog 审计日志
	 * @param userID 操作人ID
	 */
	@PostMapping
	@ApiOperation(value = "新增审计日志")
	@ApiImplicitParams({@ApiImplicitParam(name = "operateName", value = "操作名称", paramType = "query"),
			@ApiImplicitParam(name = "clientIp", value = "客服端IP", paramType = "query"),
			@ApiImplicitParam(name = "clientBrower", value = "客户端浏览器", paramType = "query"),
			@ApiImplicitParam(name = "requestUrl", value = "请求地址", paramType = "query"),
			@ApiImplicitParam(name = "requestMethod", value = "请求方法", paramType = "query"),
			@ApiImplicitParam(name = "moduleId", value = "模块ID", paramType = "query")})
	public JsonObject<AuditLog> addAuditLog(@ApiIgnore @Valid AuditLog auditLog,
			@ApiParam(name = "authService.USERID",value = "操作人ID",required = true) @RequestHeader(name = "authService.USERID") String userID) {

		// Set after binding, so the header value always replaces any operateUserId sent as a
		// request parameter, and a bound auditLogID never points the save at an existing log.
		auditLog.setAuditLogID(null);
		auditLog.setOperateUserId(userID);
		// Stamped from the server clock at request time, so any operateDate the client sent is
		// overwritten.
		auditLog.setOperateDate(new Date());

		auditLogService.saveAuditLog(auditLog);

		// Returns the same instance that was handed to the save, so any values the save sets on it
		// reach the client.
		return new JsonSuccessObject<>(auditLog);
	}

	/**
	 * 分页查询审计日志列表
	 */
	@GetMapping
	@ApiOperation(value = "分页查询审计日志列表")
	@ApiImplicitParams({})
	public  JsonQueryObject<AuditLog> listAuditLog(@ApiIgnore AuditLogQuery query){

		List<AuditLog> auditLogList = auditLogService.listAuditLog(query);
		// The query object carries both the paging filter bound from request parameters and the
		// result list. JsonQueryObject is built from it only after the list is set.
		query.setResultList(auditLogList);
		return new JsonQueryObject<>(query);
	}

	/**
	 * 根据审计日志编码查询审计日志
	 */
	@GetMapping("/{auditLogID}")
	@ApiOperation(value = "根据审计日志编码查询审计日志")
	@ApiImplicitParams({ @ApiImplicitParam(name = "auditLogID", value = "审计日志编码", paramType = "path", required = true) })
	public JsonObject<AuditLog> getAuditLog(@PathVariable("auditLogID") String auditLogID){

		// Whatever the service returns, even for an unknown ID, is wrapped as success without any
		// check.
		AuditLog auditLog = auditLogService.getAuditLog(auditLogID);

		return new JsonSuccessObject<>(auditLog);
	}
	
	/**
	 * Takes the same path variable as getAuditLog, but under /detail, and answers with the
	 * service's AuditDetail instead of the AuditLog.
	 */
	@GetMapping("/detail/{auditLogID}")
	@ApiOperation(value = "根据审计日志编码查询审计日志")
	@ApiImplicitParams({ @ApiImplicitParam(name = "auditLogID", value = "审计日志编码", paramType = "path", required = true) })
	public JsonObject<AuditDetail> getAuditDetail(@PathVariable("auditLogID") String auditLogID) {
		return new JsonSuccessObject<>(auditLogService.getAuditDetail(auditLogID));
	}
}
