package com.platform.usercenter.support.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads the account pages' images (avatars, service icons) with Glide. */
public final class GlideManager {
    private static final GlideManager INSTANCE = new GlideManager();

    private GlideManager() {
    }

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    /** The image at the URL, cut to a circle (or rounded by the radius), the placeholder until then. */
    public void setCircularImage(ImageView view, String url, boolean circle, int radius, int placeholder, boolean skipCache) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .skipMemoryCache(skipCache)
                .transform(circle ? new CircleCrop() : new RoundedCorners(Math.max(radius, 1)));
        Glide.with(view).load(url).apply(options).into(view);
    }

    /** The image at the URL with its corners rounded by the radius, the placeholder (and error image) until then. */
    public void loadView(Context context, String url, int placeholder, int error, ImageView view, int radius) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error)
                .transform(new RoundedCorners(Math.max(radius, 1)));
        Glide.with(context).load(url).apply(options).into(view);
    }
}
