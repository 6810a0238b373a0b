package com.norvarix.ms.edu.msedu.gteauser.web;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 移动端控制层
 */
@RestController
@RequestMapping("/mobile/user")
@Api(value = "用户")
public class UserMobileController extends UserPortalController {

}
