package com.yalantis.ucrop;

/** Stand-in for the image cropper's settings (the maker's cropper fork is not served): the uploader the app sets at start. */
public final class f_2 {
    public static b_2 a;

    private f_2() {
    }
}
