package com.oplus.games.card

import android.net.Uri
import com.oplus.common.card.CardItem

/**
 * One picture slot of the picture picker (card type 1048835): a resource, a content uri, a file or
 * a url, and its state: -1 the add entry, 0 a picture, 1 uploading, 2 upload failed.
 */
class ImageSelectItem(
    var state: Int = -1,
    val imageRes: Int = 0,
    val uri: Uri? = null,
    val filePath: String = "",
    val url: String = ""
) : CardItem(1048835)
