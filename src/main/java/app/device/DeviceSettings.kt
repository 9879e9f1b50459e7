/*
 * Implements UserProfileManager by reading and writing Android Settings.Global, Secure and System
 * values through the application context's ContentResolver, and by firing a short vibration. The
 * context is looked up again on every call, so the object holds no state of its own. Int getters
 * return def when a key is absent or not an integer, while string getters return null.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.nearme.common.util.AppUtil
import commonCore.UserProfileManager

object DeviceSettings : UserProfileManager {
    override fun getGlobalInt(name: String, def: Int): Int {
        return android.provider.Settings.Global.getInt(AppUtil.getAppContext().contentResolver, name, def)
    }


    override fun getSecureString(name: String): String? {
        return android.provider.Settings.Secure.getString(AppUtil.getAppContext().contentResolver, name)
    }


    override fun getSecureInt(name: String, def: Int): Int {
        return android.provider.Settings.Secure.getInt(AppUtil.getAppContext().contentResolver, name, def)
    }


    /**
     * Secure writes need the WRITE_SECURE_SETTINGS permission; without it the platform throws
     * SecurityException, which is not caught here.
     */
    override fun putSecureString(name: String, value: String) {
        android.provider.Settings.Secure.putString(AppUtil.getAppContext().contentResolver, name, value)
    }


    override fun putSecureInt(name: String, value: Int) {
        android.provider.Settings.Secure.putInt(AppUtil.getAppContext().contentResolver, name, value)
    }


    override fun vibrate() {

        val sdkInt=Build.VERSION.SDK_INT

        // From API 31 the vibrator comes from VibratorManager; older levels use the deprecated
        // VIBRATOR_SERVICE lookup, hence the suppression.
        @Suppress("DEPRECATION")
        val mVibrator = if(sdkInt >= Build.VERSION_CODES.S){
            // The as? casts turn a missing service into null, and the null-aware calls below then
            // skip vibrating without error.
            val mVibratorManager = AppUtil.getAppContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            mVibratorManager?.defaultVibrator
        }else{
            AppUtil.getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        // VibrationEffect exists from API 26; below that, the deprecated millisecond overload
        // gives the same 20 ms pulse.
        if(sdkInt >= Build.VERSION_CODES.O) {
            mVibrator?.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
        }else{
            mVibrator?.vibrate(20L)
        }

    }


    override fun putGlobalInt(name: String, value: Int) {
        android.provider.Settings.Global.putInt(AppUtil.getAppContext().contentResolver, name, value)
    }


    override fun putSystemString(name: String, value: String) {
        android.provider.Settings.System.putString(AppUtil.getAppContext().contentResolver, name, value)
    }


    override fun putSystemInt(name: String, value: Int) {
        android.provider.Settings.System.putInt(AppUtil.getAppContext().contentResolver, name, value)
    }


    override fun putSystemLong(name: String, value: Long) {
        android.provider.Settings.System.putLong(AppUtil.getAppContext().contentResolver, name, value)
    }


    override fun getSystemInt(name: String, def: Int): Int {
        return android.provider.Settings.System.getInt(AppUtil.getAppContext().contentResolver, name, def)
    }


    override fun getSystemString(name: String): String? {
        return android.provider.Settings.System.getString(AppUtil.getAppContext().contentResolver, name)
    }


}
