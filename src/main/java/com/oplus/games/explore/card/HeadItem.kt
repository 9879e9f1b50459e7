package com.oplus.games.explore.card

import com.heytap.cdo.card.domain.dto.games.ImageDto
import com.heytap.cdo.card.domain.dto.games.resource.VideoDto

/** One item of a game theme detail card's strip: its video (type 0) or one of its pictures (type 1). */
class HeadItem(val type: Int, val videoDto: VideoDto? = null, val imageDto: ImageDto? = null)
