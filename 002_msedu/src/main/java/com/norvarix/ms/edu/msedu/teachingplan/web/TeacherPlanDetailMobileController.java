/*
 * Serves every portal teaching-plan handler, inherited unchanged, under /mobile/teachingPlan
 * instead of /portal/teachingPlan.
 */
package com.norvarix.ms.edu.msedu.teachingplan.web;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mobile/teachingPlan")
@Api(tags = "教学计划APP")
public class TeacherPlanDetailMobileController extends TeacherPlanDetailPortalController{
}
