/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.web.result;

import com.baomidou.mybatisplus.core.metadata.IPage;

/**
 * A paged answer: data is the MyBatis-Plus page (records, total, size, current, pages).
 */
public class JsonPageObject<T> extends JsonObject<IPage<T>> {

	public JsonPageObject(IPage<T> page) {
		super(SUCCESS_CODE, "success", page);
	}
}
