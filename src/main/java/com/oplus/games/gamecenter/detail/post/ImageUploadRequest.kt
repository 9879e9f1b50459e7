/*
 * Describes a POST request that sends a byte array as an image/webp body to the image-upload URL
 * for one business name, with ResponseDto named as the result type.
 */
package com.oplus.games.gamecenter.detail.post

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.explore.remote.net.GameExploreUrls
import com.oplus.games.explore.remote.request.BasePostRequest

class ImageUploadRequest(
    private val byteArray: ByteArray,
    private val businessName: String,
) : BasePostRequest() {

    override fun getRequestBody(): NetRequestBody {
        return WebpRequestBody(byteArray)
    }

    override fun getUrl(): String {
        // The business name is appended with no separator, so any path delimiter must already end
        // the base URL.
        return GameExploreUrls.getImageUploadUrl() + businessName
    }

    override fun getResultDtoClass(): Class<*> {
        return ResponseDto::class.java
    }

    /**
     * The length is the array's size, and the type is always image/webp whatever the bytes hold.
     */
    private class WebpRequestBody(val byteArray: ByteArray) : NetRequestBody {
        override fun getContent(): ByteArray {
            return byteArray
        }

        override fun getLength(): Long {
            return byteArray.size.toLong()
        }

        override fun getType(): String {
            return "image/webp"
        }
    }
}
