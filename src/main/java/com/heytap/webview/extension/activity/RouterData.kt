package com.heytap.webview.extension.activity

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.heytap.webview.extension.fragment.MelvoMexFragment

/**
 * Description :跳转存储页面路由(uri)数据
 */
data class RouterData(
    val uri: Uri,
    val fragment: Class<out MelvoMexFragment>,
    val activity: Class<out FragmentActivity>,
    val extBundle: Bundle,
    val flag: Int
)
