package com.heytap.video.proxycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/** A video played through the proxy is fetched once and then served from its cache. */
@RunWith(RobolectricTestRunner.class)
public class VideoProxyClientTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads the whole response as UTF-8 text so it can be compared with the body written to disk.
     * The stream is closed whether the read returns or throws.
     */
    private static String play(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Counts every request the server has logged for the clip's path. The test compares a count
     * taken before the plays with one taken after, rather than expecting an absolute number.
     */
    private static long fetches() {
        return StandInServer.received().stream().filter(r -> r.path.equals("/videos/clip")).count();
    }

    @Test
    public void theSecondPlayIsServedFromTheCache() throws Exception {
        File data = tmp.newFolder("data");
        new File(data, "videos").mkdirs();
        String video = "{\"frames\": [1, 2, 3]}";
        Files.write(new File(data, "videos/clip.json").toPath(), video.getBytes(StandardCharsets.UTF_8));
        // The stand-in server by name: the client plays local addresses directly.
        String original = "https://localhost:" + StandInServer.start(data) + "/videos/clip";

        VideoProxyClient.init(RuntimeEnvironment.getApplication());
        VideoProxyClient client = VideoProxyClient.getInstance();
        client.setCacheEnabled(true);
        client.startProxy();
        assertTrue(client.canServe());
        String playUrl = client.getPlayUrl(original, "v1", 1000);
        assertTrue(playUrl, playUrl.startsWith("http://127.0.0.1:" + client.getPort() + "/play?s="));

        long before = fetches();
        assertEquals(video, play(playUrl));
        assertEquals(video, play(playUrl));
        // Two plays but only one added fetch: the second play must be answered from the proxy's
        // cache without reaching the server.
        assertEquals(before + 1, fetches());

        // Once the explore tab falls back, the original URL is played.
        client.fallback();
        assertEquals(original, client.getPlayUrl(original, "v1", 1000));
    }
}
