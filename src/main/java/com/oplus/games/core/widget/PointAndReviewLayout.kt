/*
 * Shows a game's score and its review count, or the gameLow view in place of the score. A positive
 * review count shows the count as a plural string. It also shows either the score or, when the
 * score string is exactly "0", gameLow. A review count of zero or less hides the score and the
 * count and shows only gameLow.
 */
package com.oplus.games.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.oplus.games.core.R
import com.oplus.games.core.databinding.PointReviewBinding

class PointAndReviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: PointReviewBinding =
        PointReviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPointAndReview(point: String, review: Int) {
        // Each branch sets the visibility of every view it uses, so each call overrides whatever
        // the previous call left.
        if (review > 0) {
            viewBinding.run {
                gamePointImg.visibility = View.VISIBLE
                gamePointNum.visibility = View.VISIBLE
                gameReviewNum.visibility = View.VISIBLE
                // Only the exact string "0" swaps the score for gameLow; "0.0" would still show as
                // a score.
                if (point == "0") {
                    gamePointImg.visibility = View.GONE
                    gamePointNum.visibility = View.GONE
                    gameLow.visibility = View.VISIBLE
                } else {
                    gameLow.visibility = View.GONE
                    gamePointNum.text = point
                }
                // review is passed twice: once to choose the plural form and once as the number
                // formatted into it.
                gameReviewNum.text = root.context.resources.getQuantityString(
                    R.plurals.exp_detail_rating_count, review, review
                )
            }
        } else {
            viewBinding.run {
                //评分和评论都没有
                gamePointImg.visibility = View.GONE
                gamePointNum.visibility = View.GONE
                gameLow.visibility = View.VISIBLE
                gameReviewNum.visibility = View.GONE
            }
        }
    }
}
