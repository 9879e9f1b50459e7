package usercenterdata

import android.graphics.drawable.Drawable
import com.heytap.global.community.dto.res.achievement.AchievementCensusDto

/** One profile card's data: the user's [AttachData] and the card's own background. */
class AchieveCollectionData(private val attach: AttachData, private val background: Drawable?) {

    fun userId(): String = attach.userId

    fun state(): Int = attach.state

    fun background(): Drawable? = background

    /** The favourites' counts (threads, games, posts). */
    fun census(): AchievementCensusDto? = attach.census

    /** The medals' count and the pictures on show. */
    fun achievementCensus(): AchievementCensusDto? = attach.census
}
