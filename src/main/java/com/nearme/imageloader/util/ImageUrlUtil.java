/*
 * Rewrites image URLs so the server returns a resized, quality-reduced copy sized for the target
 * view and the current network. buildViewUrl measures an ImageView and hands the size to
 * buildResizedUrl. That method first asks shouldSkipResize, then appends either a GIF quality or a
 * size plus static quality through ImageUrlHelper. Quality is read from two ImageSizeConfig
 * tables, which the string setters can replace, indexed by the shared netStatus. netStatus is
 * updated by the listener once registerNetworkListener runs, and is otherwise looked up on demand
 * whenever it is 0.
 */
package com.nearme.imageloader.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nearme.common.util.NetworkUtil;
import com.nearme.imageloader.ImageLoadOptions;
import com.nearme.imageloader.ImageUrlHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageUrlUtil {
    private static final String TAG = "ImageUrlUtil";

    private static final String HTTP_PREFIX = "http";

    private static final String WEBP_SUFFIX = ".webp";

    /**
     * A value of 0 makes readers call NetworkTypes.getNetStatus first and cache the result;
     * volatile so writes from the listener callback are seen by other threads.
     */
    private static volatile int netStatus = 0;
    private static volatile boolean listenerRegistered = false;
    /**
     * Arguments are in the order 2G, 3G, 4G, Wi-Fi; these defaults stay until
     * setStaticImageQuality parses a valid string.
     */
    private static ImageSizeConfig staticImageSize = new ImageSizeConfig(35, 50, 90, 90);
    private static ImageSizeConfig gifImageSize = new ImageSizeConfig(40, 40, 40, 40);
    /**
     * An empty list turns the host check off; setTrustedHosts swaps in a new list instead of
     * mutating this one, so shouldSkipResize reads a stable snapshot.
     */
    private static volatile List<String> trustedHosts = new ArrayList<String>();
    private static final NetworkUtil.OnNetWorkStateChanged networkStateListener = new NetworkUtil.OnNetWorkStateChanged() {
        @Override
        public void onNetWorkStateChanged(NetworkUtil.NetworkState netWorkState) {
            int oldNetStatus = netStatus;
            netStatus = NetworkTypes.toNetStatus(netWorkState);
            ImageLog.debug(TAG,
                    "onNetWorkStateChanged, current netStatus == " + netStatus + ", previous netStatus == " + oldNetStatus);
        }
    };

    /**
     * Explicit width and height in options override the view size. If both sides are unknown, the
     * full screen size is used, and each side is capped at the screen size.
     */
    public static String buildResizedUrl(Context context, String url, int viewWidth, int viewHeight,
            ImageLoadOptions options) {
        if (shouldSkipResize(context, url, options)) {
            return url;
        }

        if (options != null && options.isGif()) {
            return ImageUrlHelper.appendGifQuality(url, getSizeForNetwork(context, gifImageSize));
        }

        // -1 from options means "not set" and keeps the measured view size.
        int wImageSizeInOption = (options != null ? options.getWidth() : -1);
        if (wImageSizeInOption != -1) {
            viewWidth = wImageSizeInOption;
        }
        int hImageSizeInOption = (options != null ? options.getHeight() : -1);
        if (hImageSizeInOption != -1) {
            viewHeight = hImageSizeInOption;
        }

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Example: a 0x0 view on a 1080x2400 screen requests 1080x2400, but a 0x300 view keeps
        // width 0 because only one side is unknown.
        if (viewWidth <= 0 && viewHeight <= 0) {
            viewWidth = screenWidth;
            viewHeight = screenHeight;
        }

        if (viewWidth > screenWidth) {
            viewWidth = screenWidth;
        }

        if (viewHeight > screenHeight) {
            viewHeight = screenHeight;
        }

        // After the clamps above, only a negative side, such as -2 from options, can reach this
        // branch, and then the url is left as is.
        if (viewWidth < 0 || viewWidth > screenWidth || viewHeight < 0 || viewHeight > screenHeight) {
            return url;
        }

        int qualityVal = getSizeForNetwork(context, staticImageSize);
        return ImageUrlHelper.appendSizeAndQuality(url, viewWidth, viewHeight, qualityVal, true);
    }

    /**
     * Unlisted statuses use the Wi-Fi value. Example: netStatus 3 with the default static table
     * gives 50, and 13 gives 90.
     */
    private static int getSizeForNetwork(Context context, ImageSizeConfig imageSize) {
        if (imageSize == null) {
            return ImageSizeConfig.DEFAULT_SIZE;
        }
        // The looked-up status is also cached for later calls.
        if (netStatus == 0) {
            netStatus = NetworkTypes.getNetStatus(context);
        }
        switch (netStatus) {
            case 4:
                return imageSize.size2G;

            case 3:
                return imageSize.size3G;

            case 1:
                return imageSize.sizeWifi;

            case 13:
                return imageSize.size4G;

            default:
                return imageSize.sizeWifi;
        }
    }

    public static String buildViewUrl(Context context, String url, @Nullable ImageView imageView,
            ImageLoadOptions options) {
        return buildResizedUrl(context, url, getViewWidth(imageView), getViewHeight(imageView), options);
    }

    /**
     * Uses the laid-out height unless the declared height is WRAP_CONTENT, since a wrap-content
     * view's size follows its content. Otherwise it falls back to the declared height, and
     * negative constants such as MATCH_PARENT become 0. Example: a view not yet laid out with a
     * declared height of 200 returns 200.
     */
    static int getViewHeight(@Nullable View view) {
        if (view == null) {
            return 0;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean measurable = (params != null) && (params.height != ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = measurable ? view.getHeight() : 0;
        if (height <= 0 && params != null) {
            height = params.height;
        }
        if (height < 0) {
            height = 0;
        }
        return height;
    }

    /**
     * Same rules as getViewHeight, applied to width.
     */
    static int getViewWidth(@Nullable View view) {
        if (view == null) {
            return 0;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean measurable = (params != null) && (params.width != ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = measurable ? view.getWidth() : 0;
        if (width <= 0 && params != null) {
            width = params.width;
        }
        if (width < 0) {
            width = 0;
        }
        return width;
    }

    /**
     * Overrides the cached status; setting 0 forces a fresh lookup on next use.
     */
    static void setNetStatus(int status) {
        netStatus = status;
    }

    /**
     * After the first call, later calls return without adding the listener again.
     */
    public static void registerNetworkListener() {
        if (listenerRegistered) {
            return;
        }
        NetworkUtil.addNetWorkStateChangedListener(networkStateListener);
        listenerRegistered = true;
    }

    /**
     * The list is copied so later changes to the caller's list have no effect; null leaves an
     * empty list, which turns host filtering off.
     */
    public static void setTrustedHosts(List<String> list) {
        List<String> hosts = new ArrayList<String>();
        if (list != null) {
            hosts.addAll(list);
        }
        trustedHosts = hosts;
    }

    /**
     * A null config, as produced by a failed parse, keeps the current GIF table.
     */
    static void setGifImageSize(ImageSizeConfig config) {
        if (config != null) {
            gifImageSize = config;
        }
    }

    /**
     * Invalid strings are logged and then ignored, leaving the previous table in place.
     */
    public static void setGifImageQuality(String value) {
        ImageLog.info(TAG, "gif_image_quality:" + value);
        ImageSizeConfig config = ImageSizeConfig.parse(value);
        ImageUrlUtil.setGifImageSize(config);
    }

    static void setStaticImageSize(ImageSizeConfig config) {
        if (config != null) {
            staticImageSize = config;
        }
    }

    public static void setStaticImageQuality(String value) {
        ImageLog.info(TAG, "static_image_quality:" + value);
        ImageSizeConfig config = ImageSizeConfig.parse(value);
        ImageUrlUtil.setStaticImageSize(config);
    }

    /**
     * String checks run before URL parsing, and the host check runs before the options checks. An
     * untrusted host is therefore skipped whatever the options say.
     */
    private static boolean shouldSkipResize(Context context, String url, ImageLoadOptions options) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (context == null) {
            return true;
        }
        // Lowercasing makes the suffix and scheme checks case-insensitive; "https" also passes the
        // prefix check.
        url = url.toLowerCase(Locale.US);
        if (url.endsWith(WEBP_SUFFIX)) {
            return true;
        }
        if (!url.startsWith(HTTP_PREFIX)) {
            return true;
        }
        List<String> hosts = trustedHosts;
        if (hosts != null && hosts.size() > 0) {
            try {
                // The host comes from the lowercased url, and a URL that fails to parse counts as
                // untrusted.
                URL muri = new URL(url);
                String host = muri.getHost();
                boolean isTrusted = hosts.contains(host);
                if (!isTrusted) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        if (options == null) {
            return false;
        }
        if (options.isKeepOriginal()) {
            return true;
        }
        // Here resizing is skipped on status 1, the Wi-Fi row in getSizeForNetwork, or when the
        // status is still 0 after the lookup.
        if (options.isCompressOnMobileOnly()) {
            if (netStatus == 0) {
                netStatus = NetworkTypes.getNetStatus(context);
            }
            return netStatus == 1 || netStatus == 0;
        }
        return false;
    }

}
