package com.oplus.common.ktx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.abs

/**
 * 获取一个bitmap图片最下行的最深颜色
 */
val Bitmap.lastLineDarkColor: Int
    get() {
        var lastLineDarkColor = 0
        var darkestSum = Int.MAX_VALUE
        try {
            val pixels = IntArray(width)
            getPixels(pixels, 0, width, 0, height - 1, width, 1)
            for (i in pixels.indices) {
                // Keeps the pixel with the lowest sum of red, green and blue; if reading the row
                // throws, 0 is returned.
                val sum = Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i])
                if (sum < darkestSum) {
                    darkestSum = sum
                    lastLineDarkColor = pixels[i]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lastLineDarkColor
    }

/**
 * @param [width] 宽 px
 * @param [height] 高 px
 * @param [config] 配置
 * @param [uncertaintyPercent] 不确定百分比 0-100 如果图片尺寸误差在0-uncertaintyPercent就直接使用原始图片
 * @return [Bitmap]
 */
@JvmOverloads
inline fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    uncertaintyPercent: Int = 20
): Bitmap {
    // 如果有固定的大小，则生成对应大小的bitmap
    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        // A non-positive uncertaintyPercent turns reuse off. When reused, the drawable's own
        // bitmap is returned at its own size, not width x height.
        val originalBitmap = (this as? BitmapDrawable)
            ?.takeIf { uncertaintyPercent > 0 }
        // 如果图片的宽度的误差在一定的范围内 则使用原始图片
            ?.takeIf { abs(intrinsicWidth - width) * 100 / intrinsicWidth <= uncertaintyPercent }
        // 如果图片的高度的误差在一定的范围内 则使用原始图片
            ?.takeIf { abs(intrinsicHeight - height) * 100 / intrinsicHeight <= uncertaintyPercent }
            ?.bitmap
        // Example: intrinsic width 100 and requested 115 give 15 * 100 / 100 = 15, within the
        // default 20.
        if (originalBitmap != null) {
            return originalBitmap
        }
        // 设置宽高
        var newIntrinsicWidth = width
        var newIntrinsicHeight = height
        // 计算绘制的位置
        var left = 0
        var top = 0
        // 按宽高比计算绘制高度
        newIntrinsicHeight = newIntrinsicWidth * intrinsicHeight / intrinsicWidth
        top = (newIntrinsicHeight - height).shr(1)
        // 如果 绘制高度 小于 高度 说明图片太宽，则重新计算绘制 宽度 的大小。
        if (top < 0) {
            // Example: intrinsic 200x100 into 100x100 gives a drawn height of 50, so it is redrawn
            // at 200x100.
            newIntrinsicWidth = height * intrinsicWidth / intrinsicHeight
            newIntrinsicHeight = height
            top = 0
            left = (newIntrinsicWidth - width).shr(1)
        }
        // 以 width 和 height 为宽高 创建一个 Bitmap 对象，使用 Canvas 将当前 Drawable 按 newIntrinsicWidth 和 newIntrinsicHeight 绘制到该 Bitmap 上，
        // 并移动画布到 left 和 top 位置。最后将绘制好的 Bitmap 返回。
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, newIntrinsicWidth, newIntrinsicHeight)
        canvas.translate(-left.toFloat(), -top.toFloat())
        draw(canvas)
        return bitmap
    }
    // 没有固定大小时返回一个空白的bitmap
    return Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), config)
}
