/*
 * Serves the portal score-listing endpoint unchanged under the mobile path by inheriting its
 * handler.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mobile/classStuInfo")
@Api("成绩查询App")
public class ClassStuInfoMobileController extends ClassStuInfoPortalController {

	
}
