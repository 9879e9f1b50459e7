/*
 * Builds and shows two confirmation dialogs for the rank screens, and opens an app's permission
 * settings page. Each dialog inflates a view binding and sets up its window so that the user must
 * answer with a button. The optional callback runs only on confirm, before dismissing; cancel just
 * dismisses. The settings helper tries a vendor permission-detail screen when the caller holds the
 * checked permission. Otherwise it falls back to the standard application details screen, and it
 * swallows every failure.
 */
package com.oplus.games.gamecenter.detail.rank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.RankLocationDlgLayoutBinding
import com.oplus.games.explore.databinding.RankPubInfoDlgLayoutBinding
import com.oplus.games.utils.ExplorePrefs

class RankDialogs {
    companion object {
        /**
         * Shows a bottom sheet whose title is formatted with the app's own label; a null action
         * means confirm only dismisses.
         */
        fun showLocationPermissionDialog(context: Context, action: (() -> Unit)?) {
            val dialog = COUIBottomSheetDialog(context)
            val binding = RankLocationDlgLayoutBinding.inflate(LayoutInflater.from(context))
            val contentView = binding.root
            val titleView: TextView = binding.tvTitle
            // labelRes comes from the application info and is passed as the format argument of the
            // title string.
            val name = context.getString((context.applicationInfo).labelRes)
            titleView.text = context.getString(R.string.permission_dialog_title, name)
            dialog.setContentView(contentView)
            // Back press, outside taps and dragging are all disabled, so the sheet closes only
            // through one of its two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.behavior.setDraggable(false)
            dialog.dragableLinearLayout.setBackgroundColor(Color.parseColor("#2e2e2e"))
            dialog.hideDragView()
            dialog.show()
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            binding.tvConfirm.setOnClickListener {
                action?.invoke()
                dialog.dismiss()
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun showPublicInfoDialog(context: Context, action: (() -> Unit)?) {
            // The stored state picks the title: 0 or 1 gives the cancel-display title, and any
            // other value, for example 2 or -1, gives the allow-user-info tip.
            val state = ExplorePrefs.getRankInfoDisplayState(context)
            val resId =
                if (state != 1 && state != 0) R.string.exp_ranking_allow_user_info_tip
                else R.string.exp_ranking_cancel_display_title
            val builder = COUIAlertDialogBuilder(context)
            val binding = RankPubInfoDlgLayoutBinding.inflate(LayoutInflater.from(context))
            builder.setView(binding.root)
            binding.tvTitle.text = context.getText(resId)
            val dialog = builder.create()
            dialog.setCancelable(false)
            // These window settings place the dialog at the bottom, full width and wrap height,
            // with no padding or background around the inflated layout.
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
            binding.tvConfirm.setOnClickListener {
                action?.invoke()
                dialog.dismiss()
            }
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * The opened screen reports back through the activity's onActivityResult with requestCode.
         */
        fun openAppPermissionSettings(context: Activity, packageName: String, requestCode: Int) {
            try {
                val permission = "com.oppo.permission.SECURITY_ACTION"
                // If the permission is held, execution falls past this try to the vendor intent
                // below; if the check itself throws, nothing is opened.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Without the security permission, open the standard app details screen instead
                    val uri = Uri.parse("package:$packageName")
                    context.startActivityForResult(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri),
                        requestCode
                    )
                    return
                }
            } catch (e: Throwable) {
                return
            }
            try {
                val intent = Intent("oppo.intent.action.PERMISSION_APP_DETAIL")
                val bundle = Bundle()
                bundle.putStringArrayList("permissionList", null)
                bundle.putString("packageName", packageName)
                bundle.putString("source", "Settings")
                intent.putExtras(bundle)
                context.startActivityForResult(intent, requestCode)
            } catch (th: Throwable) {
                // When the vendor screen cannot be started, the standard details screen is tried
                // instead; a second failure is ignored and nothing opens.
                try {
                    val uri = Uri.parse("package:$packageName")
                    context.startActivityForResult(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri),
                        requestCode
                    )
                    return
                } catch (e: Throwable) {
                    return
                }
            }
        }
    }
}
