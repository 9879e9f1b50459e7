/*
 * Controls a standard video view. loadEntity resets the player and copies a VideoEntity's url,
 * request headers and extra into the shared MediaDataSource, and it records the ScreenMode.
 * setVideoView attaches a VideoViewEx, binds that same data object and installs viewCallback. The
 * callback turns view events into play, toggle or fullscreen actions, or forwards them to
 * mListener. onSpecialKey performs the fullscreen and portrait switch, and screenMode decides
 * whether the back key and toggle events may leave fullscreen. Calling loadEntity before
 * setVideoView lets the first binding and the initial switch use the entity's data and mode.
 */
package com.heytap.miniplayer.video;

import android.content.Context;

import com.heytap.miniplayer.utils.NetworkUtils;
import com.heytap.miniplayer.video.bean.VideoEntity;
import com.heytap.miniplayer.video.player.MediaPlayerBridge;
import com.heytap.miniplayer.video.view.VideoViewEx;

/**
 * A standard video player controller.
 */
class StandardVideoController extends BaseMediaController<MediaDataSource, VideoViewEx> {
    /**
     * Set by loadEntity. It picks the switch done on attach, and whether back and toggle events
     * may leave fullscreen.
     */
    private ScreenMode screenMode = ScreenMode.DEFAULT_PORTRAIT;
    /**
     * False until the first setVideoView with a non-null view, so DEFAULT_FULLSCREEN enters
     * fullscreen only on that first attach.
     */
    private boolean initialized = false;

    private VideoEntity videoEntity;

    public StandardVideoController(Context context) {
        super(context, new MediaDataSource(), "Standard");
    }

    @Override
    protected boolean isNetworkRequired() {
        // Is false until an entity is loaded, and after that it follows the entity's own flag.
        return videoEntity != null && videoEntity.requiresNetwork;
    }

    @Override
    protected boolean handleBack() {
        // In ONLY_FULLSCREEN and ONLY_PORTRAIT the back key is reported as unhandled and the base
        // handling is skipped; other modes delegate to the base class.
        return (screenMode == ScreenMode.ONLY_FULLSCREEN || screenMode == ScreenMode.ONLY_PORTRAIT)
                ? false : super.handleBack();
    }

    @Override
    public boolean onSpecialKey(boolean fullscreenState, String origin, boolean triggeredByUser) {
        VideoViewEx videoView = mView;
        // mSeekable holds the fullscreen state this method last applied, so a request for the
        // state already in force returns false and changes nothing.
        if (videoView == null || fullscreenState == mSeekable) {
            return false;
        }
        // A fullscreen-only controller does not leave fullscreen here; it reports event 22 to the
        // listener and returns that result instead.
        if (screenMode == ScreenMode.ONLY_FULLSCREEN && mSeekable) {
            return mListener != null && mListener.onEvent((byte) 22);
        }

        // Connectivity is read before the switch; it is stored in mFullScreen only when entering
        // fullscreen.
        final boolean networkRequired = !NetworkUtils.isNetworkConnected(mContext);
        // Only the origin "auto" sets the view's auto flag; "active" and other origins do not.
        final boolean autoRequired = "auto".equals(origin);
        final boolean result = mView.requestFullScreen(fullscreenState, autoRequired);
        // State, the listener, the view mode and the binding are updated only when the view
        // accepted the request, so a refused switch leaves everything as it was.
        if (result) {
            mSeekable = fullscreenState;
            PullToRefreshConfig.getInstance().notifyChanged(this, fullscreenState);
            if (mListener != null) {
                mListener.onPlayStateChanged(fullscreenState, origin);
            }
            if (fullscreenState) {
                mFullScreen = networkRequired;
            }
            // The mode is set first and mData is bound after it, so the binding happens in the new
            // mode.
            mView.setFullScreenMode(fullscreenState);
            mView.bindData(mData);
            if (!fullscreenState) {
                // When leaving fullscreen, the view's system UI visibility flags are cleared to 0.
                mView.setSystemUiVisibility(0);
            }
        }
        return result;
    }

    @Override
    public String getDescription() {
        return "StandardMedia-" + toString();
    }

    public void loadEntity(VideoEntity postEntity, ScreenMode screenMode) {
        // The current player is reset before its data source object is refilled below.
        final MediaPlayerBridge<MediaDataSource> localPlayer = mPlayer;
        if (localPlayer != null) {
            localPlayer.reset();
        }
        this.videoEntity = postEntity;
        // mData is refilled in place, so the attached view and viewCallback, which hold the same
        // object, see the new entity without rebinding.
        mData.reset();
        mData.url = postEntity.url;
        mData.cookie = postEntity.cookie;
        mData.userAgent = postEntity.userAgent;
        mData.referer = postEntity.referer;
        mData.extra = postEntity.extra;
        mData.sourceType = MediaSourceType.STANDARD;
        this.screenMode = screenMode;
    }

