/*
 * Builds and shows a bottom sheet asking the user to grant usage access. showPermitDialog inflates
 * the content and fills icons and titles through fillDialogContent based on the host package name.
 * It wires the enable and cancel buttons to the caller's UsageAccessListener and posts analytics
 * events tagged with page_num and the caller's prePageId. An exposure event is posted each time
 * the sheet is built. Each button posts a click event, with click_type "0" for enable or "1" for
 * cancel, then calls the listener and dismisses.
 */
package com.oplus.games.mygames.ui.main

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.oplus.common.app.AppPackageConstants
import com.oplus.games.core.utils.DisplayUtils2
import com.oplus.games.mygames.R
import com.oplus.games.mygames.utils.EventTracker
import commonCore.UsageAccessListener
import viewutil.ViewHelper

class UsagePermitDialog(mContext: Context) {
    var mContext = mContext
    /**
     * Fixed page identifier sent as page_num in every event from this dialog.
     */
    val page_num = "248"

    fun showPermitDialog(prePageId: String, btnClick: UsageAccessListener) {
        val dialog = LayoutInflater.from(mContext)
            .inflate(R.layout.useage_permit_dlg_layout, null)
        fillDialogContent(dialog)
        val bsDialog = COUIBottomSheetDialog(mContext)
        val btnEnable = dialog.findViewById<View>(R.id.btn_enable)
        // On tablets the enable button width becomes 280 dp in pixels; elsewhere the layout's own
        // width stands.
        if (DisplayUtils2.isTablet(mContext)) {
            btnEnable.layoutParams.width = DisplayUtils2.dpToPx(mContext, 280f)
        }
        btnEnable.setOnClickListener {
            EventTracker.getInstance().postEvent(
                "10_1002",
                "10_1002_037",
                hashMapOf<String, String>(
                    "page_num" to page_num,
                    "pre_page_num" to prePageId,
                    "click_type" to "0"
                )
            )
            // The listener runs before dismiss, so it acts while the sheet is still showing.
            btnClick.openUsageAccessSettings()
            bsDialog.dismiss()
        }
        val btnCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        ViewHelper.applyRipple(btnCancel)
        btnCancel.setOnClickListener {
            EventTracker.getInstance().postEvent(
                "10_1002",
                "10_1002_037",
                hashMapOf<String, String>(
                    "page_num" to page_num,
                    "pre_page_num" to prePageId,
                    "click_type" to "1"
                )
            )
            btnClick.onCancel()
            bsDialog.dismiss()
        }

        EventTracker.getInstance().postEvent(
            "10_1001",
            "10_1001_001",
            hashMapOf<String, String>(
                "page_num" to page_num,
                "pre_page_num" to prePageId
            )
        )
        // Back-press cancel, outside touch and dragging are all disabled, and bsDialog is never
        // exposed, so the sheet closes only through its two buttons, each of which calls the
        // listener first.
        bsDialog.setContentView(dialog)
        bsDialog.setCancelable(false)
        bsDialog.setCanceledOnTouchOutside(false)
        bsDialog.behavior.setDraggable(false)
        bsDialog.dragableLinearLayout.setBackgroundColor(Color.parseColor("#2e2e2e"))
        bsDialog.hideDragView()
        bsDialog.show()
    }

    /**
     * Picks the app-name string resource and the title by comparing the running package name with
     * two package constants, with a third pair as the fallback for any other package. The icon is
     * loaded once and set on both step images, and both step titles get the same text. The main
     * title is a formatted string that takes the app name as its argument.
     */
    private fun fillDialogContent(dialog: View) {
        // Localized app name used in the first step text
        var strProductName = ""
        // Title shown on both guide steps
        var strProductTitle = ""

        if (mContext.packageName == AppPackageConstants.gameSpacePackage) {
            strProductName = mContext.getString(R.string.gamespace_app_name)
            strProductTitle = "Game Space"
        } else if (mContext.packageName == AppPackageConstants.heytapPackage) {
            strProductName = mContext.getString(R.string.heytap_app_name)
            strProductTitle = "HeyTap Games"
        } else {
            strProductName = mContext.getString(R.string.games_app_name)
            strProductTitle = "Games"
        }
        // The lookup is for the app's own package, which is installed while this runs, so the
        // name-not-found case of getApplicationIcon cannot arise here.
        val drawable = mContext.packageManager.getApplicationIcon(mContext.packageName)
        var img_icon_one = dialog.findViewById<ImageView>(R.id.img_icon_step_one)
        img_icon_one.setImageDrawable(drawable)
        var img_icon_two = dialog.findViewById<ImageView>(R.id.img_icon_step_two)
        img_icon_two.setImageDrawable(drawable)

        var tvTitleOne = dialog.findViewById<TextView>(R.id.tv_title_one)
        tvTitleOne.text = strProductTitle
        var tvTitleTwo = dialog.findViewById<TextView>(R.id.tv_title_two)
        tvTitleTwo.text = strProductTitle
        var tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = mContext.resources.getString(
            R.string.games_useage_permit_step_one,
            strProductName
        )
    }
}
