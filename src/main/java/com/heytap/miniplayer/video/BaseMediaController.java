/*
 * Abstract base controller that owns one MediaPlayerBridge for one shared mData object, receives
 * the bridge's callbacks and mirrors the resulting state into its views. Playback goes through
 * play, which checks lifecycle and network conditions, creates the bridge lazily in
 * checkMediaPlayer, binds a surface and registers this controller with PullToRefreshConfig.
 * Completion, errors, stops, releases and pausing while playing unregister it again. Callbacks and
 * controls write flags into mData, and the views read those flags back through updateProgress and
 * updatePlaybackState. A bridge can move between controllers with detachPlayer and attachPlayer,
 * which hand over the listener and merge the data.
 */
package com.heytap.miniplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import com.heytap.miniplayer.utils.Logger2;
import com.heytap.miniplayer.utils.NetworkUtils;
import com.heytap.miniplayer.video.player.MediaPlayerBridge;
import com.heytap.miniplayer.video.view.VideoViewEx;

import java.util.Locale;

public abstract class BaseMediaController<DATA extends MediaDataSource, VIEW extends VideoViewEx> implements MediaControl,
        MediaPlayerBridge.BridgeListener, FileChangeNotifier {

    private static final String KEY_SEEKABLE_BY_METADATA = "media_seekable_by_metadata";

    protected final Context mContext;
    protected final String mLogTag;
    protected final DATA mData;
    protected MediaPlayerBridge<DATA> mPlayer;
    protected VIEW mView;
    /**
     * Second view target: it receives progress, playback state, overlay and seek updates and
     * supplies the fallback surface, while mView gets size, playing flag and key-driven seek info;
     * both may be null, so each use checks first.
     */
    protected VideoViewEx mCurrView;
    protected RemovableListAdapter mListener;
    /**
     * Set and cleared only by control bytes 6 and 7 in onMediaControl.
     */
    protected boolean mBuffering = false;
    /**
     * Records the first action that paused playback; pauses only overwrite it while it is
     * UNDEFINED, and a successful start in play resets it.
     */
    protected PlayAction mPlayReason = PlayAction.UNDEFINED;
    /**
     * True after a seek starts or after a non-user pause interrupted playback; onStop clears it,
     * and play reads it to let an AUTO_LIFECYCLE request through.
     */
    protected boolean mPausedOnPlaying = false;
    /**
     * Gates volume, mute and back handling in onKey and handleBack; nothing shown here sets it, so
     * it stays false unless a subclass changes it.
     */
    protected boolean mSeekable = false;
    protected float mVolumeRatio = 0;
    protected boolean mFullScreen = false;
    protected boolean mAutoPlay = true;
    protected boolean mCanSwitch = true;

    public BaseMediaController(Context context, DATA data, String description) {
        mContext = context;
        mData = data;
        // Yields tags such as "MediaEx.Controller.feed-1a2b3c"; toString is final and uses only
        // the identity hash, so calling it here does not depend on subclass fields.
        mLogTag = String.format(Locale.US, "%sController.%s-%s", "MediaEx.", description, toString());
    }


    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    @Override
    public boolean canSwitch() {
        return mCanSwitch;
    }

    @Override
    public void setCanSwitch(boolean canSwitch) {
        mCanSwitch = canSwitch;
    }


    /**
     * Marking the controller as paused-on-playing here lets a later AUTO_LIFECYCLE play pass its
     * gate while the config is disabled.
     */
    @Override
    public void onSeekStart(MediaPlayerBridge player) {
        mPausedOnPlaying = true;
    }

    @Override
    public final boolean isCompleted() {
        return mData.isCompleted();
    }

    @Override
    public final VIEW getView() {
        return mView;
    }

    @Override
    public final Context getContext() {
        return mContext;
    }

    @Override
    public void onPrepared(MediaPlayerBridge player) {
        Logger2.debug(mLogTag, "onPrepared");
    }

    @Override
    public void onBufferingUpdate(MediaPlayerBridge player, int percent) {
    }

    /**
     * Progress is refreshed only while a bridge is held, so a late callback after release leaves
     * the view unchanged.
     */
    @Override
    public void onBufferUpdate(MediaPlayerBridge player) {
        if (mCurrView != null && mPlayer != null) {
            mCurrView.updateProgress(mData);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayerBridge player, int width, int height) {
        Logger2.debug(mLogTag, "onVideoSizeChanged width: %d, height: %d", width, height);
        if (mView != null) {
            mView.setRotateEnabled(false);
            mView.setVideoSize(width, height);
        }

        // Accumulated with OR: once any callback reports both dimensions nonzero the flag stays
        // true, and a later 0x0 report does not clear it; pauseIfPlaying depends on this flag.
        mData.hasVideoSize |= width != 0 && height != 0;
        PullToRefreshConfig.getInstance().onVideoSize(this);
    }

    @Override
    public void onInfo(MediaPlayerBridge player, int what, int extra) {
        Logger2.debug(mLogTag, "onInfo what: %d, extra: %d", what, extra);
    }

    @Override
    public void onMessage(MediaPlayerBridge player, String message) {
    }

    /**
     * Returns false so the error is not reported as consumed; the toast appears only for the
     * CODE_TWO and CODE_1004 pair.
     */
    @Override
    public boolean onError(MediaPlayerBridge player, int what, int extra) {
        Logger2.debug(mLogTag, "onError what: %d, extra: %d", what, extra);
        PullToRefreshConfig.getInstance().unregister(this);

        if (what == MediaCodes.CODE_TWO && extra == MediaCodes.CODE_1004) {
            Toast.makeText(mContext, "no network", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Unlike onCompletion, this path releases the bridge, which also clears keepPlaying for
     * non-WEB sources and unregisters from the config.
     */
    @Override
    public void onMediaPlayerEnd(MediaPlayerBridge player) {
        Logger2.debug(mLogTag, "onMediaPlayerEnd");
        mData.markEnded();
        if (null != mView)
            mView.setPlaying(false);

        releasePlayer();
    }

    @Override
    public void onPaused(MediaPlayerBridge player) {
        Logger2.debug(mLogTag, "onPaused");
        if (mListener != null) {
            mListener.onPaused();
        }
    }

    @Override
    public final void onMediaControl(MediaPlayerBridge player, byte control, int arg1) {
        Logger2.debug("MediaEx.Event", "scheduleMediaControl control: %s, arg1:%d", ConfigChangeNotifier.describeControl(control), arg1);
        switch (control) {
            case 6:
                mBuffering = true;
                break;
            case 7:
                mBuffering = false;
                break;
            default:
                break;
        }
    }

    /**
     * Hides the overlay, clears the paused flag, unregisters, then hides the preview 300 ms later;
     * the runnable checks mCurrView again because it may be cleared before it runs.
     */
    @Override
    public void onStop(MediaPlayerBridge player, boolean pausedOnPlaying) {
        if (mCurrView != null) {
            mCurrView.hideOverlay(false);
        }
        mPausedOnPlaying = false;
        PullToRefreshConfig.getInstance().unregister(this);

        if (mCurrView != null) {
            mCurrView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCurrView != null) {
                        mCurrView.setVideoPreviewVisible(false, true);
                    }
                }
            }, 300);
        }

        if (mListener != null) {
            mListener.onStopped();
        }
    }

    /**
     * Leaves the bridge alive so playback can restart without recreating it, unlike
     * onMediaPlayerEnd.
     */
    @Override
    public void onCompletion(MediaPlayerBridge player) {
        Logger2.debug(mLogTag, "onCompletion");
        if (mCurrView != null) {
            mCurrView.updatePlaybackState(mData);
        }
        if (null != mView)
            mView.setPlaying(false);

        PullToRefreshConfig.getInstance().unregister(this);
    }

    @Override
    public void onSeekComplete(MediaPlayerBridge player) {
        Logger2.debug(mLogTag, "onSeekComplete");
        if (mCurrView != null)
            mCurrView.updateSeekInfo(true);
    }

    /**
     * Also called by setError with a null player; a preview in the data hides the overlay,
     * otherwise only a showing controller is hidden.
     */
    @Override
    public void onPlaybackDataChanged(MediaPlayerBridge player) {
        Logger2.debug(mLogTag, "onPlaybackDataChanged");
        if (mCurrView != null) {
            mCurrView.updatePlaybackState(mData);
            if (mData.hasPreview()) {
                mCurrView.hideOverlay(true);
            } else if (mCurrView.isControllerShowing()) {
                mCurrView.hideController(false);
            }
        }
    }

    /**
     * Reports false whenever no bridge is held, whatever mData says.
     */
    @Override
    public final boolean isPlaying() {
        return mPlayer != null && mData.isPlaying();
    }

    /**
     * Creates the bridge on first call, logs and rethrows any creation failure, then rebinds the
     * surface on every call; it returns true whenever it returns normally.
     */
    protected boolean checkMediaPlayer() {
        if (null == mPlayer) {
            try {
                mPlayer = new MediaPlayerBridge<>(mContext, mData);
            } catch (Throwable e) {
                Logger2.debug(mLogTag, "checkMediaPlayer local create. player(%s)", mPlayer);
                throw e;
            }
            Logger2.debug(mLogTag, "checkMediaPlayer local create. player(%s)", mPlayer);
            mPlayer.setListener(this);
        }
        checkVideoSurface();
        return true;
    }


    /**
     * A surface from getSurface takes priority over the view's surface; with no bridge, or no
     * override and no view, nothing is bound.
     */
    protected final void checkVideoSurface() {
        if (mPlayer == null) {
            Logger2.warn(mLogTag, "checkVideoSurface player is null");
            return;
        }
        Surface surface = getSurface();
        if (null != surface) {
            mPlayer.setSurface(surface);
            return;
        }
        if (mCurrView == null) {
            Logger2.warn(mLogTag, "checkVideoSurface mCurrView is null");
            return;
        }
        mPlayer.setSurface(mCurrView.getSurface());
    }

    /**
     * Hook for subclasses; the default null makes checkVideoSurface fall back to mCurrView's
     * surface.
     */
    protected Surface getSurface() {
        return null;
    }


    /**
     * Clears the listener before handing the bridge over, so this controller gets no more
     * callbacks; the bridge is not released and the caller takes it over.
     */
    public MediaPlayerBridge<DATA> detachPlayer() {
        if (null != mPlayer) {
            mPlayer.setListener(null);
            MediaPlayerBridge<DATA> oldPlayer = mPlayer;
            mPlayer = null;
            return oldPlayer;
        } else {
            return null;
        }
    }

    /**
     * A null player is ignored; otherwise any current bridge is released, the incoming bridge's
     * data is merged into mData, and the bridge is then pointed at mData so both sides share one
     * data object.
     */
    protected void attachPlayer(MediaPlayerBridge<DATA> player) {
        if (player != null) {
            if (mPlayer != null) {
                mPlayer.setListener(null);
                mPlayer.release();
            }
            DATA playerData = player.getData();
            if (playerData != null) {
                mData.update(playerData);
            }
            mPlayer = player;
            player.setListener(this);
            mPlayer.setData(mData);
        }
    }

    /**
     * keepPlaying is cleared for every source type except WEB, even when no bridge was held.
     */
    protected final void releasePlayer() {
        if (null != mPlayer) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mData.sourceType != MediaSourceType.WEB) {
            mData.keepPlaying = false;
        }
        PullToRefreshConfig.getInstance().unregister(this);
    }

    /**
     * Accepts every position; seekToMsec does its own range checks before calling this.
     */
    protected final boolean isSeekValid(int msec) {
        return true;
    }

    /**
     * Writes the error state and codes into the data, then refreshes the views through the same
     * path as a data-change callback.
     */
    protected final void setError(int what, int extra) {
        mData.playState = -999;
        mData.errorWhat = what;
        mData.errorExtra = extra;

        onPlaybackDataChanged(null);
    }

    public boolean hasPlayer() {
        return mPlayer != null;
    }

    /**
     * Handles ACTION_DOWN and ACTION_UP; "action" is true only for DOWN. System keys hide a
     * showing overlay on either action, and back otherwise runs only on release.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (mView == null) {
            return false;
        }
        boolean handled = false;
        boolean action = event.getAction() == KeyEvent.ACTION_DOWN;
        if (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_SEARCH:
                case KeyEvent.KEYCODE_POWER:
                    if (mCurrView != null && mCurrView.isOverlayShowing()) {
                        mCurrView.hideOverlay(true);
                        handled = true;
                    } else if (!action && keyCode == KeyEvent.KEYCODE_BACK) {
                        // back is only handled when the key is released
                        handled = isBackHandled();
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (mData.speed == 0) {
                        if (mPlayer != null && isVolumeKeyEnabled()) {
                            mPlayer.setVolume(0.5f);
                        }
                    }
                    if (mSeekable) {
                        AudioManager audioManager = (AudioManager) mContext
                                .getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null && audioManager.getMode() == AudioManager.MODE_NORMAL) {
                            handled = true;
                            // Both DOWN and UP are marked handled and refresh the seek display,
                            // but the stream volume changes only on DOWN, so one press raises or
                            // lowers it once.
                            int direction = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE
                                    : AudioManager.ADJUST_LOWER;
                            if (action) {
                                audioManager.adjustSuggestedStreamVolume(direction, AudioManager.STREAM_MUSIC,
                                        AudioManager.FLAG_VIBRATE);
                            }
                            // Volume as a rounded percentage of the maximum, e.g. 7 of 15 gives
                            // round(46.67) = 47.
                            int percent = Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f
                                    / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                            mView.setSeekInfo(true, (byte) 1, percent);
                            mView.updateSeekInfo(false);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MUTE:
                    // Mute shows a zero reading only on key down and never marks the event
                    // handled.
                    if (mSeekable && action) {
                        mView.setSeekInfo(true, (byte) 1, 0L);
                        mView.updateSeekInfo(false);
                    }
                    break;
                default:
                    break;
            }
        }
        return handled;
    }

    /**
     * The current view gets the first chance at back, then handleBack.
     */
    private boolean isBackHandled() {
        if (mCurrView != null && mCurrView.onBackPressed()) {
            return true;
        }
        return handleBack();
    }

    /**
     * Forwards back to isSpecialKeyHandled only when seekable; the base implementation of that
     * method returns false.
     */
    protected boolean handleBack() {
        if (mSeekable) {
            return isSpecialKeyHandled(false, "back", true);
        }
        return false;
    }

    @Override
    public boolean isSpecialKeyHandled(boolean keyCode, String remoteKeyCode, boolean pressed) {
        return false;
    }

    protected boolean isVolumeKeyEnabled() {
        return true;
    }

    /**
     * An override returning true lets play continue while offline instead of marking the data
     * network-blocked.
     */
    protected boolean isNetworkRequired2() {
        return false;
    }

    protected boolean canPlayWithoutNetwork() {
        return false;
    }

    private boolean isConfigDisabled() {
        return !PullToRefreshConfig.getInstance().isEnabled();
    }

    /**
     * AUTO_LIFECYCLE requests proceed only when paused-on-playing with the config disabled, when
     * the view is visible with completed data, or when canPlayWithoutNetwork allows it. Other
     * action types skip that gate.
     */
    @Override
    public boolean play(PlayAction actionType) {
        Logger2.debug(mLogTag, "play actionType:%s", actionType);
        if (actionType == PlayAction.AUTO_LIFECYCLE) {
            if ((mPausedOnPlaying && isConfigDisabled()
                    || mView != null && mView.getVisibility() == View.VISIBLE && mData.isCompleted()) || canPlayWithoutNetwork()
                    ) {
            } else {
                Logger2.warn(mLogTag, "play ignored. mPausedOnPlaying:%b", mPausedOnPlaying);
                return false;
            }
        }

        // Offline counts as blocking only if no usable bridge exists: e.g. offline with a held
        // bridge whose data is ready gives false, so play continues.
        boolean playOnFW = (!NetworkUtils.isConnected(mContext) && (mPlayer == null || !mData.isReady()));
        if (playOnFW && !isNetworkRequired2()) {
            if (actionType == PlayAction.USER_ACTION)
                Toast.makeText(mContext, "no network", Toast.LENGTH_SHORT).show();
            mData.networkBlocked = true;
            if (mCurrView != null) {
                mCurrView.updatePlaybackState(mData);
            }
            return false;
        }

        mData.networkBlocked = false;

        if (!checkMediaPlayer()) {
            setError(2, MediaCodes.CODE_NO_NETWORK);
            return false;
        }


        // An already prepared bridge only gets prepare (when not muted) and play returns false;
        // true is returned only when start is issued on an unprepared bridge.
        if (mPlayer.isPrepared()) {
            if (!mData.muted) {
                mPlayer.prepare();
            }
        } else {
            PullToRefreshConfig.getInstance().register(this);
            checkVideoSurface();
            mPlayer.start(actionType == PlayAction.USER_ACTION);
            mPlayReason = PlayAction.UNDEFINED;
            return true;
        }
        return false;
    }

    /**
     * Refuses only when not auto-played and not completed; otherwise the bridge is released and
     * true returned.
     */
    @Override
    public boolean onRelease(boolean autoPlayed, boolean config, byte reason) {
        if (!autoPlayed && !isCompleted()) {
            return false;
        }
        releasePlayer();
        return true;
    }

    protected void togglePlay() {
        if (isPlaying()) {
            pause2(PlayAction.USER_ACTION);
        } else {
            // Restart applies only when the state value is 7 and the position sits exactly at the
            // duration.
            if (mData.playState == 7 && mData.seekPosition == mData.duration) {
                // 重播
                mData.seekPosition = 0;
                if (mPlayer != null) {
                    mPlayer.selectTrack(0);
                }
            }
            play(PlayAction.USER_ACTION);
        }
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (mCurrView != null) {
            mCurrView.setKeepScreenOn(keepScreenOn);
        }
        if (mView != null) {
            mView.setKeepScreenOn(keepScreenOn);
        }
    }

    /**
     * Does nothing until a video size has been seen. The paused flag is set only if it was playing
     * (true for non-user actions, false for user ones), and unlike pause2 it stays registered with
     * the config.
     */
    @Override
    public final boolean pauseIfPlaying(PlayAction actionType) {
        if (mPlayer != null && mData.hasVideoSize) {
            boolean playing = mData.isPlaying();
            if (mPlayReason == PlayAction.UNDEFINED) {
                mPlayReason = actionType;
            }
            mPlayer.pause();
            if (playing) {
                mPausedOnPlaying = actionType != PlayAction.USER_ACTION;
            }
            return playing;
        } else {
            return false;
        }
    }

    /**
     * Unregisters from the config only when playback was actually running, and returns that state.
     */
    @Override
    public boolean pause2(PlayAction actionType) {
        if (mPlayer == null) {
            return false;
        }
        if (mPlayReason == PlayAction.UNDEFINED) {
            mPlayReason = actionType;
        }
        boolean playing = mData.isPlaying();
        mPlayer.pause();
        if (playing) {
            mPausedOnPlaying = actionType != PlayAction.USER_ACTION;
            PullToRefreshConfig.getInstance().unregister(this);
        }
        return playing;
    }

    protected boolean seekToPercent(int percent, boolean fingerPrint) {
        // Percent is in hundredths of a percent: duration 120000 ms and 2500 give 30000 ms. The
        // long cast keeps duration times percent from overflowing int, e.g. 3600000 * 10000.
        return seekToMsec((int) ((long) mData.duration * percent / 10000), fingerPrint);
    }

    /**
     * Rejects the seek with no bridge, while a seek is running, for negative positions, or beyond
     * a positive duration; a duration of 0 or less skips the upper bound. Position and progress
     * are updated only when the bridge accepts it.
     */
    protected boolean seekToMsec(int msec, boolean fingerPrint) {
        if (mPlayer == null) {
            return false;
        }
        if (mData.isSeeking()) {
            Logger2.debug(mLogTag, "seekToMsec. ignored when seeking. msec: %d, duration: %d", msec, mData.duration);
            return false;
        }
        if (msec < 0 || mData.duration > 0 && msec > mData.duration) {
            Logger2.error(mLogTag, "invalid seekTo! msec: %d, duration: %d", msec, mData.duration);
            return false;
        }
        if (!isSeekValid(msec)) {
            return false;
        }
        boolean seeked = mPlayer.selectTrack(msec);
        if (seeked) {
            mData.seekPosition = msec;
            if (mCurrView != null) {
                mCurrView.updateProgress(mData);
            }
        }
        return seeked;
    }

    public void setListener(RemovableListAdapter l) {
        mListener = l;
    }

    public void setSpeed(float speed) {
        mData.speed = speed;
        if (mPlayer != null) {
            mPlayer.setVolume(speed);
        }
    }

    @Override
    public final DATA getData() {
        return mData;
    }

    public final void setLooping(boolean looping) {
        mData.looping = looping;
    }

    public final boolean isNetworkRequired() {
        return mData.looping;
    }

    @Override
    public final Context getActivityContext() {
        return mContext;
    }

    /**
     * Removes the controller from the config entirely rather than only unregistering it, and
     * always returns true.
     */
    @Override
    public boolean destroy() {
        Logger2.debug(mLogTag, "destroy");
        if (mPlayer != null) {
            releasePlayer();
        }
        PullToRefreshConfig.getInstance().remove(this);
        return true;
    }

    /**
     * Returns true only when the flag actually changed.
     */
    public boolean setMuted(boolean given) {
        if (mData.muted != given) {
            mData.muted = given;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skipped while muted or without a bridge.
     */
    @Override
    public void resume() {
        if (!mData.muted && mPlayer != null) {
            mPlayer.prepare();
        }
    }

    /**
     * Reference comparison, not equals.
     */
    @Override
    public final boolean isSameContext(Context context) {
        return mContext == context;
    }

    /**
     * Identity hash in hex; the log tag embeds the same value.
     */
    @Override
    public final String toString() {
        return Integer.toHexString(System.identityHashCode(this));
    }
}
