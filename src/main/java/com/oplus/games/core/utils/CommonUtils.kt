/*
 * Holds stateless static helpers: random numbers, a class-presence check, reads of system settings
 * and app flags, rectangle recentering, a persisted device id and a launcher for notification
 * settings. Only getDeviceUuid writes state, through SharedPrefUtil, so its first call fixes the
 * id that later calls return.
 */
package com.oplus.games.core.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.RectF
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import app.bridge4.IntentBridge
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import logging.Logger2
import java.security.SecureRandom
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

object CommonUtils {

    const val TAG = "Utils"

    /**
     * 解码
     */
    @Deprecated("换包名", ReplaceWith("EncryUtils.base64DecodeToString(src)"))
    @JvmStatic
    fun decodeBase64(src: String?): String? {
        // Delegates to Base64Utils, so null or empty input gives null.
        return Base64Utils.base64Decode(src)
    }

    /**
     * 生成高斯分布的随机数
     *
     * @param mean 平均值（高斯分布的中心点）
     * @param variance 方差
     * @return 高斯分布的随机数
     */
    @JvmStatic
    fun gaussianRandom(mean: Float, variance: Float): Float {
        val random = SecureRandom()
        // The argument is a variance, so its square root scales nextGaussian. For example, mean 10
        // and variance 4 give 10 plus 2 times a standard normal sample. A negative variance yields
        // NaN.
        return (mean + sqrt(variance.toDouble()) * random.nextGaussian()).toFloat()
    }

    /**
     * 随机取一个数
     */
    @JvmStatic
    fun secureRandomInt(min: Int, max: Int): Int {
        val random = SecureRandom()
        // Both bounds are inclusive: min 1 and max 6 give nextInt(6) in 0..5, shifted to 1..6. If
        // max is below min, the bound is not positive and nextInt throws IllegalArgumentException.
        return random.nextInt(max - min + 1) + min
    }

    @JvmStatic
    fun randomInt(min: Int, max: Int): Int {
        // Math.random() in [0,1) times 6 plus 1 lies in [1,7), and toInt truncates that to 1..6.
        return (Math.random() * (max - min + 1) + min).toInt()
    }

    @JvmStatic
    fun classExists(className: String?): Boolean {
        try {
            // Class.forName also initializes the class. Only ClassNotFoundException becomes false.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 是否打开游戏模式
     */
    @JvmStatic
    fun isGameModeOn(): Boolean {
        val value = Settings.System.getString(
            AppUtil.getAppContext().contentResolver,
            "game_mode_status"
        )
        // Only the exact string "1" counts as on, so an unset setting (null) gives false.
        return TextUtils.equals("1", value)
    }

    /**
     * 通知权限
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // A missing NotificationManager counts as disabled.
        val isNotificationPermission = notificationManager?.areNotificationsEnabled() ?: false
        Logger2.log(TAG, "isNotificationPermission $isNotificationPermission")
        return isNotificationPermission
    }

    /**
     * 是否系统应用
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        // True only when FLAG_SYSTEM is set on the app's ApplicationInfo.
        return (0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM))
    }

    /**
     * 将矩形中心平移到给定点
     */
    @JvmStatic
    fun recenterRect(rect: RectF, newCenterX: Float, newCenterY: Float) {
        // Moves the rect in place without resizing it. For example, (0,0,10,10), centered at
        // (5,5), moved to center (20,5) gets dx 15 and dy 0 and becomes (15,0,25,10).
        val currentCenterX = rect.centerX()
        val currentCenterY = rect.centerY()

        // 计算需要平移的距离 / calculate the movement distance
        val dx = newCenterX - currentCenterX
        val dy = newCenterY - currentCenterY

        // 使用 offset 方法进行平移
        rect.offset(dx, dy)
    }

    /**
     * 获得设备唯一 id
     */
    @JvmStatic
    fun getDeviceUuid(cxt: Context): String {
        var uuid = SharedPrefUtil.getDcId(cxt)
        // The id is created once and saved, so later calls return the stored value.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SharedPrefUtil.setDcId(cxt, uuid)
        }
        return uuid
    }

    /**
     * 通知设置页面
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            // An Activity starts the screen itself. Other contexts use IntentBridge.dispatchIntent
            // on API 30 and above, and rely on FLAG_ACTIVITY_NEW_TASK otherwise.
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    IntentBridge.dispatchIntent(intent)
                } else {
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure, the same intent, still holding its flags and earlier extras, opens
            // the app details screen instead. An exception from this second launch is not caught.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("package", context.packageName)
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    IntentBridge.dispatchIntent(intent)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }


}
