/*
 * equals treats two nulls as equal; hash returns Arrays.hashCode of its arguments, so their order
 * changes the result.
 */
package cn.welnetra.uppc.utils;

import java.util.Arrays;

/**
 * equals / hashCode 辅助（minSdk 低于 java.util.Objects 可用的版本）
 */
public final class Objects {

    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
