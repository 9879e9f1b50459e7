package com.oplus.games.ui.main

import com.google.gson.Gson

/**
 * The main screen's top-left promotion icon as downloaded: the server's id, the file type
 * (1 Lottie json/zip, 2 gif), the local file, the icon and jump URLs, and when it expires (ms).
 * Cached as JSON under MainGameViewModel's KEY_MAIN_TOP_BAR; a placeholder means none configured.
 */
data class TopOperateIconData(
    val id: Long,
    val fileType: Int,
    val filePath: String,
    val iconUrl: String,
    val jumpUrl: String,
    val expireTime: Long
) {
    @Transient
    var isPlaceholder: Boolean = false

    fun isEmpty(): Boolean = isPlaceholder

    companion object {
        @JvmStatic
        fun fromJson(json: String): TopOperateIconData? = try {
            Gson().fromJson(json, TopOperateIconData::class.java)
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun toJson(data: TopOperateIconData): String = Gson().toJson(data)
    }
}
