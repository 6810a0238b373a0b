/*
 * Fetches dictionary entries from the basic-data service at client.ms-basic. One call can cover
 * several dictionary types, named by the code constants below.
 */
package com.norvarix.ms.edu.msedu.feignclient;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ms-basic", url = "${client.ms-basic}")
public interface MsBasicFeignClient {
	
	/**
	 * Interface fields are implicitly public static final. These codes go into the typeCodes array
	 * of listDict; for example, passing {DICT_GENDER, DICT_EDUCATION} requests both dictionaries
	 * in one call.
	 */
	public static final String BIS_COURSE_TYPE = "BIS_COURSE_TYPE";
	public static final String CHECK_TYPE = "CHECK_TYPE";
	public static final String DICT_MAJOR_LEVEL = "MAJOR_LEVEL";// 专业层次
	public static final String DICT_SCHOOL_LENGTH = "SCHOOL_LENGTH";// 学制
	public static final String DICT_LEARN_MODA = "LEARN_MODA"; // 学习方式
	public static final String DICT_NATIONALITY = "NATIONALITY";// 民族
	public static final String DICT_POSITION_CLASS = "POSITION_CLASS";// 岗位类别
	public static final String DICT_POLITICAL = "POLITICAL"; // 政治面貌
	public static final String DICT_EDUCATION = "EDUCATION"; // 学历
	public static final String DICT_GENDER = "GENDER"; // 性别
	public static final String DICT_SCH_STATE = "SCH_STATE"; // 学籍状态
	
	/**
	 * Unlike the codes above, this is a literal value, not a dictionary type code.
	 */
	public static final String SCH_STATE_INIT = "注册学籍"; 
	
    /**
     * 根据typeCodes获取字典
     */
    @RequestMapping(method = RequestMethod.GET, value = "/workbench/dicttype/findDict")
    FeignListData<Dict> listDict(@RequestParam("typeCodes") String[] typeCodes);

}
