/*
 * Holds a single static pass-through; null in gives null out.
 */
package com.oplus.games.core.utils;

// 原样返回传入的文本
public class TextIdentityUtil {
    public static String identity(String text) {
        return text;
    }
}
