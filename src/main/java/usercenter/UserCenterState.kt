package usercenter

import com.heytap.global.community.dto.res.userspace.UserInformationDto

/**
 * What the profile page shows of its user: whose profile it is (the signed-in user's own when no
 * user id was given), and the information the server gave for them.
 */
class UserCenterState {
    var userId: String = ""
    var isSelf: Boolean = true
    var userInfo: UserInformationDto? = null
}
