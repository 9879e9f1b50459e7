/*
 * Launches an external activity by intent action, passing on the caller's actionType, and relays
 * its result code and the "headicon" and "account_bg" strings to the caller through a Messenger
 * carried in this activity's own intent. Both the result callback and the launch-failure path
 * finish this activity.
 */
package com.platform.usercenter.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.platform.usercenter.tools.log.UCLogUtil

class OmojiContainerActivity : BaseUserInfoInjectActivity() {

    /**
     * Registered as a field so it exists before the activity is started, as result launchers
     * require.
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val avatarUriPath = result.data?.getStringExtra("headicon")
        val omojiVideoUri = result.data?.getStringExtra("account_bg")
        intent?.let {
            val messenger = it.getParcelableExtra<Messenger>("key_omoji_weakhandler")
            val message = Message.obtain()
            val bundle = Bundle()
            bundle.putInt("key_omoji_result", resultCode)
            bundle.putString("headicon", avatarUriPath)
            bundle.putString("account_bg", omojiVideoUri)
            message.data = bundle
            messenger?.send(message)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity skips launching again, since the pending result still arrives at
        // this launcher.
        if (savedInstanceState != null) return
        try {
            val intent = Intent("com.oplus.omoji.main")
            intent.putExtra("actionType", getIntent().getIntExtra("actionType", 0))
            mLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            UCLogUtil.e("OmojiObserver", e.message)
            // No handler found: the caller gets only RESULT_CANCELED, with no path extras.
            getIntent()?.getParcelableExtra<Messenger>("key_omoji_weakhandler")?.send(Message.obtain().apply {
                data = Bundle().apply { putInt("key_omoji_result", RESULT_CANCELED) }
            })
            finish()
        }
    }
}
