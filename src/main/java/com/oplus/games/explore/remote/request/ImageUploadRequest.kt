/*
 * Posts an image from a Uri to the upload URL with the business name appended. The image goes as
 * an ImageRequestBody, and the reply is parsed as a ResponseDto.
 */
package com.oplus.games.explore.remote.request

import android.net.Uri
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls

class ImageUploadRequest(private val imageUri: Uri, private val businessName: String) : BasePostRequest() {

    override fun getRequestBody(): NetRequestBody {
        return ImageRequestBody(imageUri)
    }

    override fun getUrl(): String {
        // businessName is appended directly, and no separator is added here.
        return GameExploreUrls.getImageUploadUrl() + businessName
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }
}
