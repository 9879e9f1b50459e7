/*
 * Keeps key-value tracking data in one SharedPreferences file named track_sp, behind the
 * ISharePreIO interface. getSharePreIO picks between that real store and a no-op store on each
 * call. A reference kept from a locked period therefore stays a no-op after unlock. Setters queue
 * their writes with apply, while removeKey writes synchronously with commit.
 */
package com.heytap.nearx.track.internal.storage

import android.content.Context
import android.content.SharedPreferences
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.extension.isUserUnlocked

object SharePreHelper : Any() {
    private const val TABLE_NAME_TRACK = "track_sp"

    /**
     * Built on first use and reused after that. It is only reached from getSharePreIO while
     * isUserUnlocked() is true, so no preferences file is opened while locked.
     * GlobalConfigHelper.getContext() must already return a usable context by then.
     */
    private val trackSpIO: ISharePreIO by lazy {
        SharePreIO(GlobalConfigHelper.getContext(), TABLE_NAME_TRACK)
    }

    // Falls back to a no-op store while isUserUnlocked() is false.
    fun getSharePreIO(): ISharePreIO {
        return if (isUserUnlocked()) this.trackSpIO else EmptySharePreIO.instance
    }

    private class SharePreIO(context: Context, tableName: String) : ISharePreIO {
        /**
         * One editor is shared by every setter and by removeKey. Each call flushes its own change
         * straight away, so edits are not batched across calls.
         */
        private val editor: SharedPreferences.Editor
        private val sharedPreference: SharedPreferences

        init {
            // Mode 0 is Context.MODE_PRIVATE, which limits the file to this app.
            sharedPreference = context.getSharedPreferences(tableName, 0)
            editor = sharedPreference.edit()
        }

        override fun setBoolean(key: String, value: Boolean) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after sees the new value.
            this.editor.putBoolean(key, value).apply()
        }

        override fun setFloat(key: String, value: Float) {
            this.editor.putFloat(key, value).apply()
        }

        override fun setInt(key: String, value: Int) {
            this.editor.putInt(key, value).apply()
        }

        override fun setLong(key: String, value: Long) {
            this.editor.putLong(key, value).apply()
        }

        override fun setString(key: String, value: String?) {
            // With SharedPreferences, putting a null string removes the key, so a later getString
            // returns the caller's default.
            this.editor.putString(key, value).apply()
        }

        override fun setStringSet(key: String, value: Set<String>?) {
            this.editor.putStringSet(key, value).apply()
        }

        override fun getBoolean(key: String, def: Boolean): Boolean {
            return this.sharedPreference.getBoolean(key, def)
        }

        override fun getFloat(key: String, def: Float): Float {
            return this.sharedPreference.getFloat(key, def)
        }

        override fun getInt(key: String, def: Int): Int {
            return this.sharedPreference.getInt(key, def)
        }

        override fun getLong(key: String, def: Long): Long {
            return this.sharedPreference.getLong(key, def)
        }

        override fun getString(key: String, def: String?): String? {
            return this.sharedPreference.getString(key, def)
        }

        override fun getStringSet(key: String, def: Set<String>?): Set<String>? {
            return this.sharedPreference.getStringSet(key, def)
        }

        override fun removeKey(key: String) {
            this.editor.remove(key)
            // commit blocks until the disk write ends, and its success result is ignored.
            this.editor.commit()
        }
    }

    private class EmptySharePreIO : ISharePreIO {
        companion object {
            /**
             * A single shared instance is used for every call made while locked.
             */
            val instance: EmptySharePreIO by lazy {
                EmptySharePreIO()
            }
        }

        override fun removeKey(key: String) {
        }

        override fun setBoolean(key: String, value: Boolean) {
        }

        override fun setFloat(key: String, value: Float) {
        }

        override fun setInt(key: String, value: Int) {
        }

        override fun setLong(key: String, value: Long) {
        }

        override fun setString(key: String, value: String?) {
        }

        override fun setStringSet(key: String, value: Set<String>?) {
        }

        override fun getBoolean(key: String, def: Boolean): Boolean {
            // Reads echo the caller's default, so a locked store looks exactly like one with the
            // key missing.
            return def
        }

        override fun getFloat(key: String, def: Float): Float {
            return def
        }

        override fun getInt(key: String, def: Int): Int {
            return def
        }

        override fun getLong(key: String, def: Long): Long {
            return def
        }

        override fun getString(key: String, def: String?): String? {
            return def
        }

        override fun getStringSet(key: String, def: Set<String>?): Set<String>? {
            return def
        }
    }
}
