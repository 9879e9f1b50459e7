package com.oplus.games.explore.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.databinding.ExpFragmentSimpleTitleLayoutBinding
import com.oplus.games.explore.impl.ExploreJumpImpl

/**
 * A card page on its own, by the link that opens it: "/card/basic?pid=" the cards of a page id,
 * "/review/wall/latest/detail" the review wall's latest reviews, "/exp/game_detail/rank_list?id="
 * the games of a rank (the game detail's rank tags); the list's title in the bar.
 */
@Route3(path = ["/card/basic", "/review/wall/latest/detail", "/exp/game_detail/rank_list"])
class CardListActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ExpFragmentSimpleTitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.navIcon.setOnClickListener { finish() }
        val param = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)
        val viewModel = ViewModelProvider(this)[GeneralCardViewModel::class.java]
        viewModel.cardListTitle.observe(this) { binding.topTitleName.text = it }
        when (intent.data?.path) {
            "/card/basic" -> showCardPages(binding.listView, viewModel, { viewModel.loadByPid(param?.getString("pid").orEmpty()) }) {
                viewModel.loadNextPage(1048832)
            }
            "/review/wall/latest/detail" -> showCardPages(binding.listView, viewModel, viewModel::loadWallLatest) {
                viewModel.loadNextPage(1049088)
            }
            else -> {
                val id = param?.getString("id")?.toIntOrNull() ?: 0
                // The rank's pages end at its last (state 4).
                showCardPages(binding.listView, viewModel, { viewModel.loadGameRank(id, 0) }) {
                    if (viewModel.statePublish().value?.state != 4) viewModel.loadGameRank(id)
                }
            }
        }
    }
}
