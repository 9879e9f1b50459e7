package com.yalantis.ucrop;

/** Stand-in for the image cropper's upload callback (the maker's cropper fork is not served). */
public interface c_2 {
    /** The upload succeeded: the image's address on the server. */
    void a(String url);

    /** The upload failed with this status and message. */
    void b(int status, String msg);
}
