package com.heytap.video.proxycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without the video SDK's proxy the client plays the original URLs, marking the SDK's play URLs. */
@RunWith(RobolectricTestRunner.class)
public class VideoProxyClientTest {

    @Test
    public void withoutTheProxyTheOriginalUrlIsPlayed() {
        VideoProxyClient.init(RuntimeEnvironment.getApplication());
        VideoProxyClient client = VideoProxyClient.getInstance();
        client.setCacheEnabled(true);
        client.startProxy();
        assertFalse(client.canServe());

        assertEquals("http://cdn/v.mp4", client.getPlayUrl("http://cdn/v.mp4", "v1", 1000));
        assertEquals("http://h/resource/interact/playurl302?id=1&playType=1",
                client.getPlayUrl("http://h/resource/interact/playurl302?id=1", "v1", 1000));
        client.fallback();
    }
}
