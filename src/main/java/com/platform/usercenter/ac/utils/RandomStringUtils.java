package com.platform.usercenter.ac.utils;

import java.security.SecureRandom;

/** Random strings of letters and/or digits. */
public final class RandomStringUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String NUMBERS = "0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStringUtils() {
    }

    /** count characters drawn from the letters, the digits or both; any character when neither. */
    public static String random(int count, boolean letters, boolean numbers) {
        String pool = (letters ? LETTERS : "") + (numbers ? NUMBERS : "");
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(pool.isEmpty() ? (char) (32 + RANDOM.nextInt(95)) : pool.charAt(RANDOM.nextInt(pool.length())));
        }
        return builder.toString();
    }
}
