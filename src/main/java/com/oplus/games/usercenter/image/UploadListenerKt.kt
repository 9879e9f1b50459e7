/*
 * Names the listener type for upload responses that carry an upload result DTO, visible only
 * inside this file.
 */
package com.oplus.games.usercenter.image

import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UploadResultDto
import com.nearme.transaction.TransactionEndListener

private typealias Listener = TransactionEndListener<ResponseDto<UploadResultDto>>
