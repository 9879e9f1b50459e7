package com.oplus.games.gamecenter.detail.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.explore.databinding.ExpGameDetailRatingBinding
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import kotlin.jvm.internal.Ref

/**
 * The Game tab's rating summary: the game's score from the detail that GameDetailViewModel loaded,
 * and "Tap to rate" while the player has no rating of their own, which opens the review editor.
 */
class GameDetailRatingFragment : BaseBindingFragment<ExpGameDetailRatingBinding>() {

    /** Told when the player's own rating changes; -1 clears it. */
    fun interface RatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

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
        activityViewModel.ratingLiveData.observe(viewLifecycleOwner) { tagToRateButton.isVisible = it <= 0 }
        val listener = Ref.ObjectRef<RatingChangeListener>()
        val clearRating = ClearRatingClickHandler(this@GameDetailRatingFragment, listener)
        tagToRateButton.setOnClickListener { clearRating(it) }
        // A cleared rating is given again in the review editor.
        listener.element = RatingChangeListener { rating ->
            activityViewModel.ratingLiveData.value = rating
            runWhenLoggedIn {
                JumpProxy.handleUri(requireContext(), RouteBuilder.build("/exp/game_detail/publish", "pkg_name" to activityViewModel.pkgName), null)
            }
        }
    }

    companion object {
        fun viewModelOf(fragment: GameDetailRatingFragment): GameDetailViewModel = fragment.activityViewModel
    }
}
