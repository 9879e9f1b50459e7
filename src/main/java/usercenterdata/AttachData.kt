package usercenterdata

import com.heytap.global.community.dto.res.achievement.AchievementCensusDto

/**
 * What the profile's cards show of a user: whose they are, whether a tap opens that user's pages
 * ([state] 0), and the census the server gave (null when it gave none).
 */
class AttachData(val userId: String, val state: Int, val census: AchievementCensusDto?)
