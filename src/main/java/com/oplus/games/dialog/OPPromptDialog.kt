/*
 * Builds a prompt dialog from chained setters, each of which swaps in a binder function; until a
 * setter is called, that binder does nothing. onCreateDialog inflates the layout chosen by style
 * and gives Cancel and OK a default click that dismisses. It then runs the four binders against
 * the root view, and these set texts and may replace those clicks with the caller's listener. The
 * binders and style are read only in onCreateDialog, so they must be set before the dialog is
 * shown.
 */
package com.oplus.games.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.OpDialogStyleOneBinding
import com.oplus.games.explore.databinding.OpDialogStyleTwoBinding

class OPPromptDialog : FixDialogFragment() {

    companion object {
        const val NORMAL = 0
        const val UP_DOWN = 1
    }

    init {
        // Keeps this fragment instance, along with its binders and the listeners they hold, across
        // configuration changes, so a recreated dialog is rebuilt with the same texts and
        // callbacks.
        retainInstance = true
    }

    /**
     * UP_DOWN selects the style-two layout; any other value, not only NORMAL, falls back to style
     * one.
     */
    var style: Int = NORMAL
    private var rootView: View? = null

    /**
     * The shared dismiss action that onClickWithDismiss calls after the caller's listener when
     * autoDismiss is set.
     */
    private val delegateClick = View.OnClickListener {
        dismissOnClick(it)
    }

    private var okBinder: (View) -> Unit = DefaultOkBinder
    private var cancelBinder: (View) -> Unit = DefaultCancelBinder
    private var contentBinder: (View) -> Unit = DefaultContentBinder
    private var titleBinder: (View) -> Unit = DefaultTitleBinder

    fun setContent(@StringRes res: Int, gravity: Int = Gravity.START) = apply {
        contentBinder = ContentBinder(res, gravity)
    }

    /**
     * A null listener only changes the label and keeps the default click, which dismisses. With a
     * listener and autoDismiss false, the click runs the listener and the dialog stays open.
     */
    fun setCancelButton(autoDismiss: Boolean = true, @StringRes res: Int = R.string.dialog_cancel, listener: View.OnClickListener?) =
        apply {
            cancelBinder = CancelBinder(res, listener, autoDismiss, this)
        }

    fun setOkButton(autoDismiss: Boolean = true, @StringRes res: Int = R.string.dialog_fnatic_intr_ok, listener: View.OnClickListener?) =
        apply {
            okBinder = OkBinder(res, listener, autoDismiss, this)
        }

    fun setTitle(@StringRes res: Int) = apply {
        titleBinder = TitleBinder(res)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Blocks dismissal by touching outside; this call alone does not change whether the back
        // key can cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())

        val mRootView = if (style == UP_DOWN)
            OpDialogStyleTwoBinding.inflate(inflater).root
        else
            OpDialogStyleOneBinding.inflate(inflater).root

        // These default clicks are set first, so a binder that installs a listener replaces them,
        // because a view holds only one click listener.
        mRootView.findViewById<View?>(R.id.dialogCancel)?.setOnClickListener { onCancelClick(it) }
        mRootView.findViewById<View?>(R.id.dialogOK)?.setOnClickListener { onOkClick(it) }

        // Example: setOkButton(autoDismiss = false, listener = x) makes OK run x only, while
        // Cancel, left on its no-op binder, keeps the default dismiss click.
        okBinder.invoke(mRootView)
        cancelBinder.invoke(mRootView)
        contentBinder.invoke(mRootView)
        titleBinder.invoke(mRootView)

        this.rootView = mRootView
        return AlertDialog.Builder(requireContext(), R.style.OPDialog).setView(rootView).create()
    }

    private fun dismissOnClick(it: View?) {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(it: View?) {
        dismissAllowingStateLoss()
    }

    private fun onOkClick(it: View?) {
        dismissAllowingStateLoss()
    }

    private class ContentBinder(private val res: Int, private val gravity: Int) : (View) -> Unit {
        override fun invoke(rootView: View) {
            rootView.findViewById<TextView?>(R.id.dialogContent)?.let {
                it.setText(res)
                it.gravity = gravity
            }
        }
    }

    private object DefaultContentBinder : (View) -> Unit {
        override fun invoke(rootView: View) = Unit
    }

    private class CancelBinder(
        private val res: Int,
        private val listener: View.OnClickListener?,
        private val autoDismiss: Boolean,
        private val dialog: OPPromptDialog
    ) : (View) -> Unit {
        override fun invoke(rootView: View) {
            // Missing views are skipped through the null-safe lookup, so a layout without a Cancel
            // button ignores this binder.
            rootView.findViewById<TextView?>(R.id.dialogCancel)?.let {
                it.setText(res)
                if (listener != null) {
                    it.setOnClickListener { v ->
                        dialog.onClickWithDismiss(listener, resolveView = v, autoDismiss, dialog)
                    }
                }
            }
        }
    }

    private class OkBinder(
        private val res: Int,
        private val listener: View.OnClickListener?,
        private val autoDismiss: Boolean,
        private val dialog: OPPromptDialog
    ) : (View) -> Unit {
        override fun invoke(rootView: View) {
            rootView.findViewById<TextView?>(R.id.dialogOK)?.let {
                it.setText(res)
                if (listener != null) {
                    it.setOnClickListener { v ->
                        dialog.onClickWithDismiss(listener, resolveView = v, autoDismiss, dialog)
                    }
                }
            }
        }
    }

    private class TitleBinder(private val res: Int) : (View) -> Unit {
        override fun invoke(rootView: View) {
            rootView.findViewById<TextView?>(R.id.dialogTitle)?.let {
                it.setText(res)
                // The title is made visible only when setTitle was called; otherwise it stays as
                // the layout defines it.
                it.visibility = View.VISIBLE
            }
        }
    }

    private object DefaultOkBinder : (View) -> Unit {
        override fun invoke(rootView: View) = Unit
    }

    private object DefaultCancelBinder : (View) -> Unit {
        override fun invoke(rootView: View) = Unit
    }

    private object DefaultTitleBinder : (View) -> Unit {
        override fun invoke(rootView: View) = Unit
    }


    // runs the caller's listener, then dismisses the dialog when autoDismiss is set
    private fun onClickWithDismiss(
        listener: View.OnClickListener,
        resolveView: View?,
        autoDismiss: Boolean,
        dialog: OPPromptDialog
    ) {
        // The caller's listener always runs first, so it sees the dialog still showing when it
        // acts.
        listener.onClick(resolveView)
        if (autoDismiss) {
            dialog.delegateClick.onClick(resolveView)
        }
    }
}
