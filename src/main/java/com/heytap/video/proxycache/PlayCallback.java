/*
 * Target that VideoProxyClient forwards each play result to, with any error message.
 */
package com.heytap.video.proxycache;

/**
 * 播放结果回调
 */
public interface PlayCallback {
    void onPlayResult(String url, Long duration, String actualVideoStream, String errorMsg);
}
