/*
 * Turns a MediaStore row id into an external-storage content URI for images or videos, so 42
 * becomes the collection URI ending in /42.
 */
package com.oplus.games.explore.webview

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

internal fun Long.imageContentUri(): Uri = buildImageUri(this)

internal fun Long.videoContentUri(): Uri = buildVideoUri(this)

private fun buildImageUri(id: Long): Uri {
    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
}

private fun buildVideoUri(id: Long): Uri {
    return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
}
