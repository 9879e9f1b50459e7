/*
 * Wraps a MediaBridge player in a state machine kept on a shared MediaDataSource, turning player
 * and audio-focus callbacks into status codes, listener calls and named media events. Public calls
 * such as start, pause, seekTo, setSurface and stop go through startImpl, seekTo(int, boolean) and
 * applySurface. These decide from data.status, surface readiness and player type whether to act at
 * once or record pending work such as a deferred start or a pending seek. The inner playerCallback
 * takes every player and focus event, updates data, and calls startImpl again for retries,
 * deferred starts and focus regain. A Handler bound to this object runs a progress ticker aligned
 * to whole seconds while playing.
 */
package com.heytap.miniplayer.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.heytap.miniplayer.utils.Logger;
import com.heytap.miniplayer.utils.NetworkUtils;
import com.heytap.miniplayer.utils.SurfaceUtils;
import com.heytap.miniplayer.video.MediaCodes;
import com.heytap.miniplayer.video.MediaDataSource;
import com.heytap.miniplayer.video.MediaSourceType;

public final class MediaPlayerBridge<Data extends MediaDataSource> implements Handler.Callback, MediaCodes, PlayerBackend {

    private static final String SEPARATOR = "`";

    /**
     * Message id of the progress ticker; pause, seeking, completion, error, destroy and release
     * remove it so no tick fires once playback stops moving.
     */
    private static final byte PROGRESS_WHAT = 10;

    private static final String KEY_EXO_PLAYER_ENABLED = "ExoPlayerEnabled";

    private static final String KEY_VIDEO_REFERER_ENABLED = "VideoRefererEnabled";

    private static final int PLAYER_TYPE_NATIVE = 1;

    private static final int PLAYER_TYPE_WEB = 2;

    private static final int PLAYER_TYPE_EXO = 3;

    /**
     * shouldRetryOnError increments mRetryCount before comparing, so the first matching error
     * gives 1 < 2 (retry) and the second gives 2 (no retry): one extra retry until setSource
     * resets the count.
     */
    private static final int MAX_RETRY_COUNT = 2;

    /**
     * 默认的surface状态为脏
     */
    private static final boolean DEFAULT_SURFACE_DIRTY = true;

