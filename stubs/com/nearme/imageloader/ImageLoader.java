package com.nearme.imageloader;

import android.content.Context;

/** Stand-in for the maker's platform library: loads images by URL. */
public interface ImageLoader {

    void loadImage(Context context, String url, ImageLoadOptions options);
}
