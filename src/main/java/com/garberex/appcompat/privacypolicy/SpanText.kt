/*
 * Shows span text in a TextView with link handling and no click highlight.
 */
package com.garberex.appcompat.privacypolicy

import android.graphics.Color
import android.widget.TextView

fun TextView.setClickableText(spanText: CharSequence) {
    this.text = spanText
    movementMethod = LinkMovementHandler()
    highlightColor = Color.TRANSPARENT
}
