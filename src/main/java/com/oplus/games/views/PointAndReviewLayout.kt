/*
 * Fills a score icon, score text and review count from a rating and a count, hiding the parts that
 * have nothing to show. When the "review" switch is off, the whole layout is set GONE; the other
 * branches change only the child views and leave the layout's own visibility as it is.
 */
package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.PointAndReviewBinding
import com.oplus.games.utils.RatingFormatter

class PointAndReviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = PointAndReviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPointAndReview(point: Int, reviewCount: Int) {
        binding.apply {
            if (GameSwitchManager.isSwitchEnabled("review", null)) {
                // A review count of zero or below shows only gameLow, with no score or count.
                if (reviewCount > 0) {
                    // All three are shown first, and the "0" check below may hide the score again,
                    // so this order matters.
                    gamePointImg.visibility = View.VISIBLE
                    gamePointNum.visibility = View.VISIBLE
                    gameReviewNum.visibility = View.VISIBLE
                    val ratingText = RatingFormatter.formatRating(point)
                    // A rating that formats to "0" is treated like no score: gameLow replaces the
                    // point icon and number.
                    if (ratingText == "0") {
                        gamePointImg.visibility = GONE
                        gamePointNum.visibility = GONE
                        gameLow.visibility = View.VISIBLE
                    } else {
                        gameLow.visibility = GONE
                        gamePointNum.text = ratingText
                    }
                    // reviewCount serves as both the plural quantity and the format argument, so a
                    // count of 3 picks the plural form and prints 3.
                    gameReviewNum.text = AppUtil.getAppContext().resources.getQuantityString(
                        R.plurals.exp_detail_rating_count, reviewCount, reviewCount
                    )
                } else {
                    gamePointImg.visibility = GONE
                    gamePointNum.visibility = GONE
                    gameLow.visibility = View.VISIBLE
                    gameReviewNum.visibility = GONE
                }
            } else {
                this@PointAndReviewLayout.visibility = GONE
            }
        }
    }

}
