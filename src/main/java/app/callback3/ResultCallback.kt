/*
 * Delivers either a typed result or an error message with numeric code.
 */
package app.callback3

interface ResultCallback<T> {
    fun onSuccess(data: T)
    fun onError(resultMsg: String, resultCode: Int)
}
