package com.oplus.nearx.track.internal.common

/** What an event is about: the business (BIZ) or the app's technical health (TECH). */
enum class DataType(val value: Int) {
    BIZ(1),
    TECH(2)
}

/** How events are sent: in timed batches, in batches at a spread-out (hashed) time, or at once. */
enum class UploadType(val value: Int) {
    TIMING(1),
    HASH(2),
    REALTIME(3)
}

/** The track server environment. */
enum class TrackEnv {
    RELEASE,
    TEST
}