    /**
     * Created with this object as callback, so handleMessage runs the ticker; Handler(Callback)
     * binds to the constructing thread's Looper, so that thread must have one.
     */
    private final Handler handler;
    /**
     * Remembers the last error pair so onError can tell a repeat of the same error from a new one;
     * each public start clears it.
     */
    private final RetryTracker retryTracker = new RetryTracker();
    /**
     * One instance serves as the event listener of every bridge built by createPlayer and as the
     * audio-focus listener, so abandonAudioFocus is called with the same object that
     * requestAudioFocus registered.
     */
    private final PlayerCallback playerCallback = new PlayerCallback() {

        // Fallback used when the bridge declines to retry: only a WEB source reporting exactly the
        // pair (-9324, 8403) qualifies, and only while the incremented mRetryCount stays below
        // MAX_RETRY_COUNT.
        private boolean shouldRetryOnError(int what, int extra) {
            if (null != data && data.sourceType == MediaSourceType.WEB &&
                    what == -9324 && extra == 8403) {
                mRetryCount++;
                if (mRetryCount < MAX_RETRY_COUNT) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onMuteChanged(MediaBridge player, boolean muted) {
            // Muting stores 0 and unmuting stores a fixed 0.5 in data.volume; the stored value
            // reaches the bridge the next time startImpl calls setVolume.
            data.volume = muted ? 0f : .5f;
            notifyStateChanged();
        }

        @Override
        public void onPeriodPoolPlay(MediaBridge player) {
            Logger.info(tag, "onPeriodPoolPlay");
            // Starts a new period: the period timer goes back to zero and the period counter goes
            // up by one.
            data.periodTime = 0;
            data.periodPlayCount++;
        }

        @Override
        public void onSeekComplete(MediaBridge player) {
            Logger.info(tag, "onSeekComplete");
            // seeking must be cleared first because applySurface refuses to attach a surface while
            // data.isSeeking() is true; passing true also lets a start that waits on the surface
            // run now.
            data.seeking = false;
            applySurface(true);
            startProgressTicker();
            notifyStateChanged();
            if (null != listener) {
                scheduleMediaEvent("seeked");
                listener.onSeeked(MediaPlayerBridge.this);
                listener.onProgress(MediaPlayerBridge.this);
            }

        }

        @Override
        public void onCompletion(MediaBridge player) {
            Logger.info(tag, "onCompletion. curPos = %d, mDuration = %d",
                    data.currentPosition, data.duration);
            // The seeking flag is read before clearing so a completion that lands mid-seek still
            // reports "seeked" and onSeeked ahead of "ended".
            final boolean seeking = data.seeking;
            data.seeking = false;
            data.status = 7;
            // Snapping the position to the duration makes the last progress report show the full
            // length even if the final poll came earlier.
            data.currentPosition = data.duration;
            data.setFinished(true);
            handler.removeMessages(PROGRESS_WHAT);
            // Focus is abandoned only for player types that request it, matching the guard in
            // requestAudioFocus.
            if (needsAudioFocus()) {
                audioManager.abandonAudioFocus(playerCallback);
            }
            if (null != listener) {
                if (seeking) {
                    scheduleMediaEvent("seeked");
                    listener.onSeeked(MediaPlayerBridge.this);
                }

                scheduleMediaEvent("ended");
                listener.onCompletion(MediaPlayerBridge.this);
            }
            data.periodTime = 0;
        }

        @Override
        public void onSeeking(MediaBridge player) {
            data.seeking = true;
            // The ticker stops for the seek; onSeekComplete restarts it through
            // startProgressTicker.
            handler.removeMessages(PROGRESS_WHAT);
            notifyStateChanged();
            scheduleMediaEvent("seeking");
        }

        @Override
        public void onVideoSizeChanged(MediaBridge player, int width, int height) {
            Logger.info(tag, "onVideoSizeChanged, width: %d, height: %d",
                    width, height);
            data.videoWidth = width;
            data.videoHeight = height;
            // Size changes often come after prepare, so this is another chance to attach a dirty
            // surface.
            applySurface(false);
            // Uses |= so hasVideo, once true, stays true even if a later report gives a zero size.
            data.hasVideo |= width > 0 && height > 0;
            notifyStateChanged();
            if (null != listener) {
                listener.onVideoSizeChanged(MediaPlayerBridge.this, width, height);
            }
        }

        @Override
        public void onPlaying(MediaBridge player) {
            Logger.info(tag, "onPlaying STARTED");
            // Status 4 plus playWhenReady is what data.isPlaying() checks in the ticker and focus
            // handler; startProgressTicker begins periodic onProgress calls.
            data.playWhenReady = true;
            data.status = 4;
            data.preparing = false;
            startProgressTicker();
            notifyStateChanged();
            scheduleMediaEvent("play");

            if (null != listener) {
                listener.onPlaying(MediaPlayerBridge.this, userAction);
            }
        }

        @Override
        public void onPrepared(MediaBridge player) {
            // For focus-using types, a prepare reported after the status went back to 0 (error
            // reset) or 100 (stop or release) is stale and ignored.
            if (needsAudioFocus() && (data.status == 0 || data.status == 100)) {
                Logger.warn(tag, "onPrepared but status is idle or end!!!");
                return;
            }
            if (released) {
                Logger.warn(tag, "onPrepared but status is released");
                return;
            }
            data.status = 3;
            data.preparing = false;
            // Duration is read from the prepared player so seekTo, which rejects non-positive
            // durations, can work from here on.
            data.duration = player.getDuration();
            applySurface(false);
            MediaBridge.PlaybackCapabilities capabilities = bridge.getCapabilities();
            // A null capabilities object means every control is treated as allowed.
            data.canPause = capabilities == null || capabilities.canPause();
            data.canSeekBack = capabilities == null || capabilities.canSeekBackward();
            data.canSeekForward = capabilities == null || capabilities.canSeekForward();
            Logger.info(tag, "onPrepared begin:%b duration:%d, canPause:%b, canSeekBack:%b, canSeekForward:%b",
                    data.begin, data.duration, data.canPause, data.canSeekBack, data.canSeekForward);

            // begin is set by startImpl, so a start requested before preparation finished runs
            // now, with status 3 reaching bridge.start.
            if (data.begin) {
                startImpl(userAction);
            }

            // Media events go out in metadata, data, duration order before the listener's
            // onPrepared, and only when a listener is set.
            if (listener != null) {
                scheduleMediaEvent("loadedmetadata");
                scheduleMediaEvent("loadeddata");
                scheduleMediaEvent("durationchange");
                listener.onPrepared(MediaPlayerBridge.this);
                notifyStateChanged();
            }

            // A player prepared without a start request is moved to status 6 through onPaused so
            // it sits paused instead of left at status 3.
            if (needsAudioFocus()) {
                // prepared in background, auto suspend.
                if (!data.begin) {
                    onPaused(player);
                }
            }
        }

        @Override
        public void onBufferingUpdate(MediaBridge player, int percent) {
            // A 100% report before prepare (status below 3) with nothing buffered yet is dropped,
            // so a not-yet-prepared source does not look fully buffered.
            if (data.status < 3 && data.bufferProgress == 0 && percent == 100) {
                return;
            }
            // Stored scaled by 100, so 37% becomes 3700; the listener still gets the raw percent.
            final int bufferPos = 100 * percent;
            if (data.bufferProgress != bufferPos) {
                data.bufferProgress = bufferPos;
                notifyProgress();
                if (null != listener) {
                    if (100 == percent) {
                        scheduleMediaEvent("canplaythrough");
                    }
                    listener.onBufferingUpdate(MediaPlayerBridge.this, percent);
                }
            } else {
                // An unchanged percent while a network stream is playing may mean the download
                // stalled, so a lost network is turned into error (2, 1004) through onError.
                if (player.isStreaming() && isPlaying() && data.isNetworkSource()) {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        onError(player, 2, 1004);
                    }
                }
            }
        }

        @Override
        public void onPaused(MediaBridge player) {
            Logger.info(tag, "onPaused");
            data.status = 6;
            scheduleMediaEvent("pause");
            // The position is polled once more before the ticker is removed, so the paused
            // position reported to the listener is current.
            updateProgressImpl();
            handler.removeMessages(PROGRESS_WHAT);
            data.playWhenReady = false;
            notifyStateChanged();
            if (null != listener) {
                listener.onPaused(MediaPlayerBridge.this);
            }
        }

        @Override
        public boolean onError(MediaBridge player, int what, int extra) {
            Logger.error(tag, "onError code:[%d, %d]", what, extra);

            handler.removeMessages(PROGRESS_WHAT);
            if (needsAudioFocus()) {
                audioManager.abandonAudioFocus(playerCallback);
            }

            // A WEB source on a non-WEB player that has not begun yet has its error swallowed: no
            // status change, retry or listener call.
            if (data.sourceType == MediaSourceType.WEB && PLAYER_TYPE_WEB != playerType && !data.begin) {
                return true;
            }

            // update returns true for a pair differing from the last one, so the bridge gets true
            // for a repeat; after start, (1, 5) then (1, 5) gives false then true.
            boolean firstErr = retryTracker.update(what, extra);
            boolean shouldRetry = player.shouldRetry(!firstErr, what, extra);
            if (!shouldRetry) {
                shouldRetry = shouldRetryOnError(what, extra);
            }
            Logger.error(tag, "shouldRetry:%b,mRetryCount:%d", shouldRetry, mRetryCount);
            // Replaces the bridge with a new LocalMediaPlayer unless the type is WEB, before
            // either retrying or recording the error, so the next start runs on a fresh player.
            createPlayer(true);
            if (shouldRetry) {
                Logger.info(tag, "onError auto retry for code:[%d, %d]", what, extra);

                // Going back to status 0 makes startImpl set the data source and prepare again on
                // the new player.
                data.buffering = false;
                data.seeking = false;
                data.status = 0;
                startImpl(userAction);
                return true;
            }

            // 1.do not start when error, just record the state and error
            if (player.shouldReset(!firstErr, what, extra)) {
                // A resettable error leaves status 0 with no error recorded, so the next start
                // begins from scratch; otherwise status -999 keeps the codes, and startImpl turns
                // -999 into 0 on the next start.
                data.status = 0;
                data.buffering = false;
                data.seeking = false;
                notifyStateChanged();
            } else {
                data.status = -999;
                data.errorWhat = what;
                data.errorExtra = extra;
                notifyStateChanged();
            }
            // 2.notify client if errPlayer not retry
            if (!shouldRetry && null != listener) {
                Logger.error(tag, "shouldRetry:%b,mRetryCount:%d", shouldRetry, mRetryCount);
                scheduleMediaEvent("error");
                listener.onError(MediaPlayerBridge.this, what, extra);
            }
            return true;
        }

        @Override
        public boolean onInfo(MediaBridge player, int what, int extra) {

            String infoStr;
            boolean extraChange = false;
            // Only the buffering and rendering cases change visible state, so only they set
            // extraChange; others just log and forward to the listener.
            switch (what) {
                case 701:
                    infoStr = "BUFFERING_START";
                    extraChange = true;

                    data.buffering = true;
                    scheduleMediaEvent("progress");
                    scheduleMediaEvent("waiting");
                    // Buffering during a playing stream with no network is reported as error (2,
                    // 1004) instead of waiting.
                    if (player.isStreaming() && isPlaying()) {
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            onError(player, 2, 1004);
                        }
                    }
                    break;
                case 702:
                    infoStr = "BUFFERING_END";
                    extraChange = true;

                    data.buffering = false;
                    scheduleMediaEvent("canplay");
                    scheduleMediaEvent("playing");
                    break;
                case 3:
                    infoStr = "VIDEO_RENDERING_START";
                    extraChange = true;

                    data.buffering = false;
                    scheduleMediaEvent("playing");
                    break;
                case 802:
                    infoStr = "METADATA_UPDATE";

                    scheduleMediaEvent("loadedmetadata");
                    break;
                case 2020:
                    infoStr = "VIDEO_STARTPLAY_TIME";
                    break;
                default:
                    infoStr = String.valueOf(what);
                    break;
            }

            Logger.info(tag, "onInfo, what: %s, extra: %d", infoStr, extra);

            if (extraChange) {
                notifyStateChanged();
            }

            if (null != listener) {
                listener.onInfo(MediaPlayerBridge.this, what, extra);
            }
            // Returns false for every info code, including those handled here.
            return false;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            // While not playing, only a focus gain is acted on; loss reports are logged and
            // dropped.
            if (!data.isPlaying() && focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                Logger.debug(tag, "onAudioFocusChange But player is not playing. bridge: %s, focusChange: %d",
                        bridge, focusChange);
                return;
            }

            String what;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    what = "gain";
                    // Playback resumes only if a transient loss paused it; the flag is cleared on
                    // every gain so a later gain cannot restart.
                    if (resumeOnFocusGain) {
                        notifyBridgeEvent((byte) 1, 0);
                        startImpl(userAction);
                    }
                    resumeOnFocusGain = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    what = "loss";

                    scheduleMediaEvent("suspend");

                    // A permanent loss stops playback fully and drops any pending resume.
                    stop();
                    resumeOnFocusGain = false;

                    if (null != listener) {
                        listener.onAudioFocusLost(MediaPlayerBridge.this);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    what = "loss_transient";

                    scheduleMediaEvent("suspend");

                    // resumeOnFocusGain is set only when pause() returns true; pause() also
                    // returns true in statuses 0, 1, 2 and 3 without calling the bridge, so a
                    // resume can be armed there too.
                    if (!data.isPaused()) {
                        if (pause()) {
                            notifyBridgeEvent((byte) 2, 0);
                            resumeOnFocusGain = true;

                            if (null != listener) {
                                listener.onAudioFocusLost(MediaPlayerBridge.this);
                            }
                        }
                    }
                    break;
                default:
                    what = String.valueOf(focusChange);
            }
            Logger.info(tag, "onAudioFocusChange, focusChange: %s", what);
        }

        @Override
        public void onSourceReady(MediaBridge player) {
        }

        @Override
        public void onReleased() {
        }
    };
    /**
     * Built from toString, so each instance logs under its own identity-hash suffix.
     */
    private final String tag = "MediaEx.Player-" + toString();
    private Data data;
    private AudioManager audioManager;
    private BridgeListener listener;
    private MediaBridge bridge;
    private int playerType;
    private Surface surface;
    /**
     * Set by a transient focus loss that paused playback; read and cleared on focus gain, cleared
     * on stop, release and applyPendingSeek.
     */
    private boolean resumeOnFocusGain = false;
    /**
     * The last value given to startImpl; retries, deferred surface starts and focus regain reuse
     * it.
     */
    private boolean userAction = false;
    /**
     * Set once by release; after it applySurface, startImpl, onPrepared and handleMessage do
     * nothing.
     */
    private boolean released = false;
    /**
     * Ensures onReleased is sent once between starts, whether stop or release comes first;
     * startImpl clears it.
     */
    private boolean endNotified = false;
    /**
     * Set for PLAYER_TYPE_EXO when startImpl already ran applyPendingSeek right after
     * prepareAsync, so the later start path does not run it again.
     */
    private boolean pendingPrepare = false;
    private Context context;
    /**
     * True while the current surface (possibly null) has not yet been handed to the bridge; a new
     * player or a new surface sets it again.
     */
    private boolean surfaceDirty = DEFAULT_SURFACE_DIRTY;
    /**
     * True while a start is waiting for a surface; applySurface(true) completes that start once
     * the surface attaches.
     */
    private boolean surfacePending = false;
    private int mRetryCount;

