package com.heytap.nearx.cloudconfig.datasource

/**
 * The server's spreading of update checks (ms): whether checks are spread at random, the minimum
 * time between checks, and the longest random delay after a long or a short gap.
 */
data class IntervalTimeParams(
    var randomRequestSwitch: Long = 0L,
    var minRequestInterval: Long = 0L,
    var longIntervalThreshold: Long = 0L,
    var longIntervalMaxDelay: Long = 0L,
    var shortIntervalMaxDelay: Long = 0L
)
