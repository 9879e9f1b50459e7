/*
 * Reads and writes a handful of explore and game-rank settings in one private SharedPreferences
 * file, through static helpers on the companion object. The generic typed getters and setters open
 * the file on every call. Writes go through an editor and are committed with apply(). The named
 * accessors pair each fixed key with a default value: false for the location permission flag, 0
 * for the int states, and "" for read message ids. Area mappings use one key per area, built from
 * a prefix followed by the area text.
 */
package com.oplus.games.utils

import android.content.Context
import android.content.SharedPreferences

open class ExplorePrefs {

    companion object {

        private const val spName = "exploreSp"
        private const val allReadMsgIdsKey = "all_read_msg_ids"
        private const val areaPrefixKey = "area_prefix_"
        private const val locationCtaPermissionKey = "location_cta_permission"
        private const val locationDialogShownKey = "game_rank_location_dialog_showed"
        private const val gameRankPublicInfoKey = "game_rank_public_info"

        /**
         * The file is looked up by name in private mode on each call. The return type is nullable,
         * so callers use safe calls and return null instead of reading.
         */
        private fun getPreferences(context: Context): SharedPreferences? {
            return context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        }

        private fun getEditor(context: Context): SharedPreferences.Editor? {
            return context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
        }

        fun getBoolean(context: Context, key: String?, defaultValue: Boolean?): Boolean? = getPreferences(context)?.getBoolean(key, defaultValue!!)

        fun putBoolean(context: Context, key: String?, value: Boolean?) {
            // If no editor is obtained, this returns without writing anything.
            val editor = getEditor(context) ?: return
            editor.putBoolean(key, value!!)
            // apply() updates the in-memory values at once and writes to disk in the background,
            // with no result to check.
            editor.apply()
        }

        fun getInt(context: Context, key: String?, defaultValue: Int): Int? = getPreferences(context)?.getInt(key, defaultValue)

        fun putInt(context: Context, key: String?, value: Int?) {
            val editor = getEditor(context) ?: return
            editor.putInt(key, value!!)
            editor.apply()
        }

        fun getString(context: Context, key: String?, defaultValue: String?): String? {
            return getPreferences(context)?.getString(key, defaultValue)
        }

        /**
         * Gives the string last stored by setAllReadMsgIds, or the default "" when none was
         * stored.
         */
        fun getAllReadMsgIds(context: Context) = getString(context, allReadMsgIdsKey, "")

        /**
         * The area itself is the fallback. For example, "X" reads key area_prefix_X and yields "X"
         * until setMappedArea(context, "X", "Y") stores "Y". A null area builds the key
         * area_prefix_null and yields null when unset.
         */
        fun getMappedArea(context: Context, area: String?) = getString(context, areaPrefixKey + area, area)

        fun getLocationCtaPermission(context: Context): Boolean? {
            return getBoolean(context, locationCtaPermissionKey, false)
        }

        fun getLocationDialogShown(context: Context): Int? {
            return getInt(context, locationDialogShownKey, 0)
        }

        fun getGameRankPublicInfo(context: Context): Int? {
            return getInt(context, gameRankPublicInfoKey, 0)
        }

        /** Whether the player's own row is shown in the rankings: the state the rank server last gave. */
        fun getRankInfoDisplayState(context: Context): Int = getGameRankPublicInfo(context) ?: 0

        fun putString(context: Context, key: String?, value: String?) {
            val editor = getEditor(context) ?: return
            editor.putString(key, value)
            editor.apply()
        }

        fun setLocationCtaPermission(context: Context, permission: Boolean) {
            putBoolean(context, locationCtaPermissionKey, permission)
        }

        fun setAllReadMsgIds(context: Context, idsStr: String) {
            putString(context, allReadMsgIdsKey, idsStr)
        }

        fun setMappedArea(context: Context, area: String, mapingArea: String) {
            putString(context, areaPrefixKey + area, mapingArea)
        }

        /**
         * getLocationDialogShown reads this key back, with 0 as its default.
         */
        fun setLocationDialogShown(context: Context, showPublic: Int) {
            putInt(context, locationDialogShownKey, showPublic)
        }

        fun setGameRankPublicInfo(context: Context, showPublic: Int) {
            putInt(context, gameRankPublicInfoKey, showPublic)
        }


    }


}
