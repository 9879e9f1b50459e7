/*
 * Declares URI handling that returns a Boolean, with params defaulting to an empty HashMap.
 */
package commonCore

import android.content.Context

interface UriHandler {
    fun handleUri(context: Context, uri: String, params: Map<String, String>? = hashMapOf()): Boolean
}
