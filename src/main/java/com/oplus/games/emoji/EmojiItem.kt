/*
 * Defines an emoji built from a Unicode string's code points that renders itself as plain text in
 * an inflated Android5EmojiTextView instead of an image.
 */
package com.oplus.games.emoji

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vanniktech.emoji.listeners.b_2
import com.vanniktech.emoji.listeners.c_2
import com.vanniktech.emoji.r_2
import com.heytap.games.forum.R
import com.vanniktech.emoji.emoji.Emoji

class EmojiItem(unicode: String) : Emoji(unicode.codePoints().toArray(), arrayOf(), 0, false), r_2 {

    override fun a(
        convertView: View?,
        parent: ViewGroup,
        l1: b_2?,
        l2: c_2?
    ): View {

        // A convertView of any other type is ignored and a fresh view is inflated.
        var textView = convertView as? Android5EmojiTextView

        if (textView == null) {
            textView =
                LayoutInflater.from(parent.context).inflate(R.layout.android5_emoji_adapter_item, parent, false) as Android5EmojiTextView
            textView.gravity = Gravity.CENTER
            textView.text = unicode
            // Taps are forwarded to l1 together with this emoji; when l1 is null a tap does
            // nothing.
            textView.setOnClickListener { l1?.a(it, this) }
        }else{
            // A reused view gets its text and listener reset for this item.
            textView.text = unicode
            textView.setOnClickListener { l1?.a(it, this) }
        }

        return textView
    }

    /**
     * The emoji is shown as text, so its drawable is only a transparent ColorDrawable.
     */
    override fun getDrawable(context: Context?): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }
}
