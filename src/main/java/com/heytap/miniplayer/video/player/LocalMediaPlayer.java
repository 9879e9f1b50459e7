/*
 * Wraps android.media.MediaPlayer as a MediaBridge backend. ensurePlayer creates the player lazily
 * and routes all its callbacks through playerListener into the MediaBridge event methods. Data can
 * come from a file descriptor, a URL with HTTP headers, or a base64 data URI. A data URI is
 * decoded to a temp file on a background task and handed to the player when the task finishes.
 * release gives the current player to a background ReleaseTask and drops the field, so the next
 * call through ensurePlayer starts with a fresh, unconfigured MediaPlayer.
 */
package com.heytap.miniplayer.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64InputStream;
import android.view.Surface;

import com.heytap.miniplayer.extra.InternalExecutor;
import com.heytap.miniplayer.extra.NamedTask;
import com.heytap.miniplayer.utils.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 系统媒体播放器
 *
 */
class LocalMediaPlayer extends MediaBridge {

    /**
     * Is null before first use and after release. Most methods reach it through ensurePlayer,
     * which recreates it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * At most one decode runs; a new base64 source or release cancels the pending one.
     */
    private DecodeDataSourceTask decodeTask;

    LocalMediaPlayer(boolean isAsyncMode) {
        super("LocalPlayer", isAsyncMode);
    }

