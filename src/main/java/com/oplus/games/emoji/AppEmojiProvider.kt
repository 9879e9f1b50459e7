package com.oplus.games.emoji

import android.app.Application
import com.heytap.games.forum.R
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.emoji.EmojiCategory

/** The app's emoji set for the emoji library: one category, the emojis listed in the games_emoji asset. */
class AppEmojiProvider(private val app: Application) : EmojiProvider {

    override fun getCategories(): Array<EmojiCategory> {
        val emojis = EmojiCatalog(app).buildEmojiItems().toTypedArray()
        return arrayOf(object : EmojiCategory {
            override fun getEmojis(): Array<Emoji> = emojis
            override fun getIcon(): Int = R.drawable.emoji_category_games
            override fun getCategoryName(): Int = R.string.emoji_category_games
        })
    }
}
