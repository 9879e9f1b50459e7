package com.oplus.games.explore.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.databinding.GameThemeListActivityBinding
import com.oplus.games.explore.impl.ExploreJumpImpl

/**
 * The page of a game theme ("/game_subject_list_detail", the theme card's title): the cards of the
 * page path that the link carries ("path"), under a bar with the theme's title.
 */
@Route3(path = ["/game_subject_list_detail"])
class GameThemeListActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GameThemeListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val param = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)
        binding.toolbarGameThemeList.title = param?.getString("game_theme_detail_title")
        val path = param?.getString("path").orEmpty()
        val viewModel = ViewModelProvider(this)[GeneralCardViewModel::class.java]
        showCardPages(binding.rvGameThemeList, viewModel, { viewModel.refresh(path) }) { viewModel.loadNextPage(0, path) }
    }
}
