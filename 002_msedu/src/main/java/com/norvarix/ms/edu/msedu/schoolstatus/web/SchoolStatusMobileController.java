package com.norvarix.ms.edu.msedu.schoolstatus.web;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SchoolStatus Controller
 */
@RestController
@RequestMapping("/mobile/schoolstatus")
@Api("学籍信息App")
public class SchoolStatusMobileController extends SchoolStatusPortalController {
		
}
