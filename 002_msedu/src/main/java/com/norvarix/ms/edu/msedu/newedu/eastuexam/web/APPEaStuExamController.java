/*
 * Serves the same read-only score list as the portal controller under the /mobile path, by
 * inheriting its handler unchanged.
 */
package com.norvarix.ms.edu.msedu.newedu.eastuexam.web;

import com.kcloud.swagger.annotation.SwaggerGroup;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mobile/gtEaStuExam")
@SwaggerGroup
@Api(tags ="学生成绩详情App")
public class APPEaStuExamController extends PCEaStuExamController {

}
