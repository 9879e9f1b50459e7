/*
 * A bottom-anchored dialog fragment that edits one text field, keeps the soft keyboard visible,
 * and offers two buttons. Each builder-style setter stores a lambda instead of touching views,
 * because the binding exists only after onCreateDialog inflates it. onCreateDialog installs
 * default dismiss listeners and then runs the stored lambdas against the root view, so caller
 * listeners replace the defaults. A length filter caps the input and shows a toast when text would
 * be cut.
 */
package com.oplus.games.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.oplus.common.ktx.applyInputFilters
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpCommunityEdittextDialogBinding

class EditTextDialog : FixDialogFragment() {

    private val MAX_LENGTH = 500

    private lateinit var binding: ExpCommunityEdittextDialogBinding

    /**
     * Each lambda defaults to a no-op and runs once, in onCreateDialog. A setter called after that
     * has no visible effect.
     */
    private var secondButtonAction: View.() -> Unit = {}
    private var firstButtonAction: View.() -> Unit = {}
    private var titleAction: View.() -> Unit = {}
    private var hintAction: View.() -> Unit = {}
    private var subTitleAction: View.() -> Unit = {}

    /**
     * This reads the lateinit binding, so calling it before onCreateDialog throws.
     */
    fun getInputText(): String? {
        return binding.contentEdit?.text.toString()
    }

    /**
     * This is the shared dismiss path that the button wrappers call when autoDismiss is true.
     */
    private val mDelegateClick: View.OnClickListener =
        View.OnClickListener { v -> onDelegateClick(v) }

    private fun onDelegateClick(v: View?) {
        dismissAllowingStateLoss()
    }

    private fun onFirstButtonClick(v: View?) {
        dismissAllowingStateLoss()
    }

    private fun onSecondButtonClick(v: View?) {
        dismissAllowingStateLoss()
    }

    fun setHint(@StringRes hint: Int): EditTextDialog {
        this.hintAction = { binding.contentEdit?.setHint(hint) }
        return this
    }

    fun setPrimaryButton(
        autoDismiss: Boolean = true,
        @StringRes res: Int = R.string.dialog_cancel,
        listener: View.OnClickListener?
    ): EditTextDialog {
        this.firstButtonAction = {
            binding.cancelButton?.apply {
                // With a null listener nothing is set here, so the default dismissing listener
                // from onCreateDialog stays. The caller's click runs before the dialog is
                // dismissed.
                listener?.let { click ->
                    setOnClickListener {
                        click.onClick(it)
                        if (autoDismiss) {
                            mDelegateClick.onClick(it)
                        }
                    }
                }
            }
        }
        return this
    }

    fun setSecondaryButton(
        autoDismiss: Boolean = true,
        listener: View.OnClickListener?
    ): EditTextDialog {
        this.secondButtonAction = {
            binding.okButton?.apply {
                listener?.let {
                    setOnClickListener { v ->
                        listener.onClick(v)
                        if (autoDismiss) {
                            mDelegateClick.onClick(v)
                        }
                    }
                }
            }
        }
        return this
    }

    fun setSubTitle(@StringRes subTitle: Int): EditTextDialog {
        this.subTitleAction = {
            binding.subtitleText.apply {
                setText(subTitle)
                visibility = View.VISIBLE
            }
        }
        return this
    }

    fun setTitle(@StringRes title: Int): EditTextDialog {
        this.titleAction = {
            findViewById<TextView>(R.id.dialogTitle)?.apply {
                setText(title)
                visibility = View.VISIBLE
            }
        }
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With this set, a tap outside the dialog does not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ExpCommunityEdittextDialogBinding.inflate(LayoutInflater.from(context))

        binding.contentEdit?.applyInputFilters(object : InputFilter.LengthFilter(MAX_LENGTH) {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // The room left is max minus the text that survives the replacement. With max 500,
                // 498 existing chars and 5 inserted with none replaced, 500-498=2 is below 5, so
                // the toast shows. The first test catches text that is already over the cap.
                if (max - (dest.length - (dend - dstart)) < 0 || max - (dest.length - (dend - dstart)) < end - start) {
                    ToastUtils.showResToast(
                        context,
                        R.string.exp_moderator_input_exceed_max_length
                    )
                }
                // LengthFilter returns null to accept the text whole, or a trimmed part to cut it.
                // In the example above it keeps the first 2 chars.
                return super.filter(source, start, end, dest, dstart, dend)
            }
        })

        // The defaults must be set first. The stored actions below call setOnClickListener again,
        // which replaces them, since a view holds one click listener.
        binding.cancelButton?.setOnClickListener { onFirstButtonClick(it) }
        binding.okButton?.setOnClickListener { onSecondButtonClick(it) }
        secondButtonAction.invoke(binding.root)
        firstButtonAction.invoke(binding.root)
        titleAction.invoke(binding.root)
        hintAction.invoke(binding.root)
        subTitleAction.invoke(binding.root)

        val builder =
            AlertDialog.Builder(requireContext(), R.style.EditTextDialog)
                .setView(binding.root)
        return builder.create().apply {
            window?.let {
                it.setGravity(Gravity.BOTTOM)
                // This forces the keyboard up when the dialog window gains focus.
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }
}
