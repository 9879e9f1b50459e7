/*
 * Shortens the paged startup-show response type used by the router calls.
 */
package com.oplus.games.export.router

import com.heytap.global.community.dto.res.PageHead
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.startup.StartUpShowDTO

typealias Resp = PageResponseDto<StartUpShowDTO, PageHead>
