/*
 * Exposes the request handlers inherited from PcCrspEduController under /mobile/crspEdu, adding
 * none of its own.
 */
package com.norvarix.ms.edu.msedu.crspedu.web;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mobile/crspEdu")
@Api(value="函数点与教学点实体App")
public class AppCrspEduController extends PcCrspEduController {

}
