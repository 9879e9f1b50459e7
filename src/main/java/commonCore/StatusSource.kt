/*
 * Declares a source that reports whether it is supported, a title and an active flag, exposes its
 * state and status text as LiveData, and can be launched with a Context.
 */
package commonCore

import android.content.Context
import androidx.lifecycle.LiveData

interface StatusSource {

    fun isSupported(context: Context): Boolean

    fun getTitle(): String

    fun observeState(): LiveData<Boolean>

    fun getStatusText(): LiveData<String>

    fun launch(context: Context)

    fun isActive(): Boolean
}
