package com.oplus.games.gamecenter.detail.tab

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Clears the rating through the listener when there is no last rating or it equals the current one.
 */
internal class ClearRatingClickHandler(
    private val fragment: GameDetailRatingFragment,
    private val listenerRef: Ref.ObjectRef<GameDetailRatingFragment.RatingChangeListener>
) : (View) -> Unit {
    override fun invoke(rateBtn: View) {
        val lastRating = GameDetailRatingFragment.viewModelOf(fragment).lastRating
        // A last rating differing from the current value leaves the rating unchanged.
        if (lastRating == null || lastRating == GameDetailRatingFragment.viewModelOf(fragment).ratingLiveData.value) {
            // Reads the listener from the shared reference at click time, so one assigned after
            // construction is used.
            listenerRef.element.onRatingChanged(-1)
        }
    }
}
