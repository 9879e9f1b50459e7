/*
 * Single-method contract for persisting a review's state; DatabaseHandler implements it.
 */
package com.oplus.games.mygames.ui.main.viewmodel

import result.RemovableListAdapter

interface ReviewHandler {
    fun updateReviewState(review: RemovableListAdapter)
}
