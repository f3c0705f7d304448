/*
 * Holds named boxed Boolean values for enabled and disabled flags.
 */
package com.brivomex.imaster.exhibit;

public final class BooleanConstants {

    /**
     * 可用
     */
    public static final Boolean ENABLED = true;

    /**
     * 不可用
     */
    public static final Boolean DISABLED = false;

}
