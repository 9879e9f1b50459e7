/*
 * A VirtualView node that wraps a LocalImageView and fills it from app resources looked up by
 * name. Template attributes arrive through setAttribute: literal values are kept as names at once,
 * while expression values go to the view cache. When parsing ends, onParseValueFinished resolves
 * an image, a tint color and a background in the app package. Each lookup sits in its own try
 * block, so one failure is logged and the other two still run. Measure and layout calls go
 * straight to the wrapped view, which is also the node's native view.
 */
package com.games.gameslobby.tangram.virtualview.custom.model

import android.graphics.Color
import android.util.Log
import android.view.View
import com.games.gameslobby.tangram.virtualview.custom.view.LocalImageView
import com.libra.Utils
import com.tmall.wireless.vaf.framework.VafContext
import com.tmall.wireless.vaf.virtualview.core.ViewBase
import com.tmall.wireless.vaf.virtualview.core.ViewCache

class LocalImageNode(context: VafContext, viewCache: ViewCache?) :
    ViewBase(context, viewCache) {
    /**
     * Plain names from template attributes; they stay null until a literal value sets them.
     */
    private var localImageName: String? = null
    private var imageColorName: String? = null
    private var bgDrawableName: String? = null

    protected var localImageView: LocalImageView
    private val logTag = "LocalImage"

    /**
     * Attribute ids are resolved once from the string loader and compared against the incoming id
     * in setAttribute.
     */
    private val localImageId: Int
    private val imageColorId: Int
    private val bgDrawableId: Int

    init {
        localImageView = LocalImageView(context.forViewConstruction())
        val loader = context.stringLoader
        localImageId = loader.getStringId("localImage", false)
        imageColorId = loader.getStringId("imageColor", false)
        bgDrawableId = loader.getStringId("bgDrawable", false)
    }

    override fun comLayout(left: Int, top: Int, right: Int, bottom: Int) {
        super.comLayout(left, top, right, bottom)
        localImageView.comLayout(left, top, right, bottom)
    }

    /**
     * Measuring is left to the wrapped view, and the node reports that view's sizes through
     * getComMeasuredWidth and getComMeasuredHeight.
     */
    override fun onComMeasure(Widthspec: Int, Heightspec: Int) {
        localImageView.onComMeasure(Widthspec, Heightspec)
    }

    override fun getNativeView(): View {
        return localImageView
    }

    override fun onComLayout(b: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        localImageView.onComLayout(b, left, top, right, bottom)
    }

    override fun getComMeasuredHeight(): Int {
        return localImageView.comMeasuredHeight
    }

    override fun getComMeasuredWidth(): Int {
        return localImageView.comMeasuredWidth
    }

    /**
     * Runs after attributes are applied, so the stored names are final at this point.
     */
    override fun onParseValueFinished() {
        super.onParseValueFinished()
        Log.d(logTag, "onParseValueFinished localImage:$localImageName")
        val applicationContext = localImageView.context.applicationContext
        try {
            val imgId = applicationContext.resources.getIdentifier(
                localImageName, "drawable",
                applicationContext.packageName
            )
            // getIdentifier returns 0 when no resource matches, so only a positive id is applied;
            // on success the image is also made fully opaque.
            if (imgId > 0) {
                localImageView.setImageResource(imgId)
                localImageView.setAlpha(1.0f)
            } else {
                Log.w(logTag, "onParseValueFinished imgId:$imgId")
            }
        } catch (e: Exception) {
            Log.w(logTag, e.stackTraceToString())
        }

        try {
            // This looks up a color resource under the image's name; only when none exists is
            // imageColorName parsed as a color string such as "#FF0000".
            val colorId = applicationContext.resources.getIdentifier(
                localImageName, "color",
                applicationContext.packageName
            )
            Log.d(logTag, "onParseValueFinished colorId:$colorId, imageColor:$imageColorName")
            val color = if (colorId > 0) {
                applicationContext.resources.getColor(colorId)
            } else {
                // Color.parseColor throws on a null or unrecognized string; the catch below logs
                // it, and no tint is set.
                Color.parseColor(imageColorName)
            }
            localImageView.setColorFilter(color)
        } catch (e: Exception) {
            Log.w(logTag, e.stackTraceToString())
        }

        try {
            val bgId = applicationContext.resources.getIdentifier(
                bgDrawableName,
                "drawable", applicationContext.packageName
            )
            // The background is changed only when a matching drawable exists; otherwise the
            // current background stays.
            if (bgId > 0) {
                localImageView.setBackgroundResource(bgId)
            } else {
                Log.w(logTag, "onParseValueFinished bgId:$bgId")
            }
        } catch (e: Exception) {
            Log.w(logTag, e.stackTraceToString())
        }
    }

    /**
     * Only logs; the stored names are not cleared, so they persist until setAttribute sets them
     * again.
     */
    override fun reset() {
        super.reset()
        Log.d(
            logTag,
            "reset localImage:$localImageName, imageColor:$imageColorName, bgDrawable:$bgDrawableName"
        )
    }

    // Expression values are stored in the view cache and resolved later from the bound data.
    override fun setAttribute(attrId: Int, value: String): Boolean {
        // Each recognized id returns true whether the value was stored as a name or cached as an
        // expression; unknown ids go to the base class.
        if (attrId == localImageId) {
            if (Utils.isEL(value)) {
                mViewCache.put(this, localImageId, value, 2)
            } else {
                localImageName = value
            }
        } else if (attrId == imageColorId) {
            if (Utils.isEL(value)) {
                mViewCache.put(this, imageColorId, value, 2)
            } else {
                imageColorName = value
            }
        } else if (attrId == bgDrawableId) {
            if (Utils.isEL(value)) {
                mViewCache.put(this, bgDrawableId, value, 2)
            } else {
                bgDrawableName = value
            }
        } else {
            return super.setAttribute(attrId, value)
        }
        return true
    }

    /**
     * Creates a fresh node for each build call with the given context and cache.
     */
    class LocalImageNodeFactory : ViewBase.IBuilder {
        override fun build(context: VafContext, viewCache: ViewCache): ViewBase {
            return LocalImageNode(context, viewCache)
        }
    }
}
