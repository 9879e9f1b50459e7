/*
 * Rounds decoded bitmaps for an image pipeline. If XferRoundFilter is available when the class
 * loads, it draws into a separate destination bitmap; otherwise it defers to the base class or
 * rounds in place. The circular flag, true by default, is passed only to XferRoundFilter.
 */
package imagefilters;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.request.a_2;

import androidx.annotation.Nullable;

import filter.InPlaceRoundFilter;
import filter.XferRoundFilter;

public class RoundedCornersPostprocessor extends a_2 {

    private static final boolean DEFAULT_CIRCULAR = true;
    private static final boolean USE_XFERMODE = XferRoundFilter.isAvailable();
    private final boolean circular;
    @Nullable
    private CacheKey cacheKey;

    public RoundedCornersPostprocessor() {
        this(DEFAULT_CIRCULAR);
    }

    public RoundedCornersPostprocessor(boolean circular) {
        this.circular = circular;
    }

    /**
     * The key depends on which filter is available and, for the Xfermode filter, on circular; it is built once.
     */
    @Nullable
    @Override
    public CacheKey a() {
        if (cacheKey == null) {
            if (USE_XFERMODE) {
                // For example, new RoundedCornersPostprocessor(false) gives
                // "XferRoundFilter;circular=false"; the in-place key leaves out circular because
                // that filter never receives it.
                cacheKey = new SimpleCacheKey("XferRoundFilter;circular=" + circular);
            } else {
                cacheKey = new SimpleCacheKey("InPlaceRoundFilter");
            }
        }
        return cacheKey;
    }

    @Override
    public void e(Bitmap bitmap) {
        // Rounds in place without a circular argument, whatever USE_XFERMODE holds.
        InPlaceRoundFilter.round(bitmap);
    }

    @Override
    public void f(Bitmap sourceBitmap, Bitmap destBitmap) {
        Preconditions.checkNotNull(sourceBitmap);
        Preconditions.checkNotNull(destBitmap);
        if (USE_XFERMODE) {
            XferRoundFilter.round(sourceBitmap, destBitmap, circular);
        } else {
            super.f(sourceBitmap, destBitmap);
        }
    }
}
