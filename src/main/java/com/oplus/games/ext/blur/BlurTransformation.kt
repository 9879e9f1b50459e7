/*
 * A Glide transformation whose cache key, equality and hash depend only on radius and sampling, so
 * a transformation with equal settings can reuse the cached result.
 */
package com.oplus.games.ext.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image for a card's background: the image is scaled down by [sampling], then each
 * pixel becomes the average of the pixels within [radius] of it (a box blur, across and then down).
 */
class BlurTransformation(private val radius: Int = 25, private val sampling: Int = 1) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With sampling 4, a 101×50 image becomes 25×12; coerceAtLeast keeps a very small image at
        // one pixel or more.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // The canvas scale draws the whole source into the smaller bitmap, and the filter flag
            // smooths the reduction.
            scale(1f / sampling, 1f / sampling)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // First pass blurs rows: neighbours are 1 apart and rows start width apart.
        boxBlur(pixels, width, height, 1, width)
        // Second pass blurs columns: neighbours are width apart and columns start 1 apart.
        boxBlur(pixels, height, width, width, 1)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** Blurs each of [lines] lines of [length] pixels; [step] is the distance between neighbours. */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // Keeps the window inside the line: with radius 25 on a 10-pixel line, r is 9, so every
        // window covers the whole line.
        val r = radius.coerceAtMost(length - 1).coerceAtLeast(0)
        // Each line is copied first, so every average reads the values from before this pass and
        // not ones it has already written.
        val line = IntArray(length)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                // At the ends the window is cut short and n gets smaller: at i=0 with r=2, the
                // window is 0..2 and n is 3.
                val from = (i - r).coerceAtLeast(0)
                val to = (i + r).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                // Each channel, alpha included, is averaged on its own, and integer division drops
                // the remainder.
                pixels[start + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation($radius,$sampling)".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = radius * 31 + sampling
}