    /**
     * Registers the single playerListener for all seven callback types, and does so only when it
     * creates a new player.
     */
    private MediaPlayer ensurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(playerListener);
            mediaPlayer.setOnCompletionListener(playerListener);
            mediaPlayer.setOnInfoListener(playerListener);
            mediaPlayer.setOnPreparedListener(playerListener);
            mediaPlayer.setOnSeekCompleteListener(playerListener);
            mediaPlayer.setOnErrorListener(playerListener);
            mediaPlayer.setOnVideoSizeChangedListener(playerListener);
        }
        return mediaPlayer;
    }

    //
    //  Implements component methods.
    //-------------------------------------------------

    @Override
    protected void setAudioStreamType(int type) {
        ensurePlayer().setAudioStreamType(type);
    }

    @Override
    protected boolean setDataSourceFd(int fd, long offset, long length) {
        // adoptFd takes ownership of fd. Closing pfd in finally closes the descriptor on both
        // success and failure, and the caller must not close it again.
        ParcelFileDescriptor pfd = null;
        try {
            pfd = ParcelFileDescriptor.adoptFd(fd);
            ensurePlayer().setDataSource(pfd.getFileDescriptor(), offset, length);
            return true;
        } catch (Throwable t) {
            Logger2.e(tag, t, "setDataSourceFromFd Failed to set data source from file descriptor: ");
            return false;
        } finally {
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    Logger2.e(tag, e, "setDataSourceFromFd Failed to close file descriptor");
                }
            }
        }
    }

    @Override
    protected boolean setDataSource(Context context, String url, String cookie, String ua, String referer, boolean hideUrlForDebug, boolean hideLogForDebug) {
        // An empty or null URL is reported as error (2, 1003) and is not passed to the player.
        if (TextUtils.isEmpty(url)) {
            onError(2, 1003);
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // A string with no scheme, such as a bare file path, is rebuilt as a path-only Uri
            // instead of being parsed as a URI.
            if (uri != null && TextUtils.isEmpty(uri.getScheme())) {
                uri = new Uri.Builder().path(url).build();
            }

            // Only non-empty cookie, user agent and referer values become headers, so absent
            // values add no empty header.
            HashMap<String, String> header = new HashMap<>();
            if (hideUrlForDebug) {
                header.put("x-hide-urls-from-log", "true");
            }
            if (!TextUtils.isEmpty(cookie)) {
                header.put("Cookie", cookie);
            }
            if (!TextUtils.isEmpty(ua)) {
                header.put("User-Agent", ua);
            }
            if (!TextUtils.isEmpty(referer)) {
                header.put("Referer", referer);
            }
            // The cross-domain redirect header is sent only above KITKAT.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                header.put("allow-cross-domain-redirect", "false");
            }

            ensurePlayer().setDataSource(context, uri, header);
            return true;
        } catch (Throwable t) {
            Logger2.e(tag, t, "setDataSource");
            return false;
        }
    }

    @Override
    protected boolean setDataSourceFromBase64(Context context, String str) {
        // Cancelling the pending decode makes its onPostExecute skip, so an older source cannot
        // overwrite this one.
        if (decodeTask != null) {
            decodeTask.cancel(true);
            decodeTask = null;
        }

        // Only "data:" URIs are accepted. For example, "data:video/mp4;base64,..." gives the
        // header fields "video/mp4" and "base64". A missing comma, a field count other than two,
        // or a second field other than "base64" returns false.
        if (str != null && str.startsWith("data:")) {
            int index = str.indexOf(',');
            if (index == -1) {
                return false;
            }
            //获取头部信息
            String head = str.substring(0, index);
            //截取base64部分-也就是资源内容
            String base64Data = str.substring(index + 1);
            //判断头部字段数
            String[] headers = head.substring(5).split(";");
            if (headers.length != 2) {
                return false;
            }
            if (!"base64".equals(headers[1])) {
                return false;
            }
            decodeTask = new DecodeDataSourceTask(context, base64Data);
            decodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Success here means only that decoding has started; the data source is set later in
            // onPostExecute, or failure is reported through onError.
            return true;
        }
        return false;
    }

    @Override
    protected boolean setSurface(Surface surface) {
        ensurePlayer().setSurface(surface);
        return true;
    }

    @Override
    protected void pause() {
        // A failed pause is reported as (2, 2002), and onPaused is then not called.
        try {
            ensurePlayer().pause();
        } catch (Throwable e) {
            onError(2, 2002);
            return;
        }
        onPaused();
    }

    @Override
    protected void seekTo(int msec) throws IllegalStateException {
        // Unlike pause and start, exceptions from the player propagate to the caller.
        ensurePlayer().seekTo(msec);
    }

    @Override
    protected void start() {
        // A failed start is reported as (2, 2001), and onStarted is then not called.
        try {
            ensurePlayer().start();
        } catch (Throwable e) {
            onError(2, 2001);
            return;
        }
        onStarted();
    }

    @Override
    protected void stop() {
        ensurePlayer().stop();
    }

    @Override
    protected boolean prepare() {
        try {
            // Preparation is asynchronous; completion arrives through playerListener.onPrepared,
            // and failures after this call arrive through onError.
            ensurePlayer().prepareAsync();
            return true;
        } catch (Throwable t) {
            Logger2.e(tag, t, "Unable to prepare MediaPlayer.");
            return false;
        }
    }

    @Override
    protected void reset() {
        ensurePlayer().reset();
    }

    /**
     * Nothing counts as recoverable once the backend is prepared. Before that, what 2 with extra
     * 1002 or 1003, or a dead media server, is recoverable. For example, the empty-URL error (2,
     * 1003) from setDataSource qualifies.
     */
    @Override
    protected boolean isRecoverableError(boolean isBackendPrepared, int what, int extra) {
        if (isBackendPrepared) {
            return false;
        }

        if (what == 2) {
            if (extra == 1002 || extra == 1003) {
                return true;
            }
        } else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean isIgnorableInfo(boolean isBackendPrepared, int what, int extra) {
        // No info event is ever treated as ignorable.
        return false;
    }

    @Override
    protected void release(boolean clearSurface) {
        if (decodeTask != null) {
            decodeTask.cancel(true);
            decodeTask = null;
        }

        // The player is released off the calling thread. The field is cleared at once, so later
        // calls get a new player through ensurePlayer.
        InternalExecutor.execute(new ReleaseTask(mediaPlayer, clearSurface));
        mediaPlayer = null;
    }

    /**
     * Clears the surface and then releases the player. Each step has its own try, so release still
     * runs when clearing the surface throws.
     */
    private class ReleaseTask extends NamedTask {
        MediaPlayer mediaPlayer;
        final boolean surfaceFlag;

        ReleaseTask(MediaPlayer player, boolean clearSurface) {
            super("MediaRelease");
            this.mediaPlayer = player;
            this.surfaceFlag = clearSurface;
        }

        @Override
        protected void runTask() {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.setSurface(null);
                    Logger2.i(LocalMediaPlayer.this.tag, "release step:clear surface success");
                } catch (Throwable e) {
                    Logger2.e(LocalMediaPlayer.this.tag, "release step:clear surface error. %s", e.getMessage());
                }
                try {
                    mediaPlayer.release();
                    Logger2.i(LocalMediaPlayer.this.tag, "release success");
                } catch (Throwable e) {
                    Logger2.e(LocalMediaPlayer.this.tag, "release error. %s", e.getMessage());
                }
            }
            mediaPlayer = null;
        }
    }

    /**
     * Decodes base64 to a temp file on a pool thread, then sets it as the data source in
     * onPostExecute on the main thread.
     */
    private class DecodeDataSourceTask extends AsyncTask<Void, Void, Boolean> {
        private final String base64Data;
        private final Context context;
        private File tempFile;

        public DecodeDataSourceTask(Context applicationContext, String base64Data) {
            this.base64Data = base64Data;
            this.context = applicationContext;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            FileOutputStream fos = null;
            try {
                // The temp file is created in the default temp directory with a generated unique
                // name.
                tempFile = File.createTempFile("decoded", "mediadata");
                fos = new FileOutputStream(tempFile);

                ByteArrayInputStream bais = new ByteArrayInputStream(base64Data.getBytes());
                Base64InputStream b64is = new Base64InputStream(bais, Base64.DEFAULT);
                byte[] buffer = new byte[1024];
                int bytesRead;
                // Reads in 1024-byte chunks, so the decoded bytes are never held in one array.
                while ((bytesRead = b64is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                b64is.close();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // A decode cancelled after it finished still lands here; the file is deleted and no
            // source or error is set.
            if (isCancelled()) {
                deleteTempFile();
                return;
            }
            // A decode I/O failure becomes MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO, the same pair
            // used when setting the source fails below.
            if (!success) {
                deleteTempFile();
                onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                return;
            }
            try {
                MediaPlayer player = ensurePlayer();
                player.setDataSource(context, Uri.fromFile(tempFile));
            } catch (IOException e) {
                Logger2.e(tag, e, "setDataSourceFromBase64");
                onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            // The temp file is deleted right after setDataSource, whether or not that call
            // succeeded.
            deleteTempFile();
        }

        @Override
        protected void onCancelled(Boolean success) {
            deleteTempFile();
        }

        private void deleteTempFile() {
            if (tempFile == null) {
                return;
            }
            if (!tempFile.delete()) {
                Logger2.w(tag, "Failed to delete temporary file: " + tempFile);
            }
        }
    }

    @Override
    public PlaybackCapabilities getMetadataCapabilities() {
        // Returns null when no player exists, without creating one.
        if (mediaPlayer == null) {
            return null;
        }
        boolean canPause = true;
        boolean canSeekForward = true;
        boolean canSeekBack = true;
        // Reads pause and seek flags through reflection on MediaPlayer's getMetadata and the
        // returned object's has, getBoolean and constant fields. A flag the metadata does not
        // contain stays true.
        try {
            MediaPlayer player = mediaPlayer;
            Method getMetaData = player.getClass().getDeclaredMethod("getMetadata", boolean.class, boolean.class);
            getMetaData.setAccessible(true);
            Object meta = getMetaData.invoke(player, false, false);
            if (meta != null) {
                Class metaClass = meta.getClass();
                Method has = metaClass.getDeclaredMethod("has", int.class);
                Method getBoolean = metaClass.getDeclaredMethod("getBoolean", int.class);
                int metadataFilterPause = (Integer) metaClass.getField("PAUSE_AVAILABLE").get(null);
                int metadataFilterSeekForward = (Integer) metaClass.getField("SEEK_FORWARD_AVAILABLE").get(null);
                int metadataFilterSeekBack = (Integer) metaClass.getField("SEEK_BACKWARD_AVAILABLE").get(null);
                has.setAccessible(true);
                getBoolean.setAccessible(true);
                if ((Boolean) has.invoke(meta, metadataFilterPause)) {
                    canPause = (Boolean) getBoolean.invoke(meta, metadataFilterPause);
                } else {
                    canPause = true;
                }
                if ((Boolean) has.invoke(meta, metadataFilterSeekForward)) {
                    canSeekForward = (Boolean) getBoolean.invoke(meta, metadataFilterSeekForward);
                }
                if ((Boolean) has.invoke(meta, metadataFilterSeekBack)) {
                    canSeekBack = (Boolean) getBoolean.invoke(meta, metadataFilterSeekBack);
                }
            }
        } catch (NoSuchMethodException e) {
            // On any reflection failure, flags read before the failure stand and canSeekBack is
            // set to true.
            Logger2.w(tag, "Cannot find getMetadata() method: " + e);
            canSeekBack = true;
        } catch (InvocationTargetException e) {
            Logger2.w(tag, "Cannot invoke MediaPlayer.getMetadata() method: " + e);
            canSeekBack = true;
        } catch (IllegalAccessException e) {
            Logger2.w(tag, "Cannot access metadata: " + e);
            canSeekBack = true;
        } catch (NoSuchFieldException e) {
            Logger2.w(tag, "Cannot find matching fields in Metadata class: " + e);
            canSeekBack = true;
        }

        return new PlaybackCapabilities(canPause, canSeekForward, canSeekBack);
    }

    @Override
    protected void setVolume(double volume) {
        // The same volume is applied to the left and right channels.
        ensurePlayer().setVolume((float) volume, (float) volume);
    }

    @Override
    protected int getCurrentPosition() {
        return ensurePlayer().getCurrentPosition();
    }

    @Override
    protected int getDuration() {
        return ensurePlayer().getDuration();
    }

    @Override
    public int getVideoHeight() {
        return ensurePlayer().getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return ensurePlayer().getVideoWidth();
    }

    @Override
    public boolean hasAudioTrack() {
        return hasTrackType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    @Override
    public boolean hasVideoTrack() {
        return hasTrackType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
    }

    public String getAudioTrackInfo() {
        return getTrackInfoString(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    public String getVideoTrackInfo() {
        return getTrackInfoString(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
    }

    @Override
    public boolean isPlaying() {
        return ensurePlayer().isPlaying();
    }

    /**
     * Returns null when there is no player or no tracks. If the selected track index is invalid,
     * for example -1 after getSelectedTrack throws, the first track of the requested type is used.
     */
    private String getTrackInfoString(int trackType) {
        if (mediaPlayer == null) {
            return null;
        }
        MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();
        if (trackInfos == null || trackInfos.length == 0) {
            return null;
        }
        int selectedTrack = -1;
        try {
            selectedTrack = mediaPlayer.getSelectedTrack(trackType);
        } catch (Throwable t) {
            Logger2.e(tag, "player.getSelectedTrack Exception: %s", t.getMessage());
        }
        MediaPlayer.TrackInfo trackInfo = null;
        if (selectedTrack < 0 || trackInfos.length <= selectedTrack) {
            for (MediaPlayer.TrackInfo info : trackInfos) {
                if (trackType == info.getTrackType()) {
                    trackInfo = info;
                    break;
                }
            }
        } else {
            trackInfo = trackInfos[selectedTrack];
        }
        // The class name is removed from the track's text, leaving only its fields.
        return trackInfo != null ? trackInfo.toString().replace(trackInfo.getClass().getName(), "") : null;
    }

    /**
     * Leans toward true. An empty track list, any track of unknown type, or a runtime exception
     * all count as having the type. False comes only when every track has a known, different type.
     */
    private boolean hasTrackType(int type) {
        try {
            MediaPlayer.TrackInfo[] trackInfos = ensurePlayer().getTrackInfo();
            if (trackInfos.length == 0) {
                return true;
            }
            for (MediaPlayer.TrackInfo trackInfo : trackInfos) {
                if (type == trackInfo.getTrackType()) {
                    return true;
                } else if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_UNKNOWN) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            return true;
        }
        return false;
    }

    //
    //  Media events.
    //-------------------------------------------

    private interface MediaPlayerListener extends MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
            MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
    }

    /**
     * Forwards each MediaPlayer callback to the MediaBridge method of the same purpose and drops
     * the player argument. onInfo and onError return the bridge's result.
     */
    private final MediaPlayerListener playerListener = new MediaPlayerListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            LocalMediaPlayer.this.onBuffering(percent);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            LocalMediaPlayer.this.onCompletion();
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            return LocalMediaPlayer.this.onInfo(what, extra);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return LocalMediaPlayer.this.onError(what, extra);
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            LocalMediaPlayer.this.onPrepared();
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            LocalMediaPlayer.this.onSeekComplete();
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            LocalMediaPlayer.this.onVideoSizeChanged(width, height);
        }
    };

}
