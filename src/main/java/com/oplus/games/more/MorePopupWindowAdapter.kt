/*
 * Binds each MorePopupItem to an inflated row that shows its icon resource and text resource.
 */
package com.oplus.games.more

import androidx.core.content.ContextCompat
import android.view.ViewGroup
import com.oplus.games.base.BaseAdp
import com.oplus.games.explore.databinding.ExpCommunityPopupWindowMore2ItemBinding

class MorePopupWindowAdapter :
    BaseAdp<MorePopupItem, ExpCommunityPopupWindowMore2ItemBinding>() {
    override fun ExpCommunityPopupWindowMore2ItemBinding.bindItem(
        pos: Int,
        size: Int,
        data: MorePopupItem
    ) {
        imageView.setImageResource(data.iconRes)
        textView.apply {
            setText(data.text)
            // When textColorRes is null, setTextColor is not called and the view keeps its current
            // color.
            data.textColorRes?.let {
                setTextColor(ContextCompat.getColor(context, it))
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ExpCommunityPopupWindowMore2ItemBinding {
        // The parent supplies the layout params, and false leaves attaching the row to the caller.
        return ExpCommunityPopupWindowMore2ItemBinding.inflate(parent.layoutInflater, parent, false)
    }
}
