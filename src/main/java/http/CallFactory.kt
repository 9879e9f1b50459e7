/*
 * Abstracts the creation of an OkHttp Call behind one method.
 */
package http

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
