/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.component.mp.mapper;

public interface BaseMapper<T> extends com.baomidou.mybatisplus.core.mapper.BaseMapper<T> {
}
