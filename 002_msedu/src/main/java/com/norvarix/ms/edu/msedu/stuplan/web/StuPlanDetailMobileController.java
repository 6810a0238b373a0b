package com.norvarix.ms.edu.msedu.stuplan.web;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * mobile 学习计划明细
 */
@RestController
@RequestMapping("/mobile/stuPlan")
@Api(tags = {"学习计划APP"})
public class StuPlanDetailMobileController extends StuPlanDetailPortalController
{
	
}
