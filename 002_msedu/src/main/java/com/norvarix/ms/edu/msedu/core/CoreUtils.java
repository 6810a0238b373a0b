/*
 * Integer flag codes for active and publish states, where 1 means yes and 2 means no. The private
 * constructor stops instances from outside the class.
 */
package com.norvarix.ms.edu.msedu.core;

/**
 * 工具类
 */
public class CoreUtils {

    public static final int ACTIVE_YES = 1;
    public static final int ACTIVE_NO = 2;
    public static final int PUBLISH_NO = 2;
    public static final int PUBLISH_YES = 1;

    private CoreUtils() {

    }

}
