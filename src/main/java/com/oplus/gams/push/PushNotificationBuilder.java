/*
 * Builds the notification for one PushItem, first loading its large icon and big picture when
 * their URLs are present. The constructor counts the non-empty URLs. buildAsync either builds at
 * once or starts one image load per URL. Each success or failure counts down through
 * ImageLoadListener, and the notification is built and passed to the callback when the count
 * reaches zero. Taps go to PushActionActivity and dismissals go to NotificationService, each with
 * the parceled item and a message type. The counter is set only in the constructor, so each
 * instance supports a single buildAsync call.
 */
package com.oplus.gams.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.heytap.games.forum.R;
import com.nearme.AppGateway;
import com.nearme.common.util.AppUtil;
import com.nearme.imageloader.ImageLoadOptions;
import com.nearme.imageloader.base.ImageLoadCallback;
import com.oplus.gams.push.data.PushItem;
import com.oplus.gams.push.service.NotificationService;

import java.util.concurrent.atomic.AtomicInteger;

import push.notify.GamesLogger;
import push.notify.NetworkJobNotifier;
import push.notify.PushNotifyUtil;

public class PushNotificationBuilder {

    /**
     * Appended to the package name to form the intent action. The explicit component set
     * afterwards decides where each intent goes.
     */
    private static final String ACTION_SUFFIX = ".action.MCS_MSG_RECEIVER";

    private static final int IMAGE_LARGE = 0;

    private static final int IMAGE_BIG_PICTURE = 1;

    /**
     * Set by buildAsync and read when the last image completes.
     */
    private NotificationCallback callback;

    /**
     * Filled by onImageLoaded. It stays null when its URL is empty or the load fails.
     */
    private Bitmap largeIcon;

    private Bitmap bigPicture;

    private PushItem item;

    /**
     * Image loads still outstanding. decrementAndGet keeps the countdown atomic when completions
     * arrive concurrently.
     */
    private AtomicInteger pendingImages;

