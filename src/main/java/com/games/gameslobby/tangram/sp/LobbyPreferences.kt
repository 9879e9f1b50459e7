/*
 * Persists game-lobby data in five separate MMKV instances, each opened in multi-process mode by
 * its own private getter on every access: a gaid string, a recent-play list stored as Gson JSON, a
 * stack-bounce URL, template version numbers keyed by virtualviewType, and download longs. When a
 * getter yields no instance, reads fall back to an empty string, an empty list or -1, and writes
 * are silently skipped. The recent-play list is read by recentPlayGames and rewritten whole by
 * addRecentPlayGame, which deduplicates it, puts the newest game first and keeps at most ten
 * entries.
 */
package com.games.gameslobby.tangram.sp

import com.games.gameslobby.tangram.bean.RecentPlayGameBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.math.abs

/**
 * 游戏大厅的 MMKV 本地存储。
 */
object LobbyPreferences {

    /* ========== gaid ========== */
    private const val SP_GAID = "gameslobby_gaid"
    private const val KEY_GAID = "gaid"
    val gaid: String
        get() = getGaidPrefs()?.getString(KEY_GAID, "") ?: ""

    fun setGaid(gaid: String) {
        getGaidPrefs()?.encode(KEY_GAID, gaid)
    }

    /* ========== 最近游玩 ========== */
    private const val SP_RECENT_PLAY = "recent_play"
    private const val KEY_RECENT_PLAY_GAMES = "games"

    /**
     * Gates the age filter in recentPlayGames; while false, stored entries are returned regardless
     * of how old they are.
     */
    private var hasRefreshRecentPlay = false

    /** 带具体泛型的 TypeToken，用于 Gson 反序列化 */
    private class RecentPlayListTypeToken : TypeToken<List<RecentPlayGameBean>>()

    val recentPlayGames: ArrayList<RecentPlayGameBean>
        get() {
            val prefs = getRecentPlayPrefs()
            val json = prefs?.decodeString(KEY_RECENT_PLAY_GAMES)
            if (json != null) {
                // Gson builds an ArrayList for a List target, so the cast holds and callers get a
                // list they can edit in place.
                val list = Gson().fromJson<List<RecentPlayGameBean>>(
                    json, RecentPlayListTypeToken().type) as ArrayList<RecentPlayGameBean>
                if (hasRefreshRecentPlay) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val recentPlayGameBean = iterator.next()
                        val timeDiff = System.currentTimeMillis() - recentPlayGameBean.getTime()
                        // The limit is 7,776,000,000 ms, about 90 days; abs drops future stamps
                        // too, so an entry 100 days old (8,640,000,000 ms) is removed.
                        if (abs(timeDiff) > 3 * 30 * 24 * 60 * 60 * 1000L) {
                            iterator.remove()
                        }
                    }
                }
                return list
            }
            return ArrayList()
        }

    fun addRecentPlayGame(recentPlayGameBean: RecentPlayGameBean) {
        val games: MutableList<RecentPlayGameBean> = recentPlayGames
        val iterator = games.iterator()
        while (iterator.hasNext()) {
            val recentPlayGameBean1 = iterator.next()
            // Every entry with the same appid is removed, so replaying a game moves it to the
            // front rather than duplicating it.
            if (recentPlayGameBean1.getAppid() == recentPlayGameBean.getAppid()) {
                iterator.remove()
            }
        }
        games.add(0, recentPlayGameBean)
        // With ten stored games and a new appid the list reaches eleven and the oldest is cut; a
        // replayed game stays at ten with no cut.
        val subList = if (games.size > 10) {
            games.subList(0, 10)
        } else {
            games
        }
        getRecentPlayPrefs()?.encode(KEY_RECENT_PLAY_GAMES, Gson().toJson(subList))
    }

    /* ========== 栈式游戏弹跳 ========== */
    private const val SP_STACK_BOUNCE = "mini_stack_bounce"
    private const val KEY_STACK_BOUNCE_URL = "url"

    val stackBounceUrl: String
        get() = getStackBouncePrefs()?.decodeString(KEY_STACK_BOUNCE_URL) ?: ""

    fun setStackBounceUrl(url: String) {
        getStackBouncePrefs()?.encode(KEY_STACK_BOUNCE_URL, url)
    }

    /* ========== UI 模板版本 ========== */
    private const val SP_UITEMPLATE = "gameslobby_uitemplate"

    /**
     * The virtualviewType itself is the key; -1 means no version is stored or no instance was
     * opened.
     */
    fun getUiTemplateLong(virtualviewType: String): Long {
        val prefs = getUiTemplatePrefs()
        return prefs?.getLong(virtualviewType, -1L) ?: -1L
    }

    fun putUiTemplateLong(virtualviewType: String, version: Long) {
        val prefs = getUiTemplatePrefs()
        prefs?.encode(virtualviewType, version)
    }

    /* ========== 下载 ========== */
    private const val SP_DOWNLOAD = "gameslobby_download"

    fun getDownloadLong(key: String, defaultValue: Long): Long {
        // A missing key yields defaultValue, but a missing instance yields -1 regardless of
        // defaultValue.
        return getDownloadPrefs()?.decodeLong(key, defaultValue) ?: -1L
    }

    fun putDownloadLong(key: String, value: Long) {
        val prefs = getDownloadPrefs()
        prefs?.encode(key, value)
    }

    private fun getGaidPrefs(): MMKV? {
        return MMKV.mmkvWithID(SP_GAID, MMKV.MULTI_PROCESS_MODE)
    }

    private fun getRecentPlayPrefs(): MMKV? {
        return MMKV.mmkvWithID(SP_RECENT_PLAY, MMKV.MULTI_PROCESS_MODE)
    }

    private fun getStackBouncePrefs(): MMKV? {
        return MMKV.mmkvWithID(SP_STACK_BOUNCE, MMKV.MULTI_PROCESS_MODE)
    }

    private fun getUiTemplatePrefs(): MMKV? {
        return MMKV.mmkvWithID(SP_UITEMPLATE, MMKV.MULTI_PROCESS_MODE)
    }

    private fun getDownloadPrefs(): MMKV? {
        return MMKV.mmkvWithID(SP_DOWNLOAD, MMKV.MULTI_PROCESS_MODE)
    }
}
