package com.oplus.games.gamecenter.comment

import androidx.fragment.app.Fragment

/** The replies of a review (`/exp/game_detail/reply_review`, or a review card's tap). */
class ReplyCommentFragment : Fragment()
