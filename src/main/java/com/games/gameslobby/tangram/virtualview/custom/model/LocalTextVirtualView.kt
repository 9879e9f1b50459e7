/*
 * Wraps a LocalTextView in a vaf virtual-view node. The node takes its text from the JSONObject in
 * its cache and a color resource name from the value keyed by textColorId, and hands measuring,
 * layout and its backing View to that LocalTextView. G0 can only apply the color if S0 stored its
 * name first.
 */
package com.games.gameslobby.tangram.virtualview.custom.model

import android.util.Log
import android.view.View
import com.games.gameslobby.tangram.virtualview.custom.view.LocalTextView
import com.libra.e_2
import com.tmall.wireless.vaf.virtualview.core.h_2
import com.tmall.wireless.vaf.virtualview.core.i_2
import org.json.JSONObject

class LocalTextVirtualView(
    context: com.tmall.wireless.vaf.framework.b_2,
    viewCache: i_2?
) : com.tmall.wireless.vaf.virtualview.view.text.b_2(context, viewCache) {
    private val TAG = "LocalText"

    /**
     * Backing Android view. d0 returns it, and every measure and layout call is forwarded to it.
     */
    protected var localTextView: LocalTextView

    override fun M0() {
        super.M0()
        Log.d(TAG, "reset textColor:$textColor")
    }

    /**
     * Key that context.r().d gives for "textColor"; S0 compares incoming keys against it.
     */
    private val textColorId: Int

    init {
        localTextView = LocalTextView(context.c())
        textColorId = context.r().d("textColor", false);
    }

    /**
     * Name of a color resource, set by S0 and resolved in G0. It stays null until S0 sees a
     * matching key.
     */
    private var textColor: String ?= null

    class LocalTextViewFactory : h_2.b_2 {
        override fun a(context: com.tmall.wireless.vaf.framework.b_2, viewCache: i_2): h_2 {
            return LocalTextVirtualView(context, viewCache)
        }
    }

    override fun a(l: Int, t: Int, r: Int, b: Int) {
        super.a(l, t, r, b)
        localTextView.a(l, t, r, b)
    }

    /**
     * Fills the text from the cached JSONObject, then looks up textColor as a color resource in
     * the application package. If k0 returns null or a result that is not a JSONObject, the cast
     * throws and the catch only logs it, so neither text nor color is set.
     */
    override fun G0() {
        super.G0()
        Log.d(TAG, "onParseValueFinished textColor:$textColor")
        val application = localTextView.context.applicationContext
        try {
            val viewcache = k0()
            val obj = viewcache?.d() as JSONObject

            // "text" wins over "playText"; with neither key the current text is kept.
            if(obj.has("text"))
                localTextView.text = obj.optString("text")
            else if(obj.has("playText")) {
                localTextView.text = obj.optString("playText")
            }

            val resId: Int = application.resources.getIdentifier(textColor, "color", application.packageName)
            Log.d(TAG, "onParseValueFinished resId:$resId, textColor:$textColor")
            // getIdentifier returns 0 when no color of that name exists, so the color is left
            // unchanged.
            if (resId > 0) {
                localTextView.setTextColor(application.resources.getColor(resId))
            } else {
                Log.e(TAG, "onParseValueFinished resId:$resId")
            }
        } catch (e: Exception) {
            Log.w(TAG, e.stackTraceToString())
        }
    }

    override fun d(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        localTextView.d(widthMeasureSpec, heightMeasureSpec)
    }

    override fun S0(key: Int, value_: String): Boolean {
        var value = value_
        var ret: Boolean
        // For the color key, a value for which e_2.d is true goes to a.i with this node, and any
        // other value is kept as the color name. The key counts as handled either way; other keys
        // go to the superclass.
        if(key == textColorId){
            if(e_2.d(value)) {
                a.i(this, textColorId, value, 2)
            } else {
                textColor = value
            }
            ret = true
        }else{
            ret = super.S0(key, value)
        }
        return ret
    }

    override fun d0(): View {
        return localTextView
    }

    override fun g(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        localTextView.g(changed, left, top, right, bottom)
    }

    override fun getComMeasuredHeight(): Int {
        return localTextView.getComMeasuredHeight()
    }

    override fun getComMeasuredWidth(): Int {
        return localTextView.getComMeasuredWidth()
    }
}
