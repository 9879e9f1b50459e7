/*
 * A string-to-string map of tracking parameters, optionally created holding one entry.
 */
package common.track

class TrackParams() : HashMap<String, String>() {
    constructor(key: String, value: String) : this() {
        put(key, value)
    }
}
