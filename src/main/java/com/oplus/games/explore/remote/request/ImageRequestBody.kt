/*
 * Wraps an image read from a Uri as a request body of type image/webp. The bytes are read once,
 * when the body is constructed.
 */
package com.oplus.games.explore.remote.request

import android.net.Uri
import com.nearme.common.util.AppUtil
import com.nearme.network.internal.NetRequestBody
import com.oplus.games.core.ImageFiles

class ImageRequestBody(imageFile: Uri) : NetRequestBody {

    private val bytes: ByteArray? = ImageFiles.readBytesFromUri(AppUtil.getAppContext(), imageFile)

    override fun getContent(): ByteArray? {
        return bytes
    }

    override fun getLength(): Long {
        // If no bytes were read (null), the reported length is 0.
        return bytes?.size?.toLong() ?: 0
    }

    override fun getType(): String {
        return "image/webp"
    }

}
