/*
 * Binds a server socket on a free loopback port as soon as it is constructed with a context. It
 * runs an accept loop on a daemon thread pool and hands each connection to serve on a thread of
 * its own. getPort reports 0 while no socket is open, and stopProxy closes the socket, which ends
 * the loop. Each cached video is a file named by the hex MD5 of its URL, with a sibling .type file
 * holding its Content-Type (video/mp4 when absent). A fetch writes to a .part file named by the
 * fetching thread and renames it into place only after the whole body and type are stored, so a
 * half-written download is never served from the cache. Play and preload requests ignore size and
 * page, and updateProgress and setState do nothing.
 */
package com.heytap.video.proxycache;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the video SDK's local proxy (the maker's: a service that fetches, caches and serves
 * video on 127.0.0.1). It starts as it is made (as the SDK's service connects once bound) and
 * serves {@code http://127.0.0.1:<port>/play?s=<original url>}
 * (the URLs VideoProxyClient builds): a video it has cached whole is served from the cache folder
 * ({@code <cache dir>/video_proxy}), any other is fetched from its original URL and cached before it is
 * passed on. A fetch that fails is reported to the callback as a client error.
 */
public class ProxyService {

    private final Context context;
    private final ProxyCallback callback;
    private final OkHttpClient client = new OkHttpClient();
    private ExecutorService executor;
    private ServerSocket server;
    private volatile boolean connected;

    public ProxyService(Context context, ProxyCallback callback) {
        this.context = context;
        this.callback = callback;
        startProxy();
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void startProxy() {
        if (context == null || server != null) {
            return;
        }
        try {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            serverError(e);
            return;
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "video-proxy");
            t.setDaemon(true);
            return t;
        });
        final ServerSocket socket = server;
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    executor.execute(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        connected = true;
    }

    public synchronized void stopProxy() {
        connected = false;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            executor.shutdown();
            server = null;
        }
    }

    /** The player gave up on the proxy: stop it, so later plays use the original URLs. */
    public void fallback() {
        stopProxy();
    }

    public synchronized int getPort() {
        return server == null ? 0 : server.getLocalPort();
    }

    public void clearCache() {
        File[] files = cacheDir().listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    public void removeCache(String url) {
        cacheFile(url).delete();
        new File(cacheFile(url).getPath() + ".type").delete();
    }

    public void queryCacheStatus(String url, CacheStatusListener listener) {
        listener.onCacheStatus(url, cacheFile(url).exists());
    }

    /** The proxy's play position per video, which it uses to pace its fetching: not kept here. */
    public void updateProgress(String videoId, long position) {
    }

    public void playWithTag(String url, String page) {
        cacheUrl(url, 0);
    }

    public void preloadUrl(String url, long cacheSize, String page) {
        cacheUrl(url, cacheSize);
    }

    public void preloadAll(List<Preload> preloads, String page) {
        for (Preload preload : preloads) {
            cacheUrl(preload.url, 0);
        }
    }

    /** Fetches the video into the cache, whole, unless it is there already. */
    public synchronized void cacheUrl(String url, long cacheSize) {
        if (executor != null && !cacheFile(url).exists()) {
            executor.execute(() -> {
                try {
                    fetch(url, null);
                } catch (IOException e) {
                    clientError(url, e);
                }
            });
        }
    }

    /** The player's state, which the proxy uses to pause its preloading: not kept here. */
    public void setState(int state) {
    }

    private void serve(Socket socket) {
        String url = null;
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = String.valueOf(in.readLine()).split(" ");
            while (!String.valueOf(in.readLine()).isEmpty()) {
                // headers: the whole video is served
            }
            url = line.length > 1 ? Uri.parse("http://proxy" + line[1]).getQueryParameter("s") : null;
            OutputStream out = s.getOutputStream();
            if (url == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            File file = cacheFile(url);
            if (file.exists()) {
                head(out, file.length(), readType(url));
                try (InputStream cached = new FileInputStream(file)) {
                    copy(cached, out);
                }
            } else {
                fetch(url, out);
            }
            out.flush();
        } catch (IOException e) {
            if (url != null) {
                clientError(url, e);
            }
        }
    }

    /** Fetches url into the cache, then passes it on to out (when given) from there. */
    private void fetch(String url, OutputStream out) throws IOException {
        File file = cacheFile(url);
        File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                if (out != null) {
                    out.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                throw new IOException("HTTP " + response.code());
            }
            String type = response.header("Content-Type", "video/mp4");
            try (InputStream body = response.body().byteStream();
                 OutputStream cache = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = body.read(buffer)) != -1; ) {
                    cache.write(buffer, 0, n);
                }
            }
            writeType(url, type);
            if (!part.renameTo(file)) {
                throw new IOException("can't keep " + file);
            }
            if (out != null) {
                head(out, file.length(), type);
                try (InputStream cached = new FileInputStream(file)) {
                    copy(cached, out);
                }
            }
        } finally {
            part.delete();
        }
    }

    private static void head(OutputStream out, long length, String type) throws IOException {
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type
                + (length >= 0 ? "\r\nContent-Length: " + length : "")
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    private String readType(String url) throws IOException {
        File f = new File(cacheFile(url).getPath() + ".type");
        return f.exists() ? new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "video/mp4";
    }

    private void writeType(String url, String type) throws IOException {
        try (OutputStream o = new FileOutputStream(cacheFile(url).getPath() + ".type")) {
            o.write(type.getBytes(StandardCharsets.UTF_8));
        }
    }

    private File cacheDir() {
        File dir = new File(context.getCacheDir(), "video_proxy");
        dir.mkdirs();
        return dir;
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir(), String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serverError(Exception e) {
        try {
            callback.onServerError(String.valueOf(e.getMessage()));
        } catch (RemoteException ignored) {
        }
    }

    private void clientError(String url, Exception e) {
        try {
            callback.onClientError(url, String.valueOf(e.getMessage()));
        } catch (RemoteException ignored) {
        }
    }
}
