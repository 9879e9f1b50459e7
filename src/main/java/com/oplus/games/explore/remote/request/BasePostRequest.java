/*
 * Serves as the base for this package's POST requests, with gzip() turning compression off for
 * every subclass.
 */
package com.oplus.games.explore.remote.request;

import com.nearme.network.request.PostRequest;

public abstract class BasePostRequest extends PostRequest {

    @Override
    public boolean gzip() {
        return false;
    }
}
