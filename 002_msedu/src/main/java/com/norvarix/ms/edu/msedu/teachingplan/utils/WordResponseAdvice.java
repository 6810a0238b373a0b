package com.norvarix.ms.edu.msedu.teachingplan.utils;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * The handlers that call WordUtil still return a JSON object after the Word file is written. The
 * response is then committed as application/msword, so that object cannot be written; the file
 * stays the answer.
 */
@ControllerAdvice
public class WordResponseAdvice {

	@ExceptionHandler(HttpMessageNotWritableException.class)
	public void afterWord(HttpMessageNotWritableException e, HttpServletResponse response)
			throws HttpMessageNotWritableException {
		if (!response.isCommitted()) {
			throw e;
		}
	}
}
