package com.oplus.games.gamecenter.detail.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.explore.databinding.ExpGameDetailRatingBinding
import com.oplus.games.gamecenter.detail.GameDetailViewModel

/** The Game tab's rating summary: the game's score from the detail that GameDetailViewModel loaded. */
class GameDetailRatingFragment : BaseBindingFragment<ExpGameDetailRatingBinding>() {

    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExpGameDetailRatingBinding {
        return ExpGameDetailRatingBinding.inflate(inflater, container, false)
    }

    override fun ExpGameDetailRatingBinding.onBindingReady(savedInstanceState: Bundle?) {
        activityViewModel.detailLiveData().observe(viewLifecycleOwner) { dto ->
            rateText.text = RatingUtils.toRatingText(dto?.detailBase?.point)
        }
    }
}
