/*
 * Declares adding and removing callbacks of type T; addCallback's flag defaults to true.
 */
package app.callback

interface CallbackHandler<T> {
    fun addCallback(callback: T, returnLastValue: Boolean = true)
    fun removeCallback(callback: T)
}
