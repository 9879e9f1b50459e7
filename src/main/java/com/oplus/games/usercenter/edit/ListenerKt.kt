/*
 * Gives a short name to the transaction listener for response DTOs of any payload type.
 */
package com.oplus.games.usercenter.edit

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener

typealias Listener = TransactionEndListener<ResponseDto<*>>