    //
    //  View binding.
    //----------------------------------------------

    @Override
    public boolean isForeground() {
        return true;
    }

    public void setVideoView(VideoViewEx view) {
        // The old view's callback is removed so that view no longer drives this controller.
        if (mView != null) {
            mView.setCallback(null);
        }
        mView = view;
        mCurrView = view;
        if (view != null) {
            mView.setVideoPreviewVisible(false, false);
            mView.bindData(mData);
            mView.setCallback(viewCallback);

            // DEFAULT_FULLSCREEN has no break when uninitialized, so it falls into ONLY_FULLSCREEN
            // and enters fullscreen on the first attach only. The ONLY_ modes force their state on
            // every attach, and other modes keep the current state.
            switch (screenMode) {
                case DEFAULT_FULLSCREEN:
                    if (initialized) {
                        break;
                    }
                case ONLY_FULLSCREEN:
                    onSpecialKey(true, "active", true);
                    break;
                case ONLY_PORTRAIT:
                    onSpecialKey(false, "active", true);
                    break;
                default:
                    break;
            }
            // This is set after the switch, so the first attach still takes the DEFAULT_FULLSCREEN
            // path.
            initialized = true;
        }
    }

    /**
     * The bridge from the attached view back to this controller. It supplies data and title, and
     * it maps view events to actions or listener calls.
     */
    private final VideoViewEx.VideoViewCallback viewCallback = new VideoViewEx.VideoViewCallback() {

        @Override
        public boolean handleEvent(byte event, Object... data) {
            switch (event) {
                case 11:
                    if (mListener != null) {
                        mListener.onEvent((byte) 11);
                    }
                    return true;
                case 12:
                    togglePlay();
                    return true;
                case 15:
                    // Event 15 rewinds to 0 and then shares event 13's path, which starts playback
                    // only if nothing is playing. Event 16 plays unconditionally.
                    mData.position = 0;
                    // fall through: play again from the start
                case 13:
                    if (!isPlaying()) {
                        play(PlayReason.USER_ACTION);
                    }
                    return true;
                case 16:
                    play(PlayReason.USER_ACTION);
                    return true;
                case 17:
                    if (mListener != null) {
                        mListener.onEvent((byte) 17, data);
                    }
                    return true;
                case 18:
                    if (mListener != null) {
                        mListener.onEvent((byte) 18, data);
                    }
                    return true;
                case 19:
                    if (mListener != null) {
                        mListener.onEvent((byte) 19);
                    }
                    return true;
                case 55:
                    if (mListener != null) {
                        mListener.onEvent((byte) 55, data);
                    }
                    return true;
                // A fullscreen view exits to portrait, except in ONLY_FULLSCREEN, where event 11
                // is sent to the listener instead. A portrait view or a null view requests
                // fullscreen.
                case 20:
                case 22: {
                    // toggle between fullscreen and portrait
                    VideoViewEx videoController = mView;
                    if (videoController != null && videoController.isFullScreen()) {
                        if (screenMode == ScreenMode.ONLY_FULLSCREEN) {
                            if (mListener != null) {
                                mListener.onEvent((byte) 11);
                            }
                        } else {
                            onSpecialKey(false, "active", true);
                        }
                    } else {
                        onSpecialKey(true, "active", true);
                    }
                    return true;
                }
                default:
                    // Events with no case are still reported as handled.
                    return true;
            }
        }

        @Override
        public boolean isLocked() {
            return false;
        }

        @Override
        public void onLockChanged(boolean locked) {
            /* nothing to do */
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isEventEnabled(byte event) {
            return true;
        }

        @Override
        public MediaDataSource getData() {
            return mData;
        }

        @Override
        public String getTitle() {
            // With no entity loaded, the title is an empty string rather than null.
            return videoEntity != null ? videoEntity.title : "";
        }

        @Override
        public boolean seekToMsec(int msec) {
            // Without a player the seek is refused; otherwise it goes to the controller's
            // seekToMsec with its flag set to true.
            return mPlayer != null && StandardVideoController.this.seekToMsec(msec, true);
        }

        @Override
        public void setVolumeFactor(boolean fullVolume) {
            MediaPlayerBridge<MediaDataSource> localPlayer = mPlayer;
            if (localPlayer != null) {
                localPlayer.setVolume(fullVolume ? 0.5f : 0);
            }
        }

        @Override
        public void onStateChanged(byte state) {
            // The surface is checked again only for states 1 and 3; all other states are ignored.
            if (state == 1 || state == 3) {
                checkVideoSurface();
            }
        }
    };

}
