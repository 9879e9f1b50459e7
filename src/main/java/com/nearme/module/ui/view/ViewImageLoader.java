/*
 * Loads one image URL through the app's image loader, stores the result in the bitmap field of a
 * RemovableListAdapter, and then hands that adapter to a LoadCallback. load stores the callback
 * and starts the request. The nested listener reports back to the owning loader, which applies the
 * bitmap on success and notifies the callback on success or failure.
 */
package com.nearme.module.ui.view;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nearme.AppGateway;
import com.nearme.common.util.AppUtil;
import com.nearme.imageloader.base.PullToRefreshConfig;
import com.nearme.imageloader.LoadImageOptions;

/**
 * 加载图片到目标对象，加载结束后通知回调。
 */
public class ViewImageLoader {
    private RemovableListAdapter target;
    private String url;
    private LoadCallback callback;

    public ViewImageLoader(@NonNull RemovableListAdapter target, String url) {
        this.target = target;
        this.url = url;
    }

    private void applyBitmap(Bitmap bitmap) {
        target.bitmap = bitmap;
    }

    private void notifyCallback() {
        callback.onTargetReady(target);
    }

    /**
     * A second call replaces the stored callback, so events from an earlier request also reach the
     * newest callback.
     */
    public void load(@NonNull LoadCallback callback) {
        this.callback = callback;
        boolean isDebug = AppUtil.isDebuggable(AppUtil.getAppContext());
        // With a null or empty URL no request is made and the callback is never called.
        if (!TextUtils.isEmpty(url)) {
            LoadImageOptions options = new LoadImageOptions.Builder()
                    .setImmediate(true)
                    .setDebug(isDebug)
                    .setImageListener(new ImageLoadListener(this))
                    .setKeepOriginal(true).build();
            AppGateway.getInstance().getImageLoader()
                    .loadImage(AppUtil.getAppContext(), url, options);
        }
    }

    public interface LoadCallback {
        void onTargetReady(RemovableListAdapter target);
    }

    static class ImageLoadListener implements PullToRefreshConfig {
        private ViewImageLoader owner;

        ImageLoadListener(ViewImageLoader owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLoadFailed(String imageUri, Exception cause) {
            // On failure the target's bitmap is left as it was.
            owner.notifyCallback(); // 加载失败没有相应的处理措施，只需通知callback
            return true;
        }

        @Override
        public boolean onLoadSuccess(String imageUri, Bitmap bitmap) {
            owner.applyBitmap(bitmap);  // 如果加载成功，应用图片，然后通知callback
            owner.notifyCallback();
            return true;
        }

        @Override
        public void onLoadStarted(String imageUri) {
            // 不处理该事件
        }
    }

}
