/*
 * Blurs decoded bitmaps for an image pipeline. When the class loads, it chooses once between an
 * intrinsic blur and an iterated box blur, based on IntrinsicBlurFilter.isAvailable. The cache key
 * names the chosen path and its settings, so results made with different settings are kept apart.
 */
package imagefilters;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.request.a_2;

import java.util.Locale;

import androidx.annotation.Nullable;

import filter.BoxBlurFilter;
import filter.IntrinsicBlurFilter;

public class BlurPostprocessor extends a_2 {

    private static final int DEFAULT_ITERATIONS = 3;
    private static final boolean USE_RENDERSCRIPT = IntrinsicBlurFilter.isAvailable();
    private final int iterations;
    private final int radius;
    private final Context context;
    private CacheKey cacheKey;

    public BlurPostprocessor(int radius, Context context) {
        this(radius, context, DEFAULT_ITERATIONS);
    }

    public BlurPostprocessor(int radius, Context context, int iterations) {
        // A radius outside 1 to 25, or iterations below 1, make these conditions false; the
        // context must be non-null.
        Preconditions.d(radius > 0 && radius <= 25);
        Preconditions.d(iterations > 0);
        Preconditions.checkNotNull(context);
        this.iterations = iterations;
        this.radius = radius;
        this.context = context;
    }

    @Nullable
    @Override
    public CacheKey a() {
        if (cacheKey == null) {
            String cacheKeyString;
            if (USE_RENDERSCRIPT) {
                // The intrinsic path ignores iterations, so its key holds only the radius: radius
                // 10 with three iterations gives "IntrinsicBlur;10" here and
                // "IterativeBoxBlur;3;10" otherwise.
                cacheKeyString = String.format((Locale) null, "IntrinsicBlur;%d", radius);
            } else {
                cacheKeyString = String.format((Locale) null, "IterativeBoxBlur;%d;%d", iterations, radius);
            }

            cacheKey = new SimpleCacheKey(cacheKeyString);
        }
        return cacheKey;
    }

    @Override
    public void e(Bitmap bitmap) {
        // Blurs the bitmap in place with the box filter, whatever USE_RENDERSCRIPT holds.
        BoxBlurFilter.blur(bitmap, iterations, radius);
    }

    @Override
    public void f(Bitmap sourceBitmap, Bitmap destBitmap) {
        if (USE_RENDERSCRIPT) {
            IntrinsicBlurFilter.blur(sourceBitmap, destBitmap, context, radius);
        } else {
            super.f(sourceBitmap, destBitmap);
        }
    }
}
