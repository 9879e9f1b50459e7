package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.explore.R

/**
 * The input bar under a comment page: a text box and its send button, which stays off while the
 * box holds only blanks; a tap hands the trimmed text to the send listener.
 */
class OPEditLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editText = EditText(context)
    private val send = TextView(context)
    private var onSend: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = intDpToPxDefault(12)
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        send.setText(R.string.exp_reply_send)
        send.setPadding(padding, padding, 0, padding)
        send.isEnabled = false
        addView(send)
        editText.doAfterTextChanged { send.isEnabled = !it.isNullOrBlank() }
        send.setOnClickListener {
            val text = editText.text.toString().trim()
            if (text.isNotEmpty()) onSend?.invoke(text)
        }
    }

    fun setHint(hint: CharSequence) {
        editText.hint = hint
    }

    fun setOnSendListener(listener: (String) -> Unit) {
        onSend = listener
    }

    fun clear() {
        editText.text.clear()
    }
}