    public MediaPlayerBridge(Context context, Data mediaDataSource) {
        this(context, mediaDataSource, null);
    }

    /**
     * Clears status, buffer progress and video size on the given data source; a null bridge makes
     * createPlayer build a LocalMediaPlayer. The handler is made last, as no earlier step uses it.
     */
    public MediaPlayerBridge(Context context, Data mediaDataSource, MediaBridge bridge) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.data = mediaDataSource;
        this.mRetryCount = 0;
        this.context = context;
        mediaDataSource.status = 0;
        mediaDataSource.bufferProgress = 0;
        mediaDataSource.videoHeight = 0;
        mediaDataSource.videoWidth = 0;
        this.bridge = bridge;
        playerType = PLAYER_TYPE_NATIVE;
        createPlayer(false);
        handler = new Handler(this);
    }

    /**
     * Builds a new LocalMediaPlayer (video enabled unless audioOnly) when none exists, or when
     * replacement is asked and the type is not WEB; the listener is registered every time, and a
     * replaced bridge is destroyed with false after the swap.
     */
    private void createPlayer(boolean releaseIfExist) {
        MediaBridge tmpBridge = bridge;
        if (tmpBridge == null || (releaseIfExist && playerType != PLAYER_TYPE_WEB)) {
            bridge = new LocalMediaPlayer(!data.audioOnly);
            surfaceDirty = DEFAULT_SURFACE_DIRTY;
        }
        bridge.setEventListener(playerCallback);

        if (tmpBridge != null && tmpBridge != bridge) {
            tmpBridge.destroy(false);
        }
        Logger.info(tag, "MediaBridge create player:%s, type:%d, destroyIfExist:%b, last: %s, curr: %s",
                this, playerType, releaseIfExist, tmpBridge, bridge);
    }

    /**
     * True for types that use audio focus, or for any type when the source is not audio-only; it
     * gates waiting for a surface.
     */
    private boolean isActive() {
        return needsAudioFocus() || !data.audioOnly;
    }

    /**
     * Every state notification first tries to attach a dirty surface, so any state change can
     * finish a late surface attach.
     */
    private void notifyStateChanged() {
        applySurface(false);
        if (null != listener) {
            listener.onStateChanged(MediaPlayerBridge.this);
        }
    }

    private void notifyProgress() {
        if (null != listener) {
            listener.onProgress(this);
        }
    }

    /**
     * For focus-using types, chooses the start position from data.currentPosition and
     * data.pendingSeek (-1 means none). With position 5000 and pending 8000, it seeks to 8000 and
     * clears pending. With position 0 and pending 0 it reports a completed seek once. Then it
     * requests focus unless muted.
     */
    private void applyPendingSeek() {
        if (needsAudioFocus()) {
            boolean seekPending = data.pendingSeek > 0;
            int seekTo = data.currentPosition;
            if (seekTo <= 0 && !seekPending) {
                if (data.currentPosition == 0 && bridge.getCurrentPosition() != 0) {
                    // position is 0 but the player is elsewhere: seek back to the start.
                    seekTo(0, false);
                } else if (data.pendingSeek == 0) {
                    // nothing to seek: report the seek as completed once.
                    data.pendingSeek = -1;
                    playerCallback.onSeekComplete(bridge);
                }
            } else {
                // The larger of remembered position and pending seek wins; if the player is
                // already there, only a pending request gets a seek-complete callback.
                seekTo = Math.max(seekTo, data.pendingSeek);
                data.pendingSeek = -1;
                if (bridge.getCurrentPosition() != seekTo) {
                    seekTo(seekTo, false);
                } else if (seekPending) {
                    playerCallback.onSeekComplete(bridge);
                }
            }
            resumeOnFocusGain = false;

            if (!data.muted) {
                requestAudioFocus();
            }
        }
    }

    /**
     * Removing first keeps at most one message of this id queued, so repeated calls move the tick
     * instead of adding ticks.
     */
    private void scheduleMessage(int what, long delay) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    private void notifyBridgeEvent(byte event, int arg) {
        if (listener != null) {
            listener.onBridgeEvent(this, event, arg);
        }
    }

    /**
     * Named media events go out only for focus-using types; other types produce listener callbacks
     * but no events.
     */
    private void scheduleMediaEvent(String event) {
        if (needsAudioFocus() && null != listener) {
            Logger.info("MediaEx.Event", "scheduleMediaEvent bridge: %s, event: %s", bridge, event);
            listener.onMediaEvent(this, event);
        }
    }

    /**
     * Seeks at once in statuses 3, 4, 6 and 7 (and 1 for PLAYER_TYPE_EXO). In other statuses, or
     * when the bridge rejects the seek while not already seeking, pendingIfFailed stores msec in
     * pendingSeek for applyPendingSeek. A non-positive duration reports seek complete right away
     * so waiters continue.
     */
    private boolean seekTo(int msec, boolean pendingIfFailed) {
        if (bridge == null) {
            Logger.warn(tag, "seekTo msec: %d ms. ignored!!! bridge is null", msec);
            return false;
        }

        if (data.duration <= 0) {
            Logger.warn(tag, "seekTo msec: %d ms. ignored!!! duration:%d < 0", msec, data.duration);
            playerCallback.onSeekComplete(bridge);
            return false;
        }

        if (data.status == 3 || data.status == 6 ||
                (data.status == 4 || data.status == 7) ||
                (playerType == PLAYER_TYPE_EXO && data.status == 1)) {
            if (bridge.seekTo(msec)) {
                Logger.info(tag, "seekTo msec: %d ms, duration: %d ms", msec, data.duration);
                return true;
            } else {
                if (bridge.isSeeking()) {
                    Logger.info(tag, "seekTo failed of seeking. msec: %d ms, duration: %d ms", msec, data.duration);
                } else {
                    if (pendingIfFailed) {
                        data.pendingSeek = msec;
                    }
                    Logger.info(tag, "seekTo %s. msec: %d ms, duration: %d ms",
                            pendingIfFailed ? "pending" : "failed", msec, data.duration);
                }
                return false;
            }
        } else {
            if (pendingIfFailed) {
                data.pendingSeek = msec;
            }
            return false;
        }
    }

    private boolean setDataSourceImpl() {
        try {
            // Runs only from status 0; from any other status it returns false with nothing
            // changed.
            if (null == bridge || data.status != 0) {
                return false;
            }
            // hideUrlLog moves the URL log to debug level; cookies are always masked as "***".
            if (data.hideUrlLog) {
                Logger.debug(tag, "setDataSource. url:%s, cookies:%s, ua:%s, hideUrlLog:true, loop:%b",
                        data.url, data.cookies == null ? null : "***", data.userAgent, data.loop);
            } else {
                Logger.info(tag, "setDataSource. url:%s, cookies:%s, ua:%s, hideUrlLog:false, loop:%b",
                        data.url, data.cookies == null ? null : "***", data.userAgent, data.loop);
            }

            bridge.setReferer(data.referer);
            String referer = null;

            try {
                bridge.setDataSource(context, data.url, data.cookies, data.userAgent, null, data.hideUrlLog, data.loop);
                // Status 2 is one of the two statuses prepareAsync accepts.
                data.status = 2;
                Logger.info(tag, "setDataSource. INITIALIZED. referer = %s", referer);
                notifyStateChanged();
                return true;
            } catch (Throwable err) {
                // On failure status becomes -999, so the prepareAsync that startImpl calls next
                // does nothing, and the waiting-for-surface flag is dropped.
                data.status = -999;
                surfacePending = false;
                Logger.exception(tag, err, "setDataSource failed. error: %s", data.statusName());
                if (null != listener) {
                    listener.onError(MediaPlayerBridge.this, 2, 1003);
                }
                return false;
            }
        } catch (Exception err) {
            // ignore
        }
        return false;
    }

    /**
     * Hands the current surface to the bridge only if it is dirty and not released. It declines
     * while seeking, on SDK 19 while preparing, with an invalid non-null surface, with no bridge,
     * or when the bridge refuses, and stays dirty for the next try. A null surface can be applied.
     * With isStartState, a successful attach may finish a start that was waiting for it.
     */
    private void applySurface(boolean isStartState) {
        final boolean applied;
        if (!surfaceDirty || released) {
            applied = false;
        } else {
            final boolean preparing = data.preparing;
            final boolean seeking = data.isSeeking();
            final boolean invalidSurface = Build.VERSION.SDK_INT == 19 && preparing;
            if (invalidSurface || seeking
                    || (surface != null && !surface.isValid())
                    || bridge == null || !bridge.setSurface(surface)) {
                applied = false;
                Logger.debug(tag, "setSurfaceImpl failed. surface(%s), surface valid(%b), preparing(%b), seeking(%b)",
                        SurfaceUtils.describe(surface), (surface != null && surface.isValid()), preparing, seeking);
            } else {
                surfaceDirty = false;
                applied = true;
                Logger.info(tag, "setSurfaceImpl success. surface(%s)", SurfaceUtils.describe(surface));
            }
        }
        if (applied && isStartState) {
            Logger.debug(tag, "setSurfaceImpl. check to start. pending:%b, begin:%b",
                    surfacePending, data.begin);
            if (isActive() && data.hasVideo) {
                // A waiting start resumes only if begin is set, or for a WEB source on a non-WEB
                // player, which keeps begin unset until a user start.
                if (surfacePending && ((data.sourceType == MediaSourceType.WEB && playerType != PLAYER_TYPE_WEB)
                        || data.begin)) {
                    startImpl(this.userAction);
                }
            }
        }
    }

    /**
     * Moves the player forward from whatever status it is in. For a fresh focus-using player with
     * a surface: status 0 sets the source (2), prepares (1), sets playWhenReady and returns.
     * onPrepared then sees begin and calls back with status 3, which reaches bridge.start. Returns
     * true whenever it acts or defers, false only with no bridge or after release.
     */
    private boolean startImpl(boolean userAction) {
        createPlayer(false);
        if (null == bridge || released) {
            return false;
        }

        endNotified = false;
        // Error and end statuses fall back to 0 so a restart goes through source setup again.
        if (data.status == -999 || data.status == 100) {
            data.status = 0;
        }
        data.errored = false;
        data.stopped = false;
        this.userAction = userAction;
        Logger.info(tag, "startImpl. curr status: %s, userAction: %b", data.statusName(), userAction);
        data.startRequested = true;
        // A WEB source on a non-WEB player gets begin only from a user start in start(); here it
        // stays unchanged.
        if (data.sourceType != MediaSourceType.WEB || PLAYER_TYPE_WEB == playerType) {
            data.begin = true;
        }

        // Past the idle status, a video source with no attached surface waits; applySurface(true)
        // later calls this method again.
        if (isActive() && data.hasVideo && data.status != 0 && (surfaceDirty || surface == null)) {
            if (needsAudioFocus()) {
                surfacePending = true;
                Logger.info(tag, "startImpl. pending for surface. need:%b, surface(%s)",
                        surfaceDirty, SurfaceUtils.describe(surface));
                return true;
            }
        }

        switch (data.status) {
            case 0:
                applySurface(false);

                setDataSourceImpl();

                // After the source is set, a video source still lacking an attached surface stops
                // here with surfacePending set instead of preparing.
                if (isActive() && data.hasVideo && (surfaceDirty || surface == null)) {
                    surfacePending = true;
                    Logger.info(tag, "startImpl. IDLE pending for surface. need:%b, surface(%s)",
                            surfaceDirty, SurfaceUtils.describe(surface));
                    return true;
                }
                // fall through
            case 2:
            case 5:
                surfacePending = false;
                prepareAsync();

                // PLAYER_TYPE_EXO applies the pending seek right after prepareAsync and marks it
                // done with pendingPrepare.
                if (playerType == PLAYER_TYPE_EXO) {
                    pendingPrepare = true;
                    applyPendingSeek();
                }
                // fall through
            case 1:

                surfacePending = false;
                data.playWhenReady = true;

                notifyStateChanged();

                // Focus-using types stop here; the real start comes from onPrepared once
                // preparation ends. Other types fall through to bridge.start.
                if (needsAudioFocus()) {
                    return true;
                }
                break;
            case 3:
            case 4:
            case 6:
            case 7:
                break;
            default:
                // Any other status is left alone and still reports success.
                return true;
        }

        surfacePending = false;
        // A resume from status 6 keeps the paused position and skips applyPendingSeek, as does a
        // start whose pending seek already ran.
        if (!pendingPrepare && data.status != 6) {
            applyPendingSeek();
        }
        bridge.setAudioStreamType(3);
        if (playerType != PLAYER_TYPE_WEB) {
            // The stored volume is applied before start, as setVolume on the bridge only happens
            // in prepared statuses.
            setVolume(data.volume);
        }
        bridge.start();
        pendingPrepare = false;

        applySurface(false);
        data.onStarted();
        return true;
    }

    /**
     * Skips statuses 0, 1, 2 and -999 and any active seek, where the player's position is not
     * usable; a read failure is logged and the last stored values are still reported through
     * onProgress.
     */
    private void updateProgressImpl() {
        if (bridge == null || data.status == 0 || data.status == 2 ||
                data.status == -999 || data.status == 1) {
            return;
        }

        if (bridge.isSeeking()) {
            return;
        }

        try {
            final int position = bridge.getCurrentPosition();
            final int msDuration = bridge.getDuration();
            final boolean prepared = bridge.isPrepared();
            // A changed non-negative duration is stored and announced as "durationchange"; a
            // negative value is ignored.
            if (msDuration >= 0 && msDuration != data.duration) {
                data.duration = msDuration;
                scheduleMediaEvent("durationchange");
            }
            data.currentPosition = position;
            data.prepared = prepared;
        } catch (Throwable err) {
            Logger.exception(tag, err, "updateProgressImpl failed.");
        }

        notifyProgress();
    }

    private void startProgressTicker() {
        updateProgressImpl();
        // Delays to the next whole second of position: at 2350 ms the delay is 1000 - 350 = 650
        // ms, so ticks land near 3000, 4000 and so on.
        scheduleMessage(PROGRESS_WHAT, 1000L - data.currentPosition % 1000L);
    }

    /**
     * Goes through the same onError path as a real player error, including retry and player
     * replacement.
     */
    public void forceError(int what, int extra) {
        Logger.info(tag, "forceError what:%d, extra:%d", what, extra);
        playerCallback.onError(bridge, what, extra);
    }

    public int getCurrentPosition() {
        return data.currentPosition;
    }

    public int getDuration() {
        return data.duration;
    }

    public Data getData() {
        return this.data;
    }

    public int getVideoWidth() {
        return hasBridge() ? bridge.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return hasBridge() ? bridge.getVideoHeight() : 0;
    }

    /**
     * A null source is ignored so data is never null here.
     */
    public void setData(Data source) {
        if (null != source) {
            this.data = source;
        }
    }

    public boolean isBridgePlaying() {
        return bridge != null && bridge.isPlaying();
    }

    /**
     * Only PLAYER_TYPE_WEB returns false; this gates focus handling, media events, pending seeks
     * and the early return in startImpl.
     */
    public boolean needsAudioFocus() {
        boolean need = playerType == PLAYER_TYPE_EXO ||
                playerType == PLAYER_TYPE_NATIVE;
        return need;
    }

    public boolean hasBridge() {
        return bridge != null && !released;
    }

    /**
     * Only updates fields and the retry count; the existing bridge is kept, so the new source is
     * used the next time startImpl reaches status 0.
     */
    public void setSource(String url, String referer, String cookies, String userAgent, boolean hideUrlLog) {
        this.data.url = url;
        this.data.referer = referer;
        this.data.cookies = cookies;
        this.data.userAgent = userAgent;
        this.data.hideUrlLog = hideUrlLog;

        mRetryCount = 0;
        createPlayer(false);
    }

    /**
     * Only from status 2 or 5. Focus-using types always go to status 1 and wait for onPrepared;
     * other types go straight to status 3 if a duration is already known. A refused prepare
     * becomes error (2, 1002) through forceError.
     */
    public boolean prepareAsync() {
        if (bridge != null &&
                (data.status == 2 || data.status == 5)) {
            final boolean prepared = bridge.prepareAsync();
            if (prepared) {
                if (needsAudioFocus()) {
                    data.status = 1;
                    data.preparing = true;
                    scheduleMediaEvent("loadstart");
                } else {
                    if (data.duration > 0) {
                        data.status = 3;
                        data.preparing = false;
                    } else {
                        data.status = 1;
                        data.preparing = true;
                    }
                }
            } else {
                data.preparing = false;
                forceError(2, 1002);
            }

            Logger.info(tag, "prepareAsync. %s", prepared ?
                    (data.preparing ? "PREPARING" : "PREPARED") : "ERROR");

            notifyStateChanged();
            return prepared;
        }
        return false;
    }

    /**
     * Clears data, replaces the player unless the type is WEB, and forgets the surface, so a new
     * setSurface call is needed before video can show.
     */
    public void reset2() {
        Logger.info(tag, "reset.");
        if (null != data) {
            data.reset();
            data.startRequested = false;
        }

        createPlayer(true);
        surface = null;
        surfaceDirty = DEFAULT_SURFACE_DIRTY;
    }

    @Override
    public void destroy() {
        Logger.info(tag, "MediaBridge destroy player:%s, curr: %s",
                this, bridge);
        try {
            handler.removeMessages(PROGRESS_WHAT);
            if (needsAudioFocus()) {
                audioManager.abandonAudioFocus(playerCallback);
            }
            if (null != bridge) {
                bridge.destroy(data.status == 3 || data.status == 4 ||
                        data.status == 5 || data.status == 6 ||
                        data.status == 7);
                bridge = null;
            }
        } catch (Exception err) {
            // ignore
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return data.isPlaying();
        } catch (Exception err) {
            // ignore
        }
        return false;
    }

    @Override
    public void requestAudioFocus() {
        try {
            if (needsAudioFocus()) {
                int audioResult = audioManager.requestAudioFocus(playerCallback, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
                if (audioResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    Logger.warn(tag, "requestAudioFocus failed.");
                } else {
                    Logger.info(tag, "requestAudioFocus success.");
                }
            }
        } catch (Exception err) {
            // ignore
        }
    }

    public void setListener(BridgeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the surface dirty only when the reference changes, but always calls
     * applySurface(true), so passing the same surface again retries a failed attach and can finish
     * a waiting start. Returns true only for a changed surface.
     */
    @Override
    public boolean setSurface(Surface surface) throws IllegalStateException {
        boolean surfaceUpdated = false;
        try {
            if (surface != this.surface) {
                this.surface = surface;
                surfaceDirty = true;
                surfaceUpdated = true;

                Logger.info(tag, "setSurface surface(%s) changed, need to reset surface.",
                        SurfaceUtils.describe(this.surface));
            } else {
                Logger.debug(tag, "setSurface surface(%s) same as old.",
                        SurfaceUtils.describe(surface));
            }
            applySurface(true);
        } catch (Exception err) {
            return false;
        }
        return surfaceUpdated;
    }

    @Override
    public boolean seekTo(int msec) {
        try {
            // A seek that cannot run now is stored in pendingSeek.
            return seekTo(msec, true);
        } catch (Exception err) {
            // ignore
        }
        return false;
    }

    @Override
    public void setVolume(float vol) {
        Logger.info(tag, "updateVolume bridge:%s, status:%d, mute:%b, volume:%.2f", bridge, data.status, data.muted, vol);
        try {
            data.volume = vol;
            if (null != bridge && (data.status == 3 || data.status == 6 ||
                    data.status == 4 || data.status == 7)) {
                bridge.setVolume(vol);
                notifyStateChanged();
                scheduleMediaEvent("volumechange");
            }
        } catch (Exception err) {
            // ignore
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (released) {
            return false;
        }
        switch (msg.what) {
            case PROGRESS_WHAT:
                if (data.isPlaying() && !data.isSeeking()) {
                    startProgressTicker();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean pause() {
        try {
            final boolean playing = data.isPlaying();
            handler.removeMessages(PROGRESS_WHAT);
            if (needsAudioFocus() && data.sourceType == MediaSourceType.WEB) {
                // the begin flag is kept for web sources
            } else {
                data.begin = false;
            }
            surfacePending = false;

            Logger.info(tag, "pause %s playing. status:%s", playing ? "in" : "not", data.statusName());

            if (bridge == null) {
                return false;
            }
            if (data.status == 0 || data.status == 2 ||
                    data.status == 1 || data.status == 3) {
                return true;
            }
            if (!playing) {
                return false;
            }

            bridge.pause();
            return true;
        } catch (Exception err) {
            // ignore
            return false;
        } finally {
            notifyStateChanged();
        }
    }

    @Override
    public void release() {
        try {
            if (released) {
                return;
            }
            Logger.info(tag, "release");
            released = true;
            int origin = this.data.status;
            this.data.status = 100;
            this.data.pendingSeek = -1;
            this.surfacePending = false;
            notifyStateChanged();

            if (needsAudioFocus()) {
                audioManager.abandonAudioFocus(playerCallback);
            }
            resumeOnFocusGain = false;
            if (null != bridge) {
                bridge.destroy(origin == 3 || origin == 4 ||
                        origin == 5 || origin == 6 ||
                        origin == 7);
            }
            if (!endNotified) {
                endNotified = true;
                if (listener != null) {
                    listener.onReleased(MediaPlayerBridge.this);
                }
            }
            handler.removeMessages(PROGRESS_WHAT);
            listener = null;
        } catch (Exception err) {
            // ignore
        }
    }

    @Override
    public boolean start(boolean userAction) {
        try {
            retryTracker.reset();
            Logger.info(tag, "start userAction: %b", userAction);
            if (data.sourceType == MediaSourceType.WEB && PLAYER_TYPE_WEB != playerType && userAction) {
                data.begin = true;
            }
            return startImpl(userAction);
        } catch (Exception err) {
            // ignore
        }
        return false;
    }

    @Override
    public boolean stop() {
        try {
            createPlayer(true);
            if (null != bridge
                    && (data.status == 3 || data.status == 6 ||
                    data.status == 4 || data.status == 7 ||
                    data.status == 5)) {
                Logger.info(tag, "stop");
                if (needsAudioFocus()) {
                    audioManager.abandonAudioFocus(playerCallback);
                }
                resumeOnFocusGain = false;
                notifyBridgeEvent((byte) 3, 0);
                data.status = 100;
                Logger.info(tag, "END");
                if (!endNotified) {
                    endNotified = true;
                    if (listener != null) {
                        listener.onReleased(MediaPlayerBridge.this);
                    }
                }
                data.onStopped();
                Logger.info(tag, "IDLE");
                notifyStateChanged();
                return true;
            }
        } catch (Exception err) {
            // ignore
        }
        return false;
    }

    @Override
    public String toString() {
        return Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Receives state snapshots, progress and playback callbacks, plus named media events that
     * arrive only for focus-using player types.
     */
    public interface BridgeListener {
        Context getContext();

        void onStateChanged(MediaPlayerBridge bridge);

        void onProgress(MediaPlayerBridge bridge);

        void onSeeked(MediaPlayerBridge bridge);

        void onPrepared(MediaPlayerBridge bridge);

        void onPlaying(MediaPlayerBridge bridge, boolean normal);

        void onVideoSizeChanged(MediaPlayerBridge bridge, int width, int height);

        void onPaused(MediaPlayerBridge bridge);

        void onBufferingUpdate(MediaPlayerBridge bridge, int percent);

        void onCompletion(MediaPlayerBridge bridge);

        boolean onError(MediaPlayerBridge bridge, int what, int extra);

        void onInfo(MediaPlayerBridge bridge, int what, int extra);

        void onAudioFocusLost(MediaPlayerBridge bridge);

        void onReleased(MediaPlayerBridge bridge);

        void onBridgeEvent(MediaPlayerBridge bridge, byte event, int extra);

        void onMediaEvent(MediaPlayerBridge bridge, String event);
    }

    /**
     * update records the pair and returns true only when it differs from the last one: (1, 5) then
     * (1, 5) gives true then false, and reset sets both back to zero.
     */
    private static class RetryTracker {
        int what;
        int extra;

        boolean update(int what, int extra) {
            if (this.what == what && this.extra == extra) {
                return false;
            }
            this.what = what;
            this.extra = extra;
            return true;
        }

        void reset() {
            this.extra = 0;
            this.what = 0;
        }
    }

    /**
     * Joins the audio-focus and player-event interfaces so the single playerCallback object can be
     * given to both AudioManager and each bridge.
     */
    private interface PlayerCallback extends
            AudioManager.OnAudioFocusChangeListener,
            MediaBridge.PlayerEventListener {
    }
}
