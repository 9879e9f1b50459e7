/*
 * Holds one process-wide picker callback and routes intents to it, together with a channel flag
 * recorded at registration.
 */
package imagepicker

import android.content.Intent
import android.os.UserHandle

object PickerState {

    interface PickerCallback{
        fun onIntent(intent: Intent)
        fun getUserHandle(): UserHandle?
    }

    var isCommunityChannel:Boolean = true
    private var userHandleValue: UserHandle? = null
    // Always read from the callback; the value passed to the setter is only stored.
    var userHandle: UserHandle?
        get() = callback?.getUserHandle()
        set(value) {
            userHandleValue = value
        }
    private var callback: PickerCallback? = null

    /**
     * Replaces any earlier callback, and the object keeps a strong reference to it.
     */
    fun setCallback(isCommunity: Boolean, callback: PickerCallback){
        isCommunityChannel = isCommunity
        PickerState.callback = callback
    }

    /**
     * Returns false with no side effects until setCallback has run. After that, each intent goes
     * to the latest callback and true is returned.
     */
    fun handleIntent(intent: Intent):Boolean{
        if(callback == null)
            return false
        callback?.onIntent(intent)
        return true
    }
}
