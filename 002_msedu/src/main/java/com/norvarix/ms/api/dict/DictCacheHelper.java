package com.norvarix.ms.api.dict;

import com.goldgov.kcloud.core.utils.SpringBeanUtils;
import com.norvarix.ms.edu.msedu.feignclient.Dict;
import com.norvarix.ms.edu.msedu.feignclient.MsBasicFeignClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves dictionary names to codes through the ms-basic dictionary service, keeping each type's
 * name-to-code map once it has been fetched.
 */
public class DictCacheHelper {

	private static final Map<String, Map<String, String>> CACHE = new ConcurrentHashMap<>();

	/**
	 * Code of the dictionary entry named dictName in type typeCode, or null when there is none.
	 */
	public static String getDictCode(String typeCode, String dictName) {
		Map<String, String> codes = CACHE.get(typeCode);
		if (codes == null) {
			codes = load(typeCode);
			// an empty answer is not kept, so a later call asks the service again
			if (!codes.isEmpty()) {
				CACHE.put(typeCode, codes);
			}
		}
		return codes.get(dictName);
	}

	private static Map<String, String> load(String typeCode) {
		Map<String, String> codes = new HashMap<>();
		List<Dict> dicts = SpringBeanUtils.getBean(MsBasicFeignClient.class).listDict(new String[] { typeCode })
				.getData();
		if (dicts != null) {
			for (Dict dict : dicts) {
				codes.putIfAbsent(dict.getDictName(), dict.getDictCode());
			}
		}
		return codes;
	}
}
