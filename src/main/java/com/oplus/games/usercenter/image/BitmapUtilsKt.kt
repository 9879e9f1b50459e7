/*
 * Crops an image behind a content URI to a centered region whose height is two thirds of its
 * width, then writes it to the external cache as JPEG or WebP at quality 90. The stream is opened
 * twice. The first pass reads only the bounds. The second pass goes through a region decoder that
 * applies the power-of-two sample size from calculateInSampleSize, so the decoded bitmap comes out
 * near the requested size.
 */
package com.oplus.games.usercenter.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.oplus.games.core.utils.DeviceUtils
import com.oplus.games.core.utils.DisplayUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 关于比例
 * 固定为2：3。
 */
internal fun cropToFileUri(context: Context, uri: Uri): Uri {
    val start = System.currentTimeMillis()
    var inputStream = context.contentResolver.openInputStream(uri)

    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // With inJustDecodeBounds set, only the header is read, which fills outWidth and outHeight
    // without allocating pixels.
    BitmapFactory.decodeStream(inputStream, null, options)
    inputStream?.close()

    val outW = options.outWidth
    val outH = options.outHeight

    // Example: a 4000x3000 image on a 1080-wide screen gives reqWidth 1080 and reqHeight 720.
    var reqWidth: Int = minOf(outW, DisplayUtils2.getScreenSize(context).x)
    var reqHeight = reqWidth * 2 / 3

    // An image too short for the ratio, such as 1200x400 on that screen, gets reqHeight 400 and
    // reqWidth 600.
    if (reqHeight > outH) {
        reqHeight = outH
        reqWidth = reqHeight * 3 / 2
    }
    options.inJustDecodeBounds = false
    options.inPreferredConfig = Bitmap.Config.RGB_565

    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

    val result = Rect()

    // The region is in source pixels, so the size is scaled up by the sample size; the 4000x3000
    // example has sample 2, giving 2160x1440.
    result.set(0, 0, reqWidth * options.inSampleSize, reqHeight * options.inSampleSize)

    // Shifting by half the spare space centers the crop, here at offsets 920 and 780.
    result.offset(
        (outW - result.width()) shr 1, (outH - result.height()) shr 1
    )
    println("time=${(System.currentTimeMillis() - start)}")

    //inputStream 只能使用一次。之前用了之后 这里重新打开一次
    inputStream = context.contentResolver.openInputStream(uri)
        ?: throw IOException("openInputStream() returned null, uri = $uri")

    println("time=${(System.currentTimeMillis() - start)}")
    val bitmapRegionDecoder =
        inputStream.use { BitmapRegionDecoder.newInstance(it, false) }
            ?: throw IOException("BitmapRegionDecoder.newInstance() returned null")

    // A null bitmap means the region could not be decoded.
    val cropBitmap = bitmapRegionDecoder.decodeRegion(result, options)
        ?: throw IOException("decodeRegion() returned null, uri = $uri")

    //compress. / 保存到本地文件
    val file: File

    // Both branches write a fixed file name, so each call overwrites the previous result.
    if (DeviceUtils.needsJpegOutput()) {
        file = File(context.externalCacheDir, "result.jpeg")
        FileOutputStream(file).use { cropBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    } else {
        file = File(context.externalCacheDir, "result.webp")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FileOutputStream(file).use {
                cropBitmap?.compress(
                    Bitmap.CompressFormat.WEBP_LOSSY,
                    90,
                    it
                )
            }
        } else {
            FileOutputStream(file).use { cropBitmap?.compress(Bitmap.CompressFormat.WEBP, 90, it) }
        }
    }
    println("time=${(System.currentTimeMillis() - start)}")

    // The authority must match a FileProvider declared under this package name plus the suffix, or
    // getUriForFile fails.
    return FileProvider.getUriForFile(
        context, "${context.packageName}.explore.fileProvider",
        file
    )
}

fun calculateInSampleSize(
    options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
            // For 4000x3000 with 1080x720 requested, the check passes at 1 and doubles to 2, then
            // fails at 2 because 1000 is below 1080, so 2 is returned.
            inSampleSize *= 2
        }
    }

    return inSampleSize
}
