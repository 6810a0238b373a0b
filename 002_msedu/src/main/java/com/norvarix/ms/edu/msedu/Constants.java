/*
 * Shared integer codes for the two states of an enable flag.
 */
package com.norvarix.ms.edu.msedu;

public class Constants {
    /**
     * 是否可用（1：启用，2：停用）
     */
    public static final Integer IS_ENABLE_Y = 1;
    public static final Integer IS_ENABLE_N = 2;
}
