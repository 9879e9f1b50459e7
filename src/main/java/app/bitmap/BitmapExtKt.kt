/*
 * Crops a bitmap to a band between its shadowed edges and tints the result with a background
 * color. Both entry points share cropShadowImpl. The blocking one only logs when called on the
 * main thread, while the suspend one runs on the caller's coroutine context with no thread check.
 * Invalid sizes return the receiver unchanged.
 */
@file:JvmName("BitmapExtKt")

package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import logging.Logger2

private const val fileName = "BitmapExt.kt"

/**
 * bitmap自动裁剪
 *
 * @receiver 原始bitmap
 * @param gapPercent 裁剪边缘渐变阴影的百分比 int
 * @param corverBg 默认的bg颜色
 * @return 裁剪后的bitmap，宽高无效时返回原bitmap
 */
@JvmOverloads
fun Bitmap.cropShadow(
    gapPercent: Int = 20,
    corverBg: Int = 0xd9383838.toInt()
): Bitmap {
    // 主线程调用只记录日志，不抛出
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        // The exception is created only to carry a stack trace into the log; it is not thrown.
        val exception = RuntimeException("cropShadow: cropShadow can't invok in main thread."
                    + "this will trhow in debuggable app."
        )
        Logger2.log(fileName, "cropShadow: cropShadow can't invok in main thread.", exception)
    }
    return cropShadowImpl(this, gapPercent, corverBg)
}

/**
 * 读取逻辑校验：1.宽高剪裁，宽高均在像素开区间(0, +∞) <br/>
 * 剪切方式：前景图为剪切的原图，覆盖bg颜色 <br/>
 */
suspend fun Bitmap.cropShadowSuspend(
    gapPercent: Int = 20,
    corverBg: Int = 0xd9383838.toInt()
): Bitmap = cropShadowImpl(this, gapPercent, corverBg)

private fun cropShadowImpl(
    bitmap: Bitmap,
    gapPercent: Int,
    bgColor: Int
): Bitmap {
    val bWidth = bitmap.width
    val bHeight = bitmap.height
    // Example with 1000x800 and gapPercent 20: gaps are 200 and 160, extra is 60, and the crop is
    // 600 wide and 240 tall, starting at (200, 160).
    val gapWidth = bWidth * gapPercent / 100
    val gapHeight = bHeight * gapPercent / 100
    val extra = 100 - 2 * gapPercent
    val clipWidth = extra * bWidth / 100
    // 高度只取剪切区域的一半
    val clipHeight = extra * bHeight / 200
    var newBitmap = bitmap
    // If gapPercent is 50 or more, extra is not positive and the original bitmap is returned.
    if (bWidth > 0 && bHeight > 0 && clipWidth > 0 && clipHeight > 0) {
        // The copy is mutable ARGB_8888 because Canvas needs a mutable bitmap. drawColor then
        // blends the color over the whole crop.
        newBitmap = Bitmap.createBitmap(bitmap, gapWidth, gapHeight, clipWidth, clipHeight)
            .copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(newBitmap)
        canvas.drawColor(bgColor)
    }
    return newBitmap
}
