/*
 * Declarative Feign client for ms-classes; each method sends a GET with query parameters and
 * returns a list envelope.
 */
package com.norvarix.ms.edu.msedu.feignclient.classes;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

import com.norvarix.ms.edu.msedu.feignclient.FeignListData;

/**
 * Because url is set, Feign calls the value of client.ms-classes directly instead of looking up
 * ms-classes by name.
 */
@FeignClient(name = "ms-classes", url = "${client.ms-classes}")
public interface ClassesFeignClient {

	/**
	 * Training classes of a user in the given state.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/workbench/trainingClass/listClassesByUserID")
	FeignListData<TrainingClass> listClassesByUserID(@RequestParam("searchState") Integer searchState,
			@RequestParam("searchUserID") String searchUserID);
}
