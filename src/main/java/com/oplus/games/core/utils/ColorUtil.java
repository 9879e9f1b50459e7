/*
 * Converts ARGB ints to hex strings, judges lightness by weighted luma, and derives a tint from a
 * bitmap. For the tint, Palette picks a swatch and rgbToHsv turns it into hue, saturation and
 * value. Out-of-range saturation and value are then replaced by random in-range values, and
 * hsvToRgb converts back. Channels travel as floats from 0 to 255, saturation and value from 0 to
 * 1, and hue in degrees from 0 to 360.
 */
package com.oplus.games.core.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

public class ColorUtil {

    /**
     * Builds "#" + prefixCode + two lower-case hex digits per channel and drops the color's own
     * alpha, so 0xFF0A0B0C with prefix "80" gives "#800a0b0c".
     */
    public static String toPrefixedHexColor(int color, String prefixCode){
        StringBuffer sb = new StringBuffer();

        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));

        //判断获取到的各颜色分量的长度 不足2位的前面补“0”
        if(red.length()==1){
            red = "0"+red;
        }

        if(green.length()==1){
            green = "0"+green;
        }

        if(blue.length()==1){
            blue = "0"+blue;
        }

        sb.append("#").append(prefixCode).append(red).append(green).append(blue);

        return sb.toString();
    }

    /**
     * 调整HSV亮度
     * @param alpha 透明度
     * @param bitmap 位图
     * @return 调整HSV亮度
     */
    public static int getAdjustedDominantColor(int alpha, Bitmap bitmap){
        if (bitmap == null) return android.graphics.Color.TRANSPARENT;
        Palette palette = Palette.from(bitmap).generate();
        // Takes the first non-null swatch in this order, falling back to TRANSPARENT when Palette
        // finds none.
        int dominantColor =
                palette.getDominantSwatch() != null ?palette.getDominantSwatch().getRgb() :
                (palette.getDarkVibrantSwatch() != null ? palette.getDarkVibrantSwatch().getRgb() :
                (palette.getDarkMutedSwatch() != null ? palette.getDarkMutedSwatch().getRgb() :
                (palette.getVibrantSwatch() != null ? palette.getVibrantSwatch().getRgb() :
                (palette.getMutedSwatch() != null ? palette.getMutedSwatch().getRgb() :
                (palette.getLightMutedSwatch()!= null ? palette.getLightMutedSwatch().getRgb() :
                (palette.getLightVibrantSwatch() != null ? palette.getLightVibrantSwatch().getRgb() :
                        android.graphics.Color.TRANSPARENT))))));
        float[] hsvColor = rgbToHsv(new float[]{Color.red(dominantColor),
                Color.green(dominantColor), Color.blue(dominantColor)});
        // Saturation outside 0.45–0.65 and value outside 0.3–0.6 are each replaced with
        // CommonUtils.randomInt scaled by 0.01, so the same bitmap can yield a different color on
        // each call. Values already in range stay as they are.
        if (hsvColor[1] < 0.45){ hsvColor[1] = CommonUtils.randomInt(45, 65) * 0.01f;}
        if (hsvColor[1] > 0.65){ hsvColor[1] = CommonUtils.randomInt(45, 65) * 0.01f;}
        if (hsvColor[2] < 0.3){ hsvColor[2] = CommonUtils.randomInt(30, 60) * 0.01f;}
        if (hsvColor[2] > 0.6){ hsvColor[2] = CommonUtils.randomInt(30, 60) * 0.01f;}

        float[] adjustedColor = hsvToRgb(hsvColor);
        // The int casts truncate the float channels rather than round them.
        return Color.argb(alpha, (int) adjustedColor[0], (int) adjustedColor[1], (int) adjustedColor[2]);
    }


    /**
     * 获取主题色
     * @param bitmap 位图
     * @return RGB
     */
    public static int getDominantColor(Bitmap bitmap) {
        if (bitmap == null) return android.graphics.Color.TRANSPARENT;
        Palette palette = Palette.from(bitmap).generate();
        int dominantColor =
                palette.getDominantSwatch() != null ?palette.getDominantSwatch().getRgb() :
                (palette.getDarkVibrantSwatch() != null ? palette.getDarkVibrantSwatch().getRgb() :
                (palette.getDarkMutedSwatch() != null ? palette.getDarkMutedSwatch().getRgb() :
                (palette.getVibrantSwatch() != null ? palette.getVibrantSwatch().getRgb() :
                (palette.getMutedSwatch() != null ? palette.getMutedSwatch().getRgb() :
                (palette.getLightMutedSwatch()!= null ? palette.getLightMutedSwatch().getRgb() :
                (palette.getLightVibrantSwatch() != null ? palette.getLightVibrantSwatch().getRgb() :
                        android.graphics.Color.TRANSPARENT))))));
        float[] hsvColor = rgbToHsv(new float[]{Color.red(dominantColor),
                Color.green(dominantColor), Color.blue(dominantColor)});
        if (hsvColor[1] < 0.45){ hsvColor[1] = CommonUtils.randomInt(45, 65) * 0.01f;}
        if (hsvColor[1] > 0.65){ hsvColor[1] = CommonUtils.randomInt(45, 65) * 0.01f;}
        if (hsvColor[2] < 0.3){ hsvColor[2] = CommonUtils.randomInt(30, 60) * 0.01f;}
        if (hsvColor[2] > 0.6){ hsvColor[2] = CommonUtils.randomInt(30, 60) * 0.01f;}

        float[] adjustedColor = hsvToRgb(hsvColor);
        // Same pipeline as getAdjustedDominantColor, with alpha fixed at 255.
        return Color.argb(255, (int) adjustedColor[0], (int) adjustedColor[1], (int) adjustedColor[2]);
    }

    /**
     * HSV转RGB
     * @param hsvColor hsvColor
     * @return RGB
     */
    public static float[] hsvToRgb(float[] hsvColor) {
        float[] rgbColor = new float[3];
        // Each channel i gets a hue offset h of 240, 120 and 0, so deltaH is its angular distance
        // from that channel's own hue. A channel is full within 60°, ramps linearly down to 0
        // between 60° and 120°, and is zero beyond that. For example, hue 0 gives deltaH 0, 120
        // and 240, i.e. (255, 0, 0).
        for (int i = 0,h = 240;i < 3;i++,h -= 120) {
            float deltaH = Math.abs(((hsvColor[0] + h) % (360) - 240));
            if (deltaH <= 60) {
                rgbColor[i] = 255;
            } else if ((60 < deltaH) && (deltaH < 120)) {
                rgbColor[i] = (1 - (deltaH - 60) / 60) * 255f;
            } else {
                rgbColor[i] = 0;
            }
        }
        for (int i = 0; i < 3; i++) {
            // Blends each channel toward 255 by 1 - s. Together with the scale by v that follows,
            // hue 0, s 0.5 and v 0.5 turn (255, 0, 0) into (127.5, 63.75, 63.75).
            rgbColor[i] = rgbColor[i] + (255 - rgbColor[i]) * (1 - hsvColor[1]);
        }
        for (int i = 0; i < 3; i++) {
            rgbColor[i] = rgbColor[i] * hsvColor[2];
        }
        return rgbColor;
    }


    /**
     * Formats as "#rrggbb" in lower case, dropping alpha.
     */
    public static String toHexColor(int color) {
        StringBuffer sb = new StringBuffer();

        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));

        //判断获取到的各颜色分量的长度 不足2位的前面补“0”
        if(red.length()==1){
            red = "0"+red;
        }

        if(green.length()==1){
            green = "0"+green;
        }

        if(blue.length()==1){
            blue = "0"+blue;
        }

        sb.append("#").append(red).append(green).append(blue);

        return sb.toString();
    }

    public static boolean isLightColor (int color) {
        // The weights are the BT.601 luma coefficients, and darkness below 0.5 means luma above
        // 127.5. White gives 0 and is light, while pure blue (0, 0, 255) gives about 0.886 and is
        // dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return true; // It's a light color
        } else {
            return false; // It's a dark color
        }
    }

    /**
     * RGB转HSV
     * @param rgb RGB
     * @return hsv
     */
    public static float[] rgbToHsv(float[] rgb) {
        float[] hsv = new float[3];
        // Sorts a copy ascending with a three-element bubble sort, leaving the caller's array
        // untouched.
        float[] sortedRgb = rgb.clone();

        for (int j = 0; j < 3 - 1; j++) {
            for (int i = 0; i < 3 - 1 - j; i++) {  //外循环控制需要几轮循环 内循环参与每次循环比较
                if (sortedRgb[i] > sortedRgb[i + 1]) {
                    float temp = sortedRgb[i + 1];
                    sortedRgb[i + 1] = sortedRgb[i];
                    sortedRgb[i] = temp;
                }
            }
        }

        int maxIndex = 0; //最大值RGB下标
        int minIndex = 0; //最小值RGB下标
        // Finds which channel holds the min and which holds the max; on ties the later index wins.
        for(int i = 0; i < 3; i++) {
            if(sortedRgb[0] == rgb[i])
                minIndex = i;
            if(sortedRgb[2] == rgb[i])
                maxIndex = i;
        }

        hsv[2] = sortedRgb[2] / 255f;
        hsv[1] = 1 - sortedRgb[0]/sortedRgb[2];
        //用延某坐标轴顺时针变化的角度表示色相
        // (maxIndex - minIndex + 3) % 3 == 1 时正转，否则反转
        int direction = ((maxIndex - minIndex + 3) % 3 != 1) ? -1 : 1;
        // Algebraically this is maxIndex·120 + direction·60·(mid − min)/(max − min). For (255, 0,
        // 128), min is G and max is R, and (0 − 1 + 3) % 3 = 2, so direction is −1. Hue comes out
        // as −30.1, which the next line wraps to 329.9.
        hsv[0] = ((maxIndex * 120) + (sortedRgb[1] / hsv[1] / sortedRgb[2] + (1 - 1/hsv[1])) * 60 * direction);
        hsv[0] = (hsv[0] + 360) % 360;
        return hsv;
    }

}
