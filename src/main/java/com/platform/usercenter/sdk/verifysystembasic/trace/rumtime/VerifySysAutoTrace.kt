package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

/**
 * The verify system's event upload is the account centre's: one upload point, whose factory the
 * host app sets; with none set, events are dropped.
 */
typealias VerifySysAutoTrace = com.platform.usercenter.trace.rumtime.AutoTrace
