package com.oplus.games.usercenter

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UserActionListDto
import com.heytap.global.community.dto.res.userspace.UserInformationDto
import com.nearme.transaction.TransactionEndListener

/**
 * Short names for the transaction-end listeners and response wrappers used with user information
 * and user action lists; DelMomentsListenner receives a response carrying a String.
 */
typealias Listenner = TransactionEndListener<UserInfoResp>

typealias MomentsListenner = TransactionEndListener<UserMomentsResp>

typealias DelMomentsListenner = TransactionEndListener<ResponseDto<String>>

typealias UserInfoResp = ResponseDto<UserInformationDto>

typealias UserMomentsResp = ResponseDto<UserActionListDto>
