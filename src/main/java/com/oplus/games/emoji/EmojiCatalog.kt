/*
 * Loads every non-empty line of the games_emoji asset when constructed, then maps the stored
 * strings to new EmojiItem objects on each buildEmojiItems call.
 */
package com.oplus.games.emoji

import android.app.Application
import com.vanniktech.emoji.emoji.Emoji

class EmojiCatalog(app: Application) {

    private val emojiList: MutableList<String> = mutableListOf()

    init {
        app.assets.open("games_emoji")
            .bufferedReader()
            .forEachLine {
                it.takeIf { it.isNotEmpty() }?.let {
                    emojiList.add(it)
                }
            }
    }

    fun buildEmojiItems(): List<Emoji> {
        return emojiList.map { EmojiItem(it) }
    }
}
