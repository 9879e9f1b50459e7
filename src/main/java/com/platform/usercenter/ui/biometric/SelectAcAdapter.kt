/*
 * Binds one BiometricBatchQueryBind.Response per list row. Each row gets the user name, a masked
 * account name inside a formatted string, a press animation on the card and a circular avatar. The
 * avatar radius is fixed once per adapter and falls back to 50 dp turned into pixels for the given
 * context.
 */
package com.platform.usercenter.ui.biometric

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.lfp.lfp_base_recycleview_library.HytchAdapter
import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import com.platform.usercenter.ac.utils.MaskUtil
import com.platform.usercenter.account.R
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.support.glide.GlideManager
import com.platform.usercenter.utils.AccountUtil
import com.platform.usercenter.utils.CardClickedAnimateUtil

class SelectAcAdapter(
    context: Context,
    layoutId: Int,
    dataList: MutableList<BiometricBatchQueryBind.Response>,
    private val radius: Int = DisplayUtils.dip2px(context, 50f)
) : HytchAdapter<BiometricBatchQueryBind.Response>(context, layoutId, dataList) {

    override fun convert(viewHolder: LfpViewHolder, info: BiometricBatchQueryBind.Response, position: Int) {
        viewHolder.Q(R.id.user_name_txt, info.userName)
        val accountName = info.accountName
        // The account name is masked first and then wrapped by rtlString before it goes into the
        // format string.
        val ac = MaskUtil.maskMobile(accountName)
        viewHolder.Q(R.id.account_name_txt, context.getString(R.string.ac_ui_biometric_id, AccountUtil.rtlString(ac)))
        viewHolder.E(R.id.account_select_ac, View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> CardClickedAnimateUtil.actionDown(viewHolder.itemView)
                // CANCEL is handled like UP, so the card returns to normal when a gesture is
                // aborted, for example when the list starts scrolling.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> CardClickedAnimateUtil.actionUp(viewHolder.itemView)
                else -> {
                }
            }
            // The touch is not consumed, so click handling on the same view still gets the event.
            false
        })
        val headImg = viewHolder.p(R.id.head_img) as ImageView
        // Loads avatarUrl as a circle and uses the default avatar drawable as a placeholder.
        GlideManager.getInstance().setCircularImage(headImg, info.avatarUrl, true, radius, R.drawable.ac_ui_icon_avatar_default, false)
    }

}
