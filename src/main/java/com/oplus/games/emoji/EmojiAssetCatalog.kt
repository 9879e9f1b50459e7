/*
 * Reads the games_emoji asset once, at construction, keeping one emoji string per line, and wraps
 * each stored string in an EmojiItem whenever items are requested.
 */
package com.oplus.games.emoji

import android.app.Application
import com.vanniktech.emoji.emoji.Emoji

class EmojiAssetCatalog(app: Application) {

    private val emojiList: MutableList<String> = mutableListOf()

    init {
        app.assets.open("games_emoji")
            .bufferedReader()
            .forEachLine {
                // Empty lines are skipped.
                it.takeIf { it.isNotEmpty() }?.let {
                    emojiList.add(it)
                }
            }
    }

    fun buildEmojiItems(): List<Emoji> {
        return emojiList.map { EmojiItem(it) }
    }
}
