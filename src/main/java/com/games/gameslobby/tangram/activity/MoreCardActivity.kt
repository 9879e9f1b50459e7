package com.games.gameslobby.tangram.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The lobby's page of one rank's cards ("rankId", "title"), opened from a card's more link. Its
 * list is laid out by the lobby's template engine, which this build doesn't hold: the page shows
 * the rank's title.
 */
class MoreCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
    }
}
