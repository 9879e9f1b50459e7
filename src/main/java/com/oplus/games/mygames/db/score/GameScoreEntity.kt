package com.oplus.games.mygames.db.score

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A game's score and review figures as the server last gave them. */
@Entity
data class GameScoreEntity(
    @PrimaryKey val pkgName: String,
    val scoreNum: String,
    val reviewNum: Int,
    val scoreTrend: Int,
    val gradeStatus: Int,
    val collectStatus: Int,
    val gameIconUrl: String
) {
    @Ignore
    var activityState: Int = 0
}
