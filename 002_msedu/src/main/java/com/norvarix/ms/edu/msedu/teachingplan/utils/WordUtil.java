/*
 * One shared FreeMarker configuration is built once in the static block. Each doWord call then
 * sets the download headers and streams the rendered template as UTF-8 into the response body.
 */
package com.norvarix.ms.edu.msedu.teachingplan.utils;

import freemarker.core.HTMLOutputFormat;
import freemarker.template.Configuration;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders a FreeMarker template from classpath:/templates into the response as a Word file
 * (fileName + ".doc"). Errors are logged, not thrown.
 */
public class WordUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(WordUtil.class);

	/**
	 * Shared by every call and changed only in the static block; FreeMarker caches the templates
	 * it loads through it.
	 */
	private static final Configuration CONFIG = new Configuration(Configuration.VERSION_2_3_31);

	static {
		CONFIG.setClassForTemplateLoading(WordUtil.class, "/templates");
		CONFIG.setDefaultEncoding("UTF-8");
		// The HTML output format escapes interpolated values, so a name containing < or & cannot
		// break the document's markup.
		CONFIG.setOutputFormat(HTMLOutputFormat.INSTANCE);
		// Numbers print with at most two decimals and no grouping, so 90.0 prints as 90 and 85.456
		// as 85.46.
		CONFIG.setNumberFormat("0.##");
		// Classic compatibility makes a missing or null value print as empty text instead of
		// stopping the template.
		CONFIG.setClassicCompatible(true);
	}

	public static void doWord(String templateFile, Map<String, Object> dataMap, String fileName,
			HttpServletResponse response) {
		try {
			// URLEncoder turns spaces into +, which would stay in the saved name, so they become
			// %20; for example, "a b" becomes a%20b.doc.
			String name = URLEncoder.encode(fileName + ".doc", "UTF-8").replace("+", "%20");
			response.setContentType("application/msword;charset=UTF-8");
			// The same encoded name fills both filename and the UTF-8 filename* parameter.
			response.setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"; filename*=UTF-8''" + name);
			Writer out = new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8);
			// Output goes straight to the response. Once bytes are sent, the status and headers
			// can no longer change, so a failure here is only logged.
			CONFIG.getTemplate(templateFile).process(dataMap, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			LOGGER.error("Word file " + templateFile + " could not be written", e);
		}
	}
}
