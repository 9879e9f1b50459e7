package com.platform.usercenter.sdk.verifysystembasic.ui

import android.os.Bundle
import android.os.Messenger
import android.view.KeyEvent
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.tools.log.UCLogUtil

private const val TAG = "TeenageAuthActivity"
private const val KEY_CHILD_ACCOUNT_URL = "child.account.url"
/**
 * Public so code outside this file can find the bottom sheet by tag.
 */
const val DIALOG_FRAGMENT_TAG = "bottom_sheet"

/**
 * The teen authorisation's transparent host: the child-account page (its URL under
 * KEY_CHILD_ACCOUNT_URL) in a bottom sheet; TeenageFragment answers the business's messenger
 * (key_messenger) and closes it. Without a URL there is no page: the business gets a cancel. The
 * sheet's back key is the page's back (TeenageFragment's callback on this activity).
 */
class TeenageAuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its sheet back from the fragment manager.
        if (savedInstanceState != null) return
        val url = intent.getStringExtra(KEY_CHILD_ACCOUNT_URL)
        if (url.isNullOrEmpty()) {
            UCLogUtil.e(TAG, "no child account url")
            SendMsgUtil.sendVerifyResultMessage(
                intent.getParcelableExtra<Messenger?>(Constant.KEY_MESSENGER),
                InnerVerifyResultData(Constant.VERIFY_RESULT_CODE_CANCEL, "", InnerVerifyResultData.Data(null, true)),
                intent.getStringExtra(Constant.KEY_SCENE_PARAM), intent.getStringExtra(Constant.KEY_PROCESS_TOKEN_PARAM),
                "TEENAGE_TYPE"
            )
            finish()
            return
        }
        val sheet = COUIBottomSheetDialogFragment()
        sheet.setMainPanelFragment(TeenagePanelFragment.newFragment(url))
        sheet.show(supportFragmentManager, DIALOG_FRAGMENT_TAG)
    }

    override fun onStart() {
        super.onStart()
        (supportFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) as? COUIBottomSheetDialogFragment)
            ?.dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) onBackPressed()
                keyCode == KeyEvent.KEYCODE_BACK
            }
    }
}
