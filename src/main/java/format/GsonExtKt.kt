/*
 * Serializes any receiver with GsonUtil, giving an empty string when that returns null.
 */
package format

fun <T> T.toJsonOrEmpty(): String {
    return  GsonUtil.toJson(this) ?: ""
}
