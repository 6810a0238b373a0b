/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.goldgov.kcloud.core.service.Query;
import com.goldgov.kcloud.core.utils.SpringBeanUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The framework's Spring setup: bean lookup, MyBatis paging, message conversion and request binding.
 */
@Configuration
public class KcloudAutoConfiguration implements WebMvcConfigurer {

	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
			"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd" };

	@Bean
	public SpringBeanUtils springBeanUtils() {
		return new SpringBeanUtils();
	}

	@Bean
	public QueryPagingInterceptor queryPagingInterceptor() {
		return new QueryPagingInterceptor();
	}

	@Bean
	public MybatisPlusInterceptor mybatisPlusInterceptor() {
		MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
		interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
		return interceptor;
	}

	@Bean
	public MessageConverter kcloudMessageConverter() {
		return new Jackson2JsonMessageConverter();
	}

	@Bean
	public QueryBinderAdvice queryBinderAdvice() {
		return new QueryBinderAdvice();
	}

	@Override
	public void addFormatters(FormatterRegistry registry) {
		Converter<String, Date> toDate = new Converter<String, Date>() {
			@Override
			public Date convert(String source) {
				String text = source.trim();
				if (text.isEmpty()) {
					return null;
				}
				if (text.matches("\\d{10,}")) {
					return new Date(Long.parseLong(text));
				}
				for (String pattern : DATE_PATTERNS) {
					SimpleDateFormat format = new SimpleDateFormat(pattern);
					format.setLenient(false);
					ParsePosition position = new ParsePosition(0);
					Date date = format.parse(text, position);
					if (date != null && position.getIndex() == text.length()) {
						return date;
					}
				}
				throw new IllegalArgumentException("Unparseable date: " + source);
			}
		};
		registry.addConverter(toDate);
		// java.time fields (LocalDateTime, LocalDate) take the same patterns
		Converter<String, LocalDateTime> toDateTime = source -> {
			Date date = toDate.convert(source);
			return date == null ? null : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
		};
		registry.addConverter(String.class, LocalDateTime.class, toDateTime);
		registry.addConverter(String.class, LocalDate.class, source -> {
			LocalDateTime dateTime = toDateTime.convert(source);
			return dateTime == null ? null : dateTime.toLocalDate();
		});
	}

	/**
	 * A Query bound from a request is paged by the default page size unless the request sends
	 * pageSize.
	 */
	@ControllerAdvice
	public static class QueryBinderAdvice {

		@InitBinder
		public void initQuery(WebDataBinder binder) {
			if (binder.getTarget() instanceof Query) {
				((Query<?>) binder.getTarget()).setPageSize(Query.DEFAULT_PAGE_SIZE);
			}
		}
	}
}
