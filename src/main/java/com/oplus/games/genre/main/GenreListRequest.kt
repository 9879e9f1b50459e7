package com.oplus.games.genre.main

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.request.GetRequest
import com.oplus.games.explore.remote.net.GameExploreUrls

/**
 * One page of a genre's games: the genre (empty for all), the sort (0 popular, 1 latest), the
 * score range (0 to 100) and the page; the fields travel as the query.
 */
class GenreListRequest(
    val genreId: String,
    val genreType: String,
    val sort: Int,
    val minPoint: Int,
    val maxPoint: Int,
    val start: Int,
    val size: Int
) : GetRequest() {

    override fun getUrl(): String = GameExploreUrls.baseUrl + GameExploreUrls.getSearchListPath()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}
