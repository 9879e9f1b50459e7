/*
 * Extension properties on View that find the hosting Fragment or Activity to get a
 * ViewModelStoreOwner and lifecycles, and that track whether a view is visible on its host. Each
 * lookup tries FragmentManager.findFragment first and falls back to the view's context when no
 * Fragment hosts the view. pageLifecycle prefers a lifecycle stored in a view tag by
 * setPageLifecycle. setVisibilityOnHostChangedCallback seeds a tag with an initial value, then on
 * every global layout compares isVisibleOnHost with that tag and calls the block only on a change.
 */
package com.oplus.common.paging.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.oplus.common.card.R

private fun notifyVisibilityChanged(view: View, block: (Boolean) -> Unit) {
    val isVisible = view.isVisibleOnHost
    // The Boolean cast relies on setVisibilityOnHostChangedCallback having stored the tag before
    // this listener runs; the tag is updated before the block is called, so repeated layouts with
    // the same visibility call it once.
    if (isVisible != view.getTag(R.id.id_tag_view_visible_on_host) as Boolean) {
        view.setTag(R.id.id_tag_view_visible_on_host, isVisible)
        block(isVisible)
    }
}

val View.vmStoreOwner: ViewModelStoreOwner
    get() {
        return try {
            // findFragment throws when no Fragment hosts the view, which sends control to the
            // context fallback.
            FragmentManager.findFragment<Fragment>(this) as ViewModelStoreOwner
        } catch (err: Throwable) {
            when (val activity = this.context) {
                is ViewModelStoreOwner -> activity
                else -> throw IllegalArgumentException("Neither an androidx Fragment nor a FragmentActivity hosts this view")
            }
        }
    }
internal val View.viewLifecycleOwner: LifecycleOwner
    get() {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (err: Throwable) {
            null
        }

        if (fragment != null) {
            try {
                // Fragment.getViewLifecycleOwner throws while the fragment has no view, so the
                // fragment's own lifecycle is used instead.
                return fragment.viewLifecycleOwner
            } catch (err: Throwable) {
                // ignored
            }
        }
        if (fragment != null) {
            return fragment
        }
        return context as? LifecycleOwner
            ?: throw RuntimeException("The view is not hosted by FragmentActivity")
    }
internal val View.viewLifecycle: Lifecycle
    get() = viewLifecycleOwner.lifecycle

val View.pageLifecycle: Lifecycle
    get() {
        // A lifecycle stored with setPageLifecycle wins; otherwise the Fragment's own lifecycle is
        // used, not its view lifecycle.
        val lifecycle = getTag(R.id.id_tag_view_lifecycle) as? Lifecycle
        if (lifecycle != null) {
            return lifecycle
        }
        val pageLifecycleOwner: LifecycleOwner = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (err: Throwable) {
            context as? LifecycleOwner
                ?: throw IllegalArgumentException("Neither an androidx Fragment nor a FragmentActivity hosts this view")
        }
        return pageLifecycleOwner.lifecycle
    }

fun View.setPageLifecycle(lifecycle: Lifecycle) {
    setTag(R.id.id_tag_view_lifecycle, lifecycle)
}

internal val View.isVisibleOnHost: Boolean
    get() {
        // A detached view counts as not visible, whatever its visibility flags are.
        if (!this.isAttachedToWindow) {
            return false
        }
        var view: View? = this
        while (view != null) {
            if (view.visibility!= View.VISIBLE) {
                return false
            }
            // The walk ends at the root, whose parent is not a View, so every ancestor must be
            // VISIBLE.
            view = view.parent as? View
        }
        return true
    }

// on every global layout, invokes block when the visibility on host differs from the stored value
internal fun View.setVisibilityOnHostChangedCallback(initialValue: Boolean, block: (Boolean) -> Unit) {
    setTag(R.id.id_tag_view_visible_on_host, initialValue)
    viewTreeObserver.addOnGlobalLayoutListener {
        notifyVisibilityChanged(this, block)
    }
}