    @SuppressLint("WrongConstant")
    private PendingIntent createButtonIntent(Context context, PushItem item, int index) {
        Intent receiver = new Intent(context.getPackageName() + ACTION_SUFFIX);
        receiver.putExtra(PushActionActivity.KEY_MSG_TYPE, PushActionActivity.MSG_TYPE_BUTTON);
        int requestCode = item.notifyId + 1 + index;
        receiver.putExtra(PushActionActivity.KEY_ENTITY, item);
        receiver.putExtra(PushActionActivity.KEY_BTN_ORDER, index);
        receiver.setPackage(context.getPackageName());
        receiver.setComponent(new ComponentName(context, PushActionActivity.class));
        receiver.addFlags(16777216);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code, so a repeated notifyId carries the newest item.
        return PendingIntent.getActivity(
                context,
                requestCode,
                receiver,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    @SuppressLint("WrongConstant")
    private PendingIntent createContentIntent(Context context, PushItem item, boolean additional,
            boolean rich) {
        Intent receiver = new Intent(context.getPackageName() + ACTION_SUFFIX);
        // rich selects MSG_TYPE_CLICK, which also collapses the status bar in PushActionActivity.
        // Otherwise the type is MSG_TYPE_OPEN.
        if (rich) {
            receiver.putExtra(PushActionActivity.KEY_MSG_TYPE, PushActionActivity.MSG_TYPE_CLICK);
        } else {
            receiver.putExtra(PushActionActivity.KEY_MSG_TYPE, PushActionActivity.MSG_TYPE_OPEN);
        }
        // additional moves the request code to notifyId+1001 so that a second content intent does
        // not overwrite the first.
        int requestCode = additional ? item.notifyId + 1001 : item.notifyId;
        receiver.putExtra(PushActionActivity.KEY_ENTITY, item);
        receiver.setPackage(context.getPackageName());
        receiver.setComponent(new ComponentName(context, PushActionActivity.class));
        receiver.addFlags(16777216);
        return PendingIntent.getActivity(
                context,
                requestCode,
                receiver,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    private int getSmallIconResId() {
        return R.drawable.ic_games_icon;
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    private Notification buildNotification(Context context, PushItem item, Bitmap largeIcon,
            Bitmap bigPicture) {
        // Falls back to the app icon when no large icon was loaded.
        if (largeIcon == null) {
            largeIcon = PushNotifyUtil.getAppIcon(context);
        }
        PendingIntent intent = createContentIntent(context, item, false, false);
        Intent deleteIntent = new Intent(context.getPackageName() + ACTION_SUFFIX);
        deleteIntent.putExtra(PushActionActivity.KEY_MSG_TYPE, PushActionActivity.MSG_TYPE_DISMISS);
        deleteIntent.putExtra(PushActionActivity.KEY_ENTITY, item);
        deleteIntent.setPackage(context.getPackageName());
        // The delete intent targets a service instead of the trampoline activity, so swiping the
        // notification away starts no activity.
        deleteIntent.setComponent(new ComponentName(context, NotificationService.class));
        deleteIntent.addFlags(16777216);
        PendingIntent delete = PendingIntent.getService(
                context.getApplicationContext(),
                item.notifyId + 1000,
                deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        Icon icon = PushNotifyUtil.createStatusIcon(context);

        String title = item.title;
        String content = item.content;
        String ticker = item.ticker;

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are migrated before each build so the channel named below exists when the
            // builder uses it on API 26 and above.
            OPushManager.migrateNotificationChannels(context.getApplicationContext());
            String channel = OPushManager.getMessageChannelId(context);
            GamesLogger.i(OPushManager.TAG, "getMessageChannel " + channel);
            builder = new NotificationCompat.Builder(context.getApplicationContext(), channel);
        } else {
            builder = new NotificationCompat.Builder(context.getApplicationContext());
        }
        // Title and content are parsed as HTML. The ticker is passed as is.
        builder.setContentText(PushNotifyUtil.parseHtml(content))
                .setContentTitle(PushNotifyUtil.parseHtml(title))
                .setTicker(ticker)
                .setContentIntent(intent)
                .setDeleteIntent(delete)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (bigPicture != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture);
            builder.setStyle(style);
        }
        IconCompat iconCompat = IconCompat.createFromIcon(icon);
        builder.setSmallIcon(iconCompat);
        // PRIORITY_MAX applies below API 26. From API 26 the channel's high importance applies
        // instead.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        Notification build = builder.build();
        // Sound and vibration defaults are added after building, and FLAG_AUTO_CANCEL removes the
        // notification when it is tapped.
        build.defaults |= Notification.DEFAULT_SOUND;
        build.defaults |= Notification.DEFAULT_VIBRATE;
        build.flags |= Notification.FLAG_AUTO_CANCEL;
        return build;
    }

    private void onImageLoaded(@ImageType int type, Bitmap bitmap) {
        // Any type other than the two constants is ignored.
        if (type == IMAGE_LARGE) {
            this.largeIcon = bitmap;
        }
        if (type == IMAGE_BIG_PICTURE) {
            this.bigPicture = bitmap;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onImageDone() {
        // build once every pending image has finished, successfully or not
        if (pendingImages.decrementAndGet() <= 0) {
            callback.onNotificationBuilt(
                    buildNotification(AppUtil.getAppContext(), item, largeIcon, bigPicture)
            );
        }
        // Runs after each completion, the last one included, with the same job name that
        // buildAsync passed to notifyNetworkEnd.
        NetworkJobNotifier.notifyNetworkStart("push_notification_image_load");
    }

    public PushNotificationBuilder(@NonNull PushItem item) {
        this.item = item;
        int size = 0;
        if (!TextUtils.isEmpty(item.largeIconUrl)) {
            size++;
        }
        if (!TextUtils.isEmpty(item.bigPictureUrl)) {
            size++;
        }
        // Counting before any load starts means a fast first load cannot bring the counter to zero
        // before the second URL is counted.
        pendingImages = new AtomicInteger(size);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void buildAsync(@NonNull NotificationCallback callback) {
        this.callback = callback;
        if (TextUtils.isEmpty(item.largeIconUrl) && TextUtils.isEmpty(item.bigPictureUrl)) {
            callback.onNotificationBuilt(
                    buildNotification(AppUtil.getAppContext(), item, null, null)
            );
        } else {
            NetworkJobNotifier.notifyNetworkEnd("push_notification_image_load");
            boolean debuggable = AppUtil.isDebuggable(AppUtil.getAppContext());
            if (!TextUtils.isEmpty(item.largeIconUrl)) {
                // Caching and placeholders are enabled. Each listener records which slot its
                // bitmap fills.
                ImageLoadOptions largeIconOptions = new ImageLoadOptions.Builder().setCacheEnabled(
                                true)
                        .setDebuggable(debuggable)
                        .setLoadListener(
                                new ImageLoadListener(this, IMAGE_LARGE))
                        .setPlaceholderEnabled(true)
                        .build();
                AppGateway.getInstance()
                        .getImageLoader()
                        .loadImage(AppUtil.getAppContext(), item.largeIconUrl, largeIconOptions);
            }
            if (!TextUtils.isEmpty(item.bigPictureUrl)) {
                ImageLoadOptions bigPictureOptions = new ImageLoadOptions.Builder().setCacheEnabled(
                                true)
                        .setDebuggable(debuggable)
                        .setLoadListener(
                                new ImageLoadListener(this, IMAGE_BIG_PICTURE))
                        .setPlaceholderEnabled(true)
                        .build();
                AppGateway.getInstance()
                        .getImageLoader()
                        .loadImage(AppUtil.getAppContext(), item.bigPictureUrl, bigPictureOptions);
            }
        }
    }

    /**
     * A static nested class with an explicit owner reference, so the loader keeps the builder
     * reachable until the load completes.
     */
    static class ImageLoadListener implements ImageLoadCallback {

        private PushNotificationBuilder owner;
        private int slot;

        ImageLoadListener(PushNotificationBuilder owner, int slot) {
            this.owner = owner;
            this.slot = slot;
        }

        @Override
        public boolean onLoadFailed(String url, Exception e) {
            GamesLogger.i(OPushManager.TAG, "load image failed : " + url);
            owner.onImageDone();
            return true;
        }

        @Override
        public void onLoadStart(String url) {
            GamesLogger.i(OPushManager.TAG, "load image start");
        }

        @Override
        public boolean onLoadSuccess(String url, Bitmap bitmap) {
            GamesLogger.i(OPushManager.TAG, "load image success : " + url);
            owner.onImageLoaded(slot, bitmap);
            owner.onImageDone();
            return true;
        }
    }

    /**
     * Receives the finished notification, either from buildAsync directly or from the last image
     * completion.
     */
    public interface NotificationCallback {
        void onNotificationBuilt(Notification notification);
    }

    /**
     * Marks parameters meant to hold IMAGE_LARGE or IMAGE_BIG_PICTURE.
     */
    public @interface ImageType {

    }
}
