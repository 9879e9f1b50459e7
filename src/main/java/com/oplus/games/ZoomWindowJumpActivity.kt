/*
 * Reads expo_type, code and url from the launch intent, asks JumpProxy to open url with the other
 * two as parameters, and opens the home URI if that jump fails. The three values are then recorded
 * through LaunchStats whether or not a jump ran.
 */
package com.oplus.games

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oplus.games.core.cdorouter.JumpProxy
import java.util.HashMap

class ZoomWindowJumpActivity : AppCompatActivity() {

    private fun jumpToHome(context: Activity) {
        val map = HashMap<String, String>()
        JumpProxy.handleUri(context, "opap://games/main/home",map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logging.Logger2.d("ZoomWindowJumpActivity", "onCreate")
        super.onCreate(savedInstanceState)
        // 打点参数
        var expoType = ""
        try {
            expoType = intent?.getStringExtra("expo_type") ?: ""
        } catch (e: Exception) {}
        var code: Int = 0
        try {
            code = intent?.getIntExtra("code",0) ?: 0
        } catch (e: Exception) {}

        //完整URI
        var url: String? = ""
        // A missing extra yields null and skips the jump entirely; only a thrown read leaves the
        // empty string, which is still passed to JumpProxy.
        try {
            url = intent?.getStringExtra("url")
        } catch (e: Exception) {}

        logging.Logger2.d("ZoomWindowJumpActivity", "jump-url:$url")

        if (url != null) {
            val map = HashMap<String, String>()
            map["code"] = code.toString()
            map["expo_type"] = expoType
            val result = JumpProxy.handleUri(this, url,map)
            if (!result) {
                jumpToHome(this)
            }
            logging.Logger2.d("ZoomWindowJumpActivity", "jump result:$result")
        }

        // 记录启动参数
        val launchMap: HashMap<String, String> = HashMap()
        launchMap["expo_type"] = expoType
        launchMap["code"] = code.toString()
        launchMap["url"] = url ?: ""
        app.stat.LaunchStats.putLaunchParams(launchMap)
    }

    /**
     * Finishing on stop keeps this pass-through screen from staying in the back stack once the
     * target screen is shown.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
