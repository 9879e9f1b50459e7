/*
 * Short names for the game detail response type and for the transaction listeners that receive
 * results.
 */
package com.oplus.games.gamecenter.detail

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GamesDetailDTO
import com.nearme.transaction.TransactionEndListener

/**
 * Because these aliases are private, only code in this file can use them.
 */
private typealias DetailResp = ResponseDto<GamesDetailDTO>
private typealias Listener = TransactionEndListener<DetailResp>
private typealias DeviceListener = TransactionEndListener<ResponseDto<String>>
