package com.norvarix.ms.edu.msedu.feignclient;

import java.util.List;

/**
 * Reply envelope whose data is a list.
 */
public class FeignListData<T> extends FeignData<List<T>> {
}
