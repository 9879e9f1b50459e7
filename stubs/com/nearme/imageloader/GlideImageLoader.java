package com.nearme.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Stand-in for the maker's platform library's image loader, over Glide. */
public class GlideImageLoader implements ImageLoader {

    private static final String TAG = "GlideImageLoader";
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void loadImage(final Context context, final String url, final ImageLoadOptions options) {
        main.post(() -> {
            if (options.loadListener != null) {
                options.loadListener.onLoadStart(url);
            }
            if (options.debuggable) {
                Log.d(TAG, "load " + url);
            }
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .skipMemoryCache(!options.cacheEnabled)
                    .diskCacheStrategy(options.cacheEnabled ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (options.loadListener != null) {
                                options.loadListener.onLoadSuccess(url, bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (options.loadListener != null) {
                                options.loadListener.onLoadFailed(url, new Exception("image load failed: " + url));
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        });
    }
}
