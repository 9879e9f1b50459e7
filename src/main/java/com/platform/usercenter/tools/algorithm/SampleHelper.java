package com.platform.usercenter.tools.algorithm;

import java.util.Random;

/** Picks a share of events to report: each one with the given rate (0..1). */
public final class SampleHelper {
    private static final Random RANDOM = new Random();

    private SampleHelper() {
    }

    public static boolean isSampled(double rate) {
        return RANDOM.nextDouble() < rate;
    }
}
