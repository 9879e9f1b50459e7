package com.yalantis.ucrop;

import android.net.Uri;

/** Stand-in for the image cropper's uploader hook (the maker's cropper fork is not served): uploads a cropped image. */
public interface b_2 {
    void a(Uri uri, c_2 callback);
}
