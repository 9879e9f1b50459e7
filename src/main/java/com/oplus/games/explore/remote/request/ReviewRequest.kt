package com.oplus.games.explore.remote.request

import com.heytap.global.community.dto.req.ReviewFormRequest
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import requestbody.RequestBodyFactory

/**
 * Posts a new review of a game: its text, score, pictures, the device it was written on and the
 * play time.
 */
open class ReviewRequest(
    pkgName: String,
    content: String,
    point: Int,
    pics: List<String>,
    mobileName: String,
    mobileCode: String,
    playTime: Int,
    rid: Long
) : BasePostRequest() {

    private val form = ReviewFormRequest().apply {
        this.pkgName = pkgName
        this.content = content
        this.point = point
        this.pics = pics
        this.mobileName = mobileName
        this.mobileCode = mobileCode
        this.playTime = playTime
        this.rid = rid
    }

    override fun getRequestBody(): NetRequestBody = RequestBodyFactory.create(form)

    override fun getUrl(): String = GameExploreUrls.getReviewUrl()

    override fun getResultDtoClass(): Class<*> = ResponseDto::class.java
}

/** Posts the edit of an existing review (rid): the same form to the edit URL. */
class PublishReviewRequest(
    pkgName: String,
    content: String,
    point: Int,
    pics: List<String>,
    mobileName: String,
    mobileCode: String,
    playTime: Int,
    rid: Long
) : ReviewRequest(pkgName, content, point, pics, mobileName, mobileCode, playTime, rid) {

    override fun getUrl(): String = GameExploreUrls.getReviewEditUrl()
}
