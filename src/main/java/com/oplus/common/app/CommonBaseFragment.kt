/*
 * Base fragment that builds its view through populateViews and runs a main-thread coroutine scope
 * tied to attach and detach. onAttach creates a fresh supervisor job, saves the host's action bar
 * title, copies arguments and registers the fragment as its own lifecycle observer. onCreateView
 * calls initView, which fills the container and reads back the root view. onDetach cancels the
 * scope, restores the saved title and unregisters the observer.
 */
package com.oplus.common.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import app.fragment.LegacyFragmentView
import common.track.TrackableCard
import track.setTrackModel
import com.oplus.common.ktx.ViewContainer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class CommonBaseFragment : Fragment(), LifecycleObserver, LegacyFragmentView,
    CoroutineScope {


    var extArgument: Bundle? = null

    private var rootView: View? = null

    /**
     * Replaced in each onAttach, because a cancelled job stays cancelled and could not run new
     * coroutines after reattaching.
     */
    override var coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main


    private val mViewContainer = ViewContainer<View>(null)

    protected val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
    protected val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Stays empty when the host is not an AppCompatActivity or has no title, so onDetach then sets
     * an empty title.
     */
    private var mLastTitle: String = ""

    @Deprecated("使用对应onCreate（fragment用onCreateView和onViewCreate)方法即可")
    override fun onLegacyCreate() {
        super.onLegacyCreate()
    }

    abstract fun populateViews(viewContainer: ViewContainer<View>)
    abstract fun onBackPressed(): Boolean

    /**
     * Final, so every subclass builds its view only through populateViews.
     */
    final override fun initView() {
        populateViews(mViewContainer)
        rootView = mViewContainer.get()
        // Track models are attached only for TrackableCard subclasses that actually produced a
        // view.
        if (this is TrackableCard) {
            rootView?.let { view ->
                setTrackModel(view, this)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.coroutineContext = SupervisorJob() + Dispatchers.Main
        if (context is AppCompatActivity) {
            mLastTitle = context.supportActionBar?.title?.toString() ?: ""
        }
        // Keeps any earlier extArgument when the fragment has no arguments.
        if (arguments != null) {
            extArgument = arguments
        }
        this.lifecycle.addObserver(this)
        onLegacyCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels coroutines launched in this scope, and onAttach creates a new job if the
        // fragment attaches again.
        this.cancel()
        val lastHost = activity as? AppCompatActivity
        lastHost?.supportActionBar?.title = mLastTitle
        this.lifecycle.removeObserver(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags the root view with the fragment's string form.
        view.contentDescription = this.toString()
    }

    open fun onTouchEvent(ev: MotionEvent) {

    }


}
