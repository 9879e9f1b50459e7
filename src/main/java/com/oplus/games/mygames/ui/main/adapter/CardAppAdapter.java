/*
 * Binds a list of game models to RecyclerView cards. The card at selectedPosition is expanded,
 * with a large icon, score, play time and post or community row, and every other card is
 * collapsed. Models flagged as to-install use their own holder type. onBindViewHolder attaches
 * tracking info and listeners, fills content through bindAppCard, then bindCardState switches
 * between the expanded and collapsed look, except on lite builds or devices. Feature switches,
 * read once in the constructor, decide which sections show and the full heights reported to the
 * layout manager. An expanded card queues an exposure report one second later on the main thread,
 * which is cancelled when that position is rebound.
 */
package com.oplus.games.mygames.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.nearme.common.util.AppUtil;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.core.utils.DeviceUtils;
import com.oplus.games.core.utils.BackgroundExecutor2;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.DpUtils;
import com.oplus.games.core.utils.ListUtils;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.databinding.LayoutAppCardViewBinding;
import com.oplus.games.mygames.databinding.LayoutPkgToInstallBinding;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.AppThreadModel;
import com.oplus.games.mygames.entity.MediaFile;
import com.oplus.games.mygames.manager.SoundPlayManager;
import com.oplus.games.mygames.ui.main.MyGamesLLM;
import com.oplus.games.mygames.ui.main.TrendView;
import com.oplus.games.mygames.utils.DateUtils2;
import com.oplus.games.mygames.utils.EventTracker;
import com.oplus.games.mygames.utils.GameModeUtils;
import logging.Logger2;
import common.track.MapPageInfo;
import common.track.TrackerKt;
import com.oplus.games.core.utils.DisplayUtils2;
import dalranex.DalraNexHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Also acts as the height provider for MyGamesLLM: getHighlightedFullHeight and getFullHeight
 * report how tall a card becomes when it is expanded.
 */
public class CardAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MyGamesLLM.CardHeightProvider {

    private static final String TAG = "CardAppAdapter";

    /**
     * TextUtils.getLayoutDirectionFromLocale returns 1 (View.LAYOUT_DIRECTION_RTL) for
     * right-to-left locales, so onTouchArea treats a match with this value as RTL and mirrors the
     * column numbers.
     */
    private static final int DEFAULT_LAYOUT_DIRECTION = 1;

    private static final int RTL_LAYOUT_DIRECTION = 2;


    /**
     * The constructor stores the caller's list reference as is, so later changes to that list are
     * read here directly and must be followed by the matching notify call.
     */
    private List<AppModel> appModels;

    private OnCardViewClickListener clickListener;

    private ItemActionListener itemClickListener;

    private Context context;

    /**
     * Bound to the main looper, so the delayed exposure runnables run on the UI thread and can
     * read holder views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /** A map to track pending runnables for each item position. */
    private ArrayMap<Integer, Runnable> pendingRunnables = new ArrayMap<>();

    /**
     * Index of the expanded card. The setter only stores it, so the caller must rebind the
     * affected rows for the change to show.
     */
    private int selectedPosition = 0;

    /**
     * Each of these four flags records a press in progress in one header column: it is set on the
     * first event inside the column and cleared on an up inside it or on any event outside it.
     */
    private boolean leftAreaPressed = false;

    private boolean secondAreaPressed = false;

    private boolean thirdAreaPressed = false;

    private boolean rightAreaPressed = false;

    private boolean showRankings = false;

    /**
     * Feature switches are read once in the constructor, so a switch change is seen only by a
     * newly built adapter.
     */
    private boolean showMiniGameCommunity = false;

    private boolean showReview = false;

    private boolean showRecord = false;

    private boolean showCommunity = false;

    private boolean showPost = false;

    /**
     * Shared by all holders and rebuilt on every ACTION_DOWN, so the rectangles always use the
     * header height of the card currently being touched.
     */
    private List<TouchArea> touchAreas = new ArrayList<>();

    //Media files searched for today's moment sharing
    private List<MediaFile> mediaFiles;

    /**
     * Pixel sizes are resolved once from dimension resources in the constructor.
     */
    private int appItemMaxImgSize;

    private int appItemMinImgSize;

    private int h5AppItemMaxImgSize;

    private int h5AppItemMinImgSize;

    private float appItemMaxTextSize;

    private float appItemMinTextSize;

    /**
     * Icon margins are the same in both states. Only the icon size, start margin and text size
     * differ between the expanded and collapsed cards.
     */
    private int iconTopMinMargin;

    private int iconBottomMinMargin;

    /**
     * Full height for a collected or YouTube-type card when the post or community switch is on, or
     * when the card is YouTube-type.
     */
    private int cardMaxHeight;

    /**
     * Used for to-install entries, and also for collected cards when neither post nor community is
     * enabled and the card is not YouTube-type.
     */
    private int pkgToInstallMaxHeight;

    /**
     * Collapsed card height, used by adjustTranslation to center the name and score vertically.
     */
    private int cardMinHeight;

    /**
     * Full height for cards that are not collected, and the fallback whenever a position or holder
     * cannot be resolved.
     */
    private int cardMaxHeightNoLike;

    /**
     * Holds the result of GameModeUtils.isHelperFeatureAvailable, and only chooses which drawable
     * bindFnaticIcon puts in ivGameMode.
     */
    private boolean isDarkMode;

    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder maps every value
     * other than VIEW_TYPE_APP to the to-install holder.
     */
    private static final int VIEW_TYPE_APP = 1;

    private static final int VIEW_TYPE_PKG_TO_INSTALL = 3;

    /**
     * The context is kept for resources, strings, permission checks, the content resolver and
     * Glide. mediaFiles must be non-null because bindVideoThumbnail synchronizes on it.
     */
    public CardAppAdapter(Context context, List<AppModel> appModels, List<MediaFile> mediaFiles) {
        this.context = context;
        this.appModels = appModels;
        this.mediaFiles = mediaFiles;
        Resources resources = context.getResources();
        appItemMaxImgSize = resources.getDimensionPixelSize(R.dimen.app_item_max_img);
        appItemMinImgSize = resources.getDimensionPixelSize(R.dimen.app_item_min_img);
        h5AppItemMaxImgSize = resources.getDimensionPixelSize(R.dimen.h5_app_item_max_img);
        h5AppItemMinImgSize = resources.getDimensionPixelSize(R.dimen.h5_app_item_min_img);
        appItemMaxTextSize = resources.getDimensionPixelSize(R.dimen.app_item_max_textsize);
        appItemMinTextSize = resources.getDimensionPixelSize(R.dimen.app_item_min_textsize);

        iconTopMinMargin = resources.getDimensionPixelSize(R.dimen.app_card_icon_top_min_margin);
        iconBottomMinMargin = resources.getDimensionPixelSize(R.dimen.app_card_icon_bottom_min_margin);
        cardMaxHeight = resources.getDimensionPixelSize(R.dimen.app_card_max_height);
        pkgToInstallMaxHeight = resources.getDimensionPixelSize(R.dimen.app_card_pkg_to_install_max_height);
        cardMinHeight = resources.getDimensionPixelSize(R.dimen.app_card_min_height);
        cardMaxHeightNoLike = resources.getDimensionPixelSize(R.dimen.app_card_max_height_no_like);
        // The application context is passed so the check does not depend on the lifetime of an
        // activity context.
        isDarkMode = GameModeUtils.isHelperFeatureAvailable(this.context.getApplicationContext());
        showRankings = GameSwitchManager.INSTANCE.isSwitchEnabled("mini_game", "rankings");
        showMiniGameCommunity = GameSwitchManager.INSTANCE.isSwitchEnabled("mini_game", "mini_game_community");
        showReview = GameSwitchManager.INSTANCE.isSwitchEnabled("review", null);
        showRecord = GameSwitchManager.INSTANCE.isSwitchEnabled("mygames", "record");
        showCommunity =  GameSwitchManager.INSTANCE.isSwitchEnabled("mygames", "community");
        showPost = GameSwitchManager.INSTANCE.isSwitchEnabled("mygames", "post");
    }

    /**
     * Returns null for an out-of-range position instead of throwing, but assumes appModels itself
     * is non-null.
     */
    public AppModel getAppModel(int position) {
        if (position >= 0 && position < appModels.size())
            return appModels.get(position);
        return null;
    }

    public OnCardViewClickListener getClickListener() {
        return clickListener;
    }

    public ItemActionListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Stores the value and nothing else; no rebind or notify happens here.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnCardViewClickListener(OnCardViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.itemClickListener =listener;
    }

    /**
     * Casts the view's parent to RecyclerView, so the view must be a direct child of the list.
     * Both holder types resolve their adapter position and defer to getFullHeight. A holder that
     * has been removed reports NO_POSITION (-1), which getFullHeight rejects, falling back to
     * cardMaxHeightNoLike.
     */
    @Override
    public int getHighlightedFullHeight(@NonNull View view) {
        RecyclerView recyclerView = (RecyclerView) view.getParent();
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        if (holder instanceof AppViewHolder) {
            final int position = holder.getBindingAdapterPosition();
            return getFullHeight(position);
        } else if (holder instanceof PkgToInstallViewHolder) {
            final int position = holder.getBindingAdapterPosition();
            return getFullHeight(position);
        } else {
            Logger2.logError(TAG, "getHighlightedFullHeight() failed on " + view);
            return cardMaxHeightNoLike;
        }
    }

    /**
     * The to-install flag is checked first and wins over any collect status. Example: collect
     * status 1, not YouTube-type, showPost and showCommunity both off gives pkgToInstallMaxHeight;
     * turning showPost on gives cardMaxHeight. Collect status 2 and not YouTube-type gives
     * cardMaxHeightNoLike.
     */
    @Override
    public int getFullHeight(final int position) {
        if (position >= 0 && position < appModels.size()) {
            AppModel data = appModels.get(position);
            int status = data.getCollectStatus();
            // Computed before the branch because a YouTube-type first thread also gets the large
            // height when the card is not collected.
            boolean youtudeThread = isYoutubeThread(data.getAppThreadModels());
            if (data.isToInstallType()) {
                return pkgToInstallMaxHeight;
            } else if (status == 1 || youtudeThread) {
                boolean flag = showPost || showCommunity || youtudeThread;
                return flag ? cardMaxHeight : pkgToInstallMaxHeight;
            } else {
                return cardMaxHeightNoLike;
            }
        } else {
            Logger2.logError(TAG, "getHighlightedFullHeight() failed with invalid adapter position " +
                    position + ", item count = " + appModels.size());
            return cardMaxHeightNoLike;
        }
    }

    /**
     * A null or empty list counts as zero items, so no bind call reaches appModels.get in that
     * case.
     */
    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(appModels)) {
            return 0;
        }
        return appModels.size();
    }

    /**
     * Matters only when stable ids are enabled on the adapter. Two models with the same package
     * name get the same id.
     */
    @Override
    public long getItemId(int position) {
        return appModels.get(position).getPkgName().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list fall back to the app card type instead of throwing.
        boolean isPkgToInstall = position < appModels.size() && appModels.get(position).isToInstallType();
        return isPkgToInstall ? VIEW_TYPE_PKG_TO_INSTALL : VIEW_TYPE_APP;
    }

    /**
     * Applies the expanded look. When isScroll is true, icon size, margins, text size and alphas
     * are left as they are; translations, clickability and the icon and score content are always
     * reset.
     */
    public void bindAppViewHolder(@NonNull final AppViewHolder holder, AppModel appModel, final int position, boolean isScroll) {
        // The old runnable for this position is removed first, so a rebind never leaves two
        // pending reports for one position.
        Runnable pending = pendingRunnables.remove(position);
        if (null != pending) {
            handler.removeCallbacks(pending);
        }
        List<AppThreadModel> appThreadModels = appModel.getAppThreadModels();
        if (null != appThreadModels && !appThreadModels.isEmpty()) {
            // The thread id is captured at bind time, so the report carries the first thread
            // present at that moment.
            final long tid =  appThreadModels.get(0).getTid();
            Runnable runnable = () -> {
                reportThreadExposure(position, appModel, tid, holder);
            };
            pendingRunnables.put(position, runnable);
            // After one second the runnable checks that the position is still selected, so a card
            // swiped past quickly sends nothing.
            handler.postDelayed(runnable, 1000);
        } else if (appModel.getCollectStatus() == 1) {
            Runnable runnable = () -> {
                reportExposure(position, appModel, holder);
            };
            pendingRunnables.put(position, runnable);
            handler.postDelayed(runnable, 1000);
        }

        if (!isScroll) {
            final ConstraintLayout.LayoutParams icLayoutParams = (ConstraintLayout.LayoutParams) holder.binding.imgItemApp.getLayoutParams();

            icLayoutParams.width = icLayoutParams.height = appItemMaxImgSize;
            icLayoutParams.topMargin = iconTopMinMargin;
            icLayoutParams.bottomMargin = iconBottomMinMargin;
            icLayoutParams.setMarginStart(DpUtils.dpToPx(16));
            holder.binding.imgItemApp.setLayoutParams(icLayoutParams);

            holder.binding.tvItemAppName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appItemMaxTextSize);
        }
        // Resets the offsets applied by adjustTranslation in the collapsed state; otherwise a
        // recycled holder would keep the shifted name and score.
        holder.binding.tvItemAppName.setTranslationY(0);
        holder.binding.layoutScore.setTranslationY(0);
        holder.binding.tvItemAppName.setMaxWidth(DpUtils.dpToPx(212));

        // Reverses the collapsed state, which disables these targets and leaves only the small
        // start button clickable.
        holder.binding.layoutScore.setClickable(true);
        holder.binding.layoutSwitchMode.setClickable(true);
        holder.binding.communityContainer.setClickable(true);
        holder.binding.tvThread.setClickable(true);
        holder.binding.layoutSwitchMode.setVisibility(View.VISIBLE);
        holder.binding.btnAppCardStartSmall.setClickable(false);
        if (!isScroll) {
            holder.binding.layoutScore.setAlpha(1);
            holder.binding.layoutAppUseTime.setAlpha(1);
            holder.binding.layoutOther.setAlpha(1);
            holder.binding.layoutSwitchMode.setAlpha(1);
            holder.binding.communityContainer.setAlpha(1);
            // In the expanded state the small start button stays in the layout but is fully
            // transparent, and it is not clickable.
            holder.binding.btnAppCardStartSmall.setAlpha(0);
            holder.binding.headerBg.setAlpha(1);
            holder.binding.horizontalDividerLine.setAlpha(1);
            holder.binding.verticalDividerLine.setAlpha(1);
            holder.binding.tvReviews.setAlpha(0);
            holder.binding.tvNoReviews.setAlpha(1);
        }
        // bindScore runs after bindAppCard has set layoutScore visibility and can only hide it
        // further. It also sets the trend arrow, which bindAppCard does not.
        bindIcon(holder,appModel);
        bindScore(holder,appModel);
    }

    /**
     * Applies the collapsed look to an app card holder. Cancelling the pending report here means a
     * card collapsed within one second of expanding never reports exposure, and no new report is
     * queued.
     */
    public void bindPkgViewHolder(@NonNull final AppViewHolder holder, final int position, boolean isScroll) {
        //cancel the pending exposure report for this position
        Runnable runnable = pendingRunnables.remove(position);
        if (null != runnable) {
            handler.removeCallbacks(runnable);
        }

        if (!isScroll) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)holder.binding.imgItemApp.getLayoutParams();
            lp.width = lp.height = appItemMinImgSize;
            lp.topMargin = iconTopMinMargin;
            lp.bottomMargin = iconBottomMinMargin;
            // Collapsed cards use a 12dp start margin and a 140dp name width, against 16dp and
            // 212dp when expanded.
            lp.setMarginStart(DpUtils.dpToPx(12));
            holder.binding.imgItemApp.setLayoutParams(lp);

            holder.binding.tvItemAppName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appItemMinTextSize);
        }
        holder.binding.tvItemAppName.setMaxWidth(DpUtils.dpToPx(140));

        // Posted so it runs after the next layout pass, when getTop and getHeight reflect the
        // smaller icon and text. Read now, they would describe the previous state.
        holder.binding.getRoot().post(() -> adjustTranslation(holder, position));
        holder.binding.layoutScore.setClickable(false);
        holder.binding.layoutSwitchMode.setClickable(false);
        holder.binding.communityContainer.setClickable(false);
        holder.binding.tvThread.setClickable(false);
        holder.binding.btnAppCardStartSmall.setClickable(true);
        holder.binding.layoutSwitchMode.setVisibility(View.GONE);
        // The header stays clickable so a tap on a collapsed card reaches onCommentClick and
        // selects it.
        holder.binding.clMyGamesItemHeader.setClickable(true);
        if (!isScroll) {
            holder.binding.layoutAppUseTime.setAlpha(0);
            holder.binding.layoutOther.setAlpha(0);
            holder.binding.layoutSwitchMode.setAlpha(0);
            holder.binding.communityContainer.setAlpha(0);
            holder.binding.layoutSwitchMode.setAlpha(0);
            holder.binding.btnAppCardStartSmall.setAlpha(1);
            holder.binding.headerBg.setAlpha(0);
            holder.binding.horizontalDividerLine.setAlpha(0);
            holder.binding.verticalDividerLine.setAlpha(0);
        }
        // Unlike the other alphas, these two are applied even while scrolling, the reverse of the
        // expanded state.
        holder.binding.tvReviews.setAlpha(1);
        holder.binding.tvNoReviews.setAlpha(0);
    }

    /**
     * Positions at or past the list size are ignored. Listeners are rebound on every bind and
     * capture this position and model, so a holder acts on the data from its last bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position >= appModels.size())
            return;
        AppModel appModel = appModels.get(position);
        if (holder instanceof AppViewHolder) {
            final AppViewHolder appViewHolder = (AppViewHolder) holder;
            Map<String, String> mapPageInfo = new HashMap<>();
            mapPageInfo.put("card_pos", "" + position);
            mapPageInfo.put("pkg_name", appModel.getPkgName());
            List<AppThreadModel> appThreadModels = appModel.getAppThreadModels();
            // resource_num is added only when the model has threads, and uses the first thread's
            // id.
            if (null != appThreadModels && !appThreadModels.isEmpty()) {
                mapPageInfo.put("resource_num",""+appThreadModels.get(0).getTid());
            }
            TrackerKt.setTrackModel(appViewHolder.binding.getRoot(), new MapPageInfo(mapPageInfo));
            bindClickListeners(appViewHolder,appModel,position);
            bindAppCard(appViewHolder,appModel,position);
            // On lite builds or devices the expanded or collapsed switch and the exposure
            // scheduling are skipped entirely.
            if (!DeviceUtils.isLiteVersion() && !DeviceUtils.isLiteDevice()) {
                bindCardState(appViewHolder,appModel,position);
            }
            // Keeps system force-dark from recoloring the card.
            appViewHolder.binding.getRoot().setForceDarkAllowed(false);
        } else if (holder instanceof PkgToInstallViewHolder) {
            final PkgToInstallViewHolder pkgViewHolder = (PkgToInstallViewHolder) holder;
            // The to-install holder only receives whether its position is the selected one.
            pkgViewHolder.bind(appModel, position == selectedPosition);
            pkgViewHolder.itemView.setForceDarkAllowed(false);
        }
    }

    /**
     * Only plays the game sound through SoundPlayManager; refreshAfterAction calls it on a
     * background executor.
     */
    private void refreshData() {
        SoundPlayManager.getInstance(context).playGameSound();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_APP) {
            return new AppViewHolder(LayoutAppCardViewBinding.inflate(inflater, parent, false));
        } else {
            return new PkgToInstallViewHolder(LayoutPkgToInstallBinding.inflate(inflater, parent, false));
        }
    }


    /**
     * DEFAULT_FLAG is the type argument onCardContentClick passes to onYoutubeClick.
     */
    public interface OnCardViewClickListener {
        int DEFAULT_FLAG = 1;

        void onCardClick(View view, AppModel appModel);

        void onCardLongClick(View view, AppModel appModel);

        void onViewClick(View view);

        void onShareClick(AppModel appModel);

        void onCollectClick(AppModel appModel);

        void onGradeClick(AppModel appModel);

        void onYoutubeClick(View view, AppModel appModel, int position, int type);

        void onRefresh(AppModel appModel);

        void onItemAction(View view, AppModel appModel, int position);
    }

    /**
     * The constructor casts the binding, so any binding other than LayoutAppCardViewBinding throws
     * ClassCastException.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public LayoutAppCardViewBinding binding;

        public AppViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = (LayoutAppCardViewBinding) binding;
        }
    }

    /**
     * From API 33 (TIRAMISU) both media image and video read permissions are needed; earlier
     * versions need READ_EXTERNAL_STORAGE. Any missing grant returns false, and the result is sent
     * as is_license_time in exposure events.
     */
    protected boolean hasStoragePermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
            };
        } else {
            permissions = new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Linear search returning the first index whose package name matches. Returns -1 for a null or
     * empty name, a null list or no match, and skips null entries.
     */
    public int getIndexByPackage(String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            Logger2.logWarning(TAG, "getIndexByPackage: pkgName is null or empty.");
            return -1;
        }
        if (appModels == null) {
            Logger2.logThrowable(TAG, "getIndexByPackage: mDatas is null.", new NullPointerException("mDatas is null"));
            return -1;
        }
        for (int i = 0; i < appModels.size(); i++) {
            AppModel appModel = appModels.get(i);
            if (null != appModel && pkgName.equals(appModel.getPkgName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Touch feedback areas are numbered 1 to 4 from the left in left-to-right locales and mirrored
     * in right-to-left locales.
     */
    public interface ItemActionListener {

        boolean onItemLongPress(int position, AppModel appModel);

        void onItemSelected(int position);

        void onTouchFeedback(int area, boolean isDown, boolean isUp);

        void onTouchReleased();

    }
    /**
     * Behaves like getAppModel, but also tolerates a null list and logs the reason for every null
     * it returns.
     */
    public AppModel getItemSafe(int position) {
        if (appModels == null) {
            Logger2.logThrowable(TAG, "getItem: mDatas is null.", new NullPointerException("mDatas is null"));
            return null;
        }
        final int length = appModels.size();
        if (position < 0 || position >= length) {
            Logger2.logError(TAG, "getItem: index " + position + " is invalid,and data.size is " + length);
            return null;
        }
        return appModels.get(position);
    }

    /**
     * Fires onCollectClick when the model has collect status 1 or when reportValue is false. The
     * only caller passes true, so in practice only collected models trigger it.
     */
    private void notifyCollect(AppModel appModel, boolean reportValue) {
        if (appModel.getCollectStatus() == 1 || !reportValue) {
            if (null != clickListener) {
                clickListener.onCollectClick(appModel);
            }
        }
    }

    /**
     * The sound runs on a background thread while onRefresh is called right away on the calling
     * thread, without waiting for the sound.
     */
    private void refreshAfterAction(AppModel appModel) {
        BackgroundExecutor2.execute(() -> {
            refreshData();
        });
        if (null != clickListener) {
            clickListener.onRefresh(appModel);
        }
    }

    /**
     * Does nothing unless collect status is 1. With no threads it always calls onCardClick. With
     * threads, the view tag decides: "youtube" calls onYoutubeClick, any other non-null tag (such
     * as the "video:" or "image:" tags from bindVideoThumbnail) calls onCardClick, and a null tag
     * calls onCardLongClick.
     */
    private void onCardContentClick(View view, AppModel appModel) {
        if (appModel.getCollectStatus() == 1) {
            List<AppThreadModel> appThreadModels = appModel.getAppThreadModels();
            if (null == appThreadModels || appThreadModels.isEmpty()) {
                if (null != clickListener) {
                    clickListener.onCardClick(view, appModel);
                }
            } else {
                if (null != clickListener) {
                    // Tags are set as Strings or null by bindPostArea and bindVideoThumbnail, so
                    // the cast holds for tags set in this class.
                    String extra = (String) view.getTag();
                    if (null != extra) {
                        if (extra.equals("youtube")) {
                            // Passes selectedPosition rather than this card's own position.
                            clickListener.onYoutubeClick(view, appModel, selectedPosition, OnCardViewClickListener.DEFAULT_FLAG);
                        } else {
                            clickListener.onCardClick(view, appModel);
                        }

                    } else {
                        clickListener.onCardLongClick(view, appModel);
                    }
                }
            }
        }
    }

    /**
     * A rectangle compared with MotionEvent getX and getY, which are relative to the header view
     * that received the touch.
     */
    class TouchArea {
        int left;
        int right;
        int top;
        int bottom;

        public TouchArea(int left, int right, int top, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }

    /**
     * Only the first thread is checked; type 5 is the type this method looks for.
     */
    private boolean isYoutubeThread(List<AppThreadModel> threadModels) {
        return null != threadModels && !threadModels.isEmpty()
                && threadModels.get(0).getThreadType() == 5;
    }

    /**
     * Does nothing once the list is filled. Example: screen width 1080 gives columns 0-270,
     * 270-540, 540-810 and 810-1080. Each band starts 16dp below headerBg's height and ends 66dp
     * below it, so it is 50dp tall. With integer division a width of 1081 leaves the last pixel
     * outside every column.
     */
    private void initTouchAreas(AppViewHolder holder) {
        if (!touchAreas.isEmpty()) return;
        // Uses the full screen width, not the header's width, so columns line up with the screen.
        int screenWidth = AppUtil.getAppContext().getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 4; i++) {
            int left = screenWidth / 4 * i;
            int right = screenWidth / 4 * (i + 1);
            int top = holder.binding.headerBg.getHeight() + DisplayUtils2.dip2px(context, 16);
            int bottom = holder.binding.headerBg.getHeight() + DisplayUtils2.dip2px(context, 66);
            TouchArea touchArea = new TouchArea(left, right, top, bottom);
            touchAreas.add(touchArea);
        }
    }


    private void clearTouchAreas() {
        touchAreas.clear();
    }

    /**
     * Sends only if this position is still selected when the delayed runnable fires. word_type is
     * read from tvThread's tag at send time: "0" when it is null or empty, "1" otherwise.
     */
    private void reportThreadExposure(int i, AppModel appModel, long tid, AppViewHolder holder) {
        if (i == selectedPosition) {
            Map<String, String> map = new HashMap<>();
            map.put("card_pos", i + "");
            map.put("pkg_name", appModel.getPkgName());
            map.put("resource_num", tid + "");
            map.put("page_num", "101");
            map.put("pre_page_num", "101");
            map.put("is_license_time", hasStoragePermission() ? "1" : "0");
            map.put("word_type", TextUtils.isEmpty((String) holder.binding.tvThread.getTag()) ? "0" : "1");
            EventTracker.getInstance().postEvent("10_1001", "10_1001_003", map);
        }
    }

    /**
     * Same as reportThreadExposure but without resource_num, for collected models that have no
     * threads.
     */
    private void reportExposure(int i, AppModel appModel, AppViewHolder holder) {
        if (i == selectedPosition) {
            Map<String, String> map = new HashMap<>();
            map.put("card_pos", i + "");
            map.put("pkg_name", appModel.getPkgName());
            map.put("page_num", "101");
            map.put("pre_page_num", "101");
            map.put("is_license_time", hasStoragePermission() ? "1" : "0");
            map.put("word_type", TextUtils.isEmpty((String) holder.binding.tvThread.getTag()) ? "0" : "1");
            EventTracker.getInstance().postEvent("10_1001", "10_1001_003", map);
        }
    }

    private int getVerticalSpace(View view) {
        if (View.GONE == view.getVisibility()) return 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + lp.topMargin + lp.bottomMargin;
    }

    // Vertically centers the app name (and the score for collected apps) inside the collapsed card
    private void adjustTranslation(AppViewHolder holder, int position) {
        // Example for a collected card with density 1: cardMinHeight 100, name height 24, score
        // height 16 gives (100 - 20 - 24 - 16) / 2 = 20, so the name's top lands at 20 and the
        // score at 20 + 24 + 4 = 48.
        int centerTranslation = 0;
        int appNameTop = holder.binding.tvItemAppName.getTop();
        int scorePosTop = holder.binding.layoutScore.getTop();
        int appNameHeight = holder.binding.tvItemAppName.getHeight();
        int scorePosHeight = holder.binding.layoutScore.getHeight();
        // These local ints shadow the boolean field showRecord. They are dp offsets: 16 without a
        // score row and 20 with one.
        int showRecord = 16;
        int showRecordHeight = 20;
        if (position >= 0 && position < appModels.size() && appModels.get(position).getCollectStatus() == 1) {
            centerTranslation = (cardMinHeight - DpUtils.dpToPx(showRecordHeight) - appNameHeight - scorePosHeight) / 2;
            // Subtracting the current top turns the target offset into a translation, so the final
            // visual top equals centerTranslation.
            holder.binding.tvItemAppName.setTranslationY(centerTranslation - appNameTop);
            int appPos = 4;
            holder.binding.layoutScore.setTranslationY(centerTranslation + appNameHeight + DpUtils.dpToPx(appPos) - scorePosTop);
        } else{
            // Example without score: (100 - 16 - 24) / 2 = 30, and only the name is moved;
            // layoutScore keeps the zero translation set earlier.
            centerTranslation = (cardMinHeight - DpUtils.dpToPx(showRecord) - appNameHeight) / 2;
            holder.binding.tvItemAppName.setTranslationY(centerTranslation - appNameTop);
        }
    }

    /**
     * Goes through notifyCollectClick, so only a collected model reaches onCollectClick.
     */
    private void onMoreClick(AppModel appModel, View view) {
        notifyCollectClick(appModel);
    }

    private void onVideoClick(AppModel appModel, View view) {
        onCardContentClick(view, appModel);
    }

    private void onContentClick(AppModel appModel, View view) {
        onCardContentClick(view, appModel);
    }

    /**
     * Tracks presses in four header columns. Example: a down in column 0 sets leftAreaPressed and
     * reports (1, down) in left-to-right locales, consuming the event. A later move still inside
     * falls through to the other areas, an up inside reports (1, up), and any event outside
     * reports (1, neither) as a cancel. Returning true consumes the event, so header click and
     * long-click listeners do not see it. ACTION_CANCEL is treated as outside every area, so each
     * pressed area gets the cancel feedback.
     */
    private boolean onTouchArea(AppViewHolder holder, View view, MotionEvent motionEvent) {
        // Clearing on down makes initTouchAreas rebuild with this card's current header height.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            clearTouchAreas();
        }
        initTouchAreas(holder);
        boolean isCancel = motionEvent.getAction() == MotionEvent.ACTION_CANCEL;
        if (!isCancel && motionEvent.getX() >= touchAreas.get(0).left && motionEvent.getX() <= touchAreas.get(0).right &&
                motionEvent.getY() >= touchAreas.get(0).top && motionEvent.getY() <= touchAreas.get(0).bottom) {
            boolean isRTL = false;
            // In right-to-left locales the number is mirrored, so column 0 reports area 4.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (!leftAreaPressed) {
                leftAreaPressed = true;
                // The listener is called without a null check, so itemClickListener must be set
                // before touches reach the header.
                itemClickListener.onTouchFeedback(isRTL ? 4 : 1, true, false);
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && leftAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 4 : 1, false, true);
                leftAreaPressed = false;
                return true;
            }
        } else if (leftAreaPressed) {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            itemClickListener.onTouchFeedback(isRTL ? 4 : 1, false, false);
            leftAreaPressed = false;
            return true;
        }

        if (!isCancel && motionEvent.getX() >= touchAreas.get(1).left && motionEvent.getX() <= touchAreas.get(1).right &&
                motionEvent.getY() >= touchAreas.get(1).top && motionEvent.getY() <= touchAreas.get(1).bottom) {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (!secondAreaPressed) {
                secondAreaPressed = true;
                itemClickListener.onTouchFeedback(isRTL ? 3 : 2, true, false);
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && secondAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 3 : 2, false, true);
                secondAreaPressed = false;
                return true;
            }
        } else {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (secondAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 3 : 2, false, false);
                secondAreaPressed = false;
                return true;
            }
        }

        if (!isCancel && motionEvent.getX() >= touchAreas.get(2).left && motionEvent.getX() <= touchAreas.get(2).right &&
                motionEvent.getY() >= touchAreas.get(2).top && motionEvent.getY() <= touchAreas.get(2).bottom) {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (!thirdAreaPressed) {
                thirdAreaPressed = true;
                itemClickListener.onTouchFeedback(isRTL ? 2 : 3, true, false);
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && thirdAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 2 : 3, false, true);
                thirdAreaPressed = false;
                return true;
            }
        } else {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (thirdAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 2 : 3, false, false);
                thirdAreaPressed = false;
                return true;
            }
        }

        if (!isCancel && motionEvent.getX() >= touchAreas.get(3).left && motionEvent.getX() <= touchAreas.get(3).right &&
                motionEvent.getY() >= touchAreas.get(3).top && motionEvent.getY() <= touchAreas.get(3).bottom) {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (!rightAreaPressed) {
                rightAreaPressed = true;
                itemClickListener.onTouchFeedback(isRTL ? 1 : 4, true, false);
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && rightAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 1 : 4, false, true);
                rightAreaPressed = false;
                return true;
            }
        } else {
            boolean isRTL = false;
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == DEFAULT_LAYOUT_DIRECTION) {
                isRTL = true;
            }
            if (rightAreaPressed) {
                itemClickListener.onTouchFeedback(isRTL ? 1 : 4, false, false);
                rightAreaPressed = false;
                return true;
            }
        }
        // An up that no area consumed still tells the listener the touch ended.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            itemClickListener.onTouchReleased();
        }
        // Returning false lets the header's own click and long-click listeners handle the event.
        return false;
    }

    /**
     * Stops the header and its ancestors, including the RecyclerView, from intercepting the rest
     * of the gesture. Without a listener it returns false, so the long click is not consumed.
     */
    private boolean onItemLongClick(AppViewHolder holder, int position, AppModel appModel, View view) {
        holder.binding.clMyGamesItemHeader.requestDisallowInterceptTouchEvent(true);
        if (itemClickListener != null) {
            return itemClickListener.onItemLongPress(position,appModel);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners(AppViewHolder appViewHolder, AppModel appModel,int position) {
        appViewHolder.binding.clMyGamesItemHeader.setOnLongClickListener(view -> onItemLongClick(appViewHolder,position, appModel, view));
        appViewHolder.binding.clMyGamesItemHeader.setOnTouchListener((view, motionEvent) -> onTouchArea(appViewHolder, view, motionEvent));
        appViewHolder.binding.layoutSwitchMode.setOnClickListener(view -> onCoverClick(appModel, view));
        appViewHolder.binding.tvCommunity.setOnClickListener(view -> onMoreClick(appModel, view));
        appViewHolder.binding.tvThread.setOnClickListener(view -> onVideoClick(appModel, view));
        appViewHolder.binding.postPreviewGroup.setOnClickListener(view -> onContentClick(appModel, view));
        appViewHolder.binding.btnAppCardStartSmall.setOnClickListener(view -> onCoverClickAlt(appModel, view));
        appViewHolder.binding.tvNoReviews.setOnClickListener(view -> onGradeClick(appModel, position, view));
        appViewHolder.binding.clMyGamesItemHeader.setOnClickListener(view -> onCommentClick(position, appModel, view));
        appViewHolder.binding.tvScoreNum.setOnClickListener(view -> onScoreClick(position, appModel, view));
    }

    /**
     * Both cover buttons only play the sound and fire onRefresh through refreshAfterAction.
     */
    private void onCoverClick(AppModel appModel, View view) {
        refreshAfterAction(appModel);
    }

    private void onCoverClickAlt(AppModel appModel, View view) {
        refreshAfterAction(appModel);
    }

    private void onGradeClick(AppModel appModel, int position, View view) {
        dispatchGradeClick(appModel, position);
    }

    /**
     * A tap on a card that is not selected only asks the listener to select it; a tap on the
     * selected card goes to dispatchItemClick.
     */
    private void onCommentClick(int position, AppModel appModel, View view) {
        if (selectedPosition == position) {
            dispatchItemClick(appModel, position);
        } else {
            if (null != itemClickListener) {
                itemClickListener.onItemSelected(position);
            }
        }
    }

    private void onScoreClick(int position, AppModel appModel, View view) {
        if (selectedPosition == position) {
            dispatchItemClick(appModel, position);
        } else {
            if (null != itemClickListener) {
                itemClickListener.onItemSelected(position);
            }
        }
    }

    /**
     * onShareClick fires only for a model with collect status 1 whose position is the selected
     * one; otherwise the tap does nothing.
     */
    private void dispatchItemClick(AppModel appModel, int position) {
        final boolean isCollected = appModel.getCollectStatus() == 1;
        if (isCollected && selectedPosition == position) {
            if (null != clickListener) {
                clickListener.onShareClick(appModel);
            }
        }
    }

    /**
     * onGradeClick fires only for a collected model on the selected card whose grade status is not
     * 1.
     */
    private void dispatchGradeClick(AppModel appModel, int position) {
        final boolean isCollected = appModel.getCollectStatus() == 1;
        if (!isCollected || selectedPosition != position) {
            return;
        }
        if (appModel.getGradeStatus() == 1) {
            return;
        }
        if (null != clickListener) {
            clickListener.onGradeClick(appModel);
        }
    }

    private void notifyCollectClick(AppModel appModel) {
        notifyCollect(appModel, true);
    }
    /**
     * imgBattery is shown only when GameModeUtils reports the package as a battery boost game.
     */
    private void bindInstallBadge(@NonNull AppViewHolder holder, @NonNull AppModel data) {
        boolean isSysApp = false;
        if (GameModeUtils.isBatteryBoostGame(context, data.getPkgName())){
            isSysApp = true;
        }
        holder.binding.imgBattery.setVisibility(isSysApp ?  View.VISIBLE : View.GONE);
    }

    /**
     * The drawable depends only on isDarkMode, and the view is shown only when the model flag
     * tested below is set.
     */
    private void bindFnaticIcon(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        if (this.isDarkMode){
            holder.binding.ivGameMode.setImageResource(R.drawable.ic_competition_mode_dark);
        } else {
            holder.binding.ivGameMode.setImageResource(R.drawable.ic_fnatic_mode_dark_new);
        }
        if (appModel.isAlwaysFnatic()) {
            holder.binding.ivGameMode.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivGameMode.setVisibility(View.GONE);
        }
    }

    /**
     * imgFastStart is shown only when fast start is reported enabled for this package.
     */
    private void bindNewBadge(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        boolean isOn = DalraNexHelper.INSTANCE.isFastStartEnabled(appModel.getPkgName());
        holder.binding.imgFastStart.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Collect status 2 clears the header background. Otherwise the full icon is set only when
     * showRecord is on; if it is off, the bitmap is not changed here.
     */
    private void bindIcon(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        if (appModel.getCollectStatus() == 2) {
            holder.binding.headerBg.setImageBitmap(null);
        } else {
            if (showRecord)
                holder.binding.headerBg.setImageBitmap(appModel.getFullIcon());
        }

    }

    /**
     * Chooses the expanded or collapsed look by comparing the position with selectedPosition,
     * always with isScroll false, so every size and alpha is reset on bind.
     */
    private void bindCardState(@NonNull AppViewHolder holder, AppModel data, int position) {
        if (position == selectedPosition) {
            bindAppViewHolder(holder,data,position,false);
        } else {
            bindPkgViewHolder(holder,position,false);
        }
    }

    /**
     * Example: hasPost false and hasCommunity true shows the container and divider, hides
     * groupPost and shows groupCommunity. Both false hides the container and divider as well.
     */
    private void setActionVisibility(AppViewHolder holder, boolean hasPost, boolean hasCommunity) {
        final boolean isInvisible = !hasPost && !hasCommunity;
        holder.binding.communityContainer.setVisibility(isInvisible ? View.GONE : View.VISIBLE);
        holder.binding.horizontalDividerLine.setVisibility(isInvisible ? View.GONE : View.VISIBLE);
        holder.binding.groupPost.setVisibility(hasPost ? View.VISIBLE : View.GONE);
        holder.binding.groupCommunity.setVisibility(hasCommunity ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches the first media file whose package equals the model's and whose show-date string
     * equals the localized "today" string, then stops. The lock serializes access to mediaFiles
     * with any other code synchronizing on that list. Runs after bindPostArea, so a match replaces
     * the tags it set, including "youtube".
     */
    private void bindVideoThumbnail(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        String dateStr = context.getString(R.string.data_report_menu_today);
        synchronized (mediaFiles) {
            for (int k = 0; k < mediaFiles.size(); k++) {
                // Entries with an empty package name are skipped so equals is never called on a
                // null name.
                if (TextUtils.isEmpty(mediaFiles.get(k).getPkgName())) continue;
                if (mediaFiles.get(k).getPkgName().equals(appModel.getPkgName())
                        && (mediaFiles.get(k).getShowDateStr().equals(dateStr))) {
                    // The MIME type from the content resolver decides the branch. A null or
                    // unrecognized type shows the preview group but leaves the tags and text
                    // unchanged.
                    String uriName = context.getContentResolver().getType(mediaFiles.get(k).getUri());
                    holder.binding.postPreviewGroup.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(uriName)) {
                        if (uriName.contains("video")) {
                            // The tag has the form "video:name:id:path"; a non-null, non-"youtube"
                            // tag makes onCardContentClick call onCardClick.
                            holder.binding.tvThread.setTag("video:" +
                                    mediaFiles.get(k).getName() + ":" + mediaFiles.get(k).getId() + ":" + mediaFiles.get(k).getAbsPath());
                            holder.binding.postPreviewGroup.setTag("video:" +
                                    mediaFiles.get(k).getName() + ":" + mediaFiles.get(k).getId() + ":" + mediaFiles.get(k).getAbsPath());
                            ViewGroup.LayoutParams layoutParams = holder.binding.postPreview.getLayoutParams();
                            layoutParams.height = DisplayUtils2.dip2px(context, 24f);
                            layoutParams.width = DisplayUtils2.dip2px(context, 24f);
                            holder.binding.postPreview.setLayoutParams(layoutParams);
                            holder.binding.postVideoIcon.setVisibility(View.VISIBLE);
                            holder.binding.tvThread.setText(R.string.my_game_share_today_moment);
                        } else if (uriName.contains("image")) {
                            holder.binding.tvThread.setTag("image:" +
                                    mediaFiles.get(k).getName() + ":" + mediaFiles.get(k).getId() + ":" + mediaFiles.get(k).getAbsPath());
                            holder.binding.postPreviewGroup.setTag("image:" +
                                    mediaFiles.get(k).getName() + ":" + mediaFiles.get(k).getId() + ":" + mediaFiles.get(k).getAbsPath());
                            ViewGroup.LayoutParams layoutParams = holder.binding.postPreview.getLayoutParams();
                            layoutParams.height = DisplayUtils2.dip2px(context, 24f);
                            layoutParams.width = DisplayUtils2.dip2px(context, 24f);
                            holder.binding.postPreview.setLayoutParams(layoutParams);
                            holder.binding.tvThread.setText(R.string.my_game_share_today_moment);
                            holder.binding.postVideoIcon.setVisibility(View.GONE);
                        }
                    }
                    // Loads the preview bitmap for every match, including one with an unrecognized
                    // MIME type.
                    Glide.with(context)
                            .asBitmap()
                            .load(mediaFiles.get(k).getUri()).into(holder.binding.postPreview);
                    break;
                }
            }
        }
    }

    /**
     * A score of "0" shows "-.-" and clears the trend. Trend 1 is up, 2 is down, and anything else is
     * none. The tags on tvReviews and tvNoReviews record whether each is shown.
     */
    private void bindScore(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        // With reviews switched off, the whole score block is hidden regardless of the model.
        if (!showReview) {
            holder.binding.layoutScore.setVisibility(View.GONE);
            return;
        }
        //set TrendView status,set score,set reviewCount,set grade
        if (appModel.getCollectStatus() == 2) {
            holder.binding.layoutScore.setVisibility(View.GONE);
        } else {
            if ("0".equals(appModel.getScoreNum())) {
                holder.binding.tvScoreNum.setText("-.-");
                holder.binding.tvScoreNum.setTrendStatus(TrendView.TrendConstants.getTREND_NONE());
            } else {
                int scoreTrend = appModel.getScoreTrend();
                int trendStatus = scoreTrend == 1
                        ? TrendView.TrendConstants.getTREND_UP()
                        : scoreTrend == 2
                        ? TrendView.TrendConstants.getTREND_DOWN()
                        : TrendView.TrendConstants.getTREND_NONE();
                holder.binding.tvScoreNum.setTrendStatus(trendStatus);
            }
            //reviewCount
            int reviewNum = appModel.getReviewNum();
            if (reviewNum == 0) {
                holder.binding.tvReviews.setVisibility(View.GONE);
                holder.binding.tvReviews.setTag(Boolean.FALSE);
            } else {
                holder.binding.tvReviews.setVisibility(View.VISIBLE);
                // getQuantityString picks the plural form for reviewNum and also formats reviewNum
                // into the text.
                String countText = context.getResources().
                   getQuantityString(R.plurals.exp_detail_rating_count, reviewNum, reviewNum);
                holder.binding.tvReviews.setText(countText);
                holder.binding.tvReviews.setTag(Boolean.TRUE);
            }
            //achieve
            if (appModel.getGradeStatus() == 1) {
                holder.binding.tvNoReviews.setVisibility(View.GONE);
                holder.binding.tvNoReviews.setTag(Boolean.FALSE);
            } else {
                holder.binding.tvNoReviews.setVisibility(View.VISIBLE);
                holder.binding.tvNoReviews.setTag(Boolean.TRUE);
            }
        }
    }

    /**
     * Tags are cleared first so a recycled holder never keeps an earlier "youtube" or media tag.
     * With threads, the first thread's subject is shown; without them, the share string is
     * formatted with " ; )".
     */
    private void bindPostArea(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        List<AppThreadModel> appThreadModels = appModel.getAppThreadModels();
        holder.binding.tvThread.setTag(null);
        holder.binding.postPreviewGroup.setTag(null);
        boolean isYoutubeThread = isYoutubeThread(appThreadModels);
        if (null != appThreadModels && !appThreadModels.isEmpty()) {
            if (isYoutubeThread) {
                holder.binding.postPreview.setImageResource(R.drawable.ic_youtube);
                // A YouTube-type thread always shows the post row and shows community per its
                // switch. This overrides the visibility bindAppCard set earlier, even for cards
                // that are not collected.
                setActionVisibility(holder, true, showCommunity);
            } else {
                holder.binding.postPreview.setImageResource(R.drawable.icon_post_edit);
            }
            holder.binding.tvThread.setText(appThreadModels.get(0).getSubject());
        } else {
            String threadPostName = context.getResources().getString(R.string.my_game_share_my_moment," ; )");
            holder.binding.tvThread.setText(threadPostName);
            holder.binding.postPreview.setImageResource(R.drawable.icon_post_edit);
        }

        // The preview is 18dp by default and 24dp for a YouTube-type thread, and the video icon is
        // always hidden here.
        int value = 18;
        if (isYoutubeThread) {
            value = 24;
            holder.binding.tvThread.setTag("youtube");
            holder.binding.postPreviewGroup.setTag("youtube");
        }

        ViewGroup.LayoutParams layoutParams = holder.binding.postPreview.getLayoutParams();
        layoutParams.height = DisplayUtils2.dip2px(context, value);
        layoutParams.width = DisplayUtils2.dip2px(context, value);
        holder.binding.postPreview.setLayoutParams(layoutParams);
        holder.binding.postVideoIcon.setVisibility(View.GONE);
    }

    /**
     * Order matters: action row visibility from collect status and showRecord is set first,
     * bindPostAndShare may then override it for YouTube-type threads, and the lite check runs last
     * and hides the community and score rows.
     */
    private void bindAppCard(@NonNull AppViewHolder holder, @NonNull AppModel appModel, int position) {
        holder.binding.tvItemAppName.setText(appModel.getAppName(context));
        //bindReviews
        int reviewNum = appModel.getReviewNum();
        // Review count and grade handling repeat what bindScore does, so the tags are set here
        // even when bindScore is skipped on lite builds or devices.
        if (0 == reviewNum) {
            holder.binding.tvReviews.setVisibility(View.GONE);
            holder.binding.tvReviews.setTag(Boolean.FALSE);
        } else {
            holder.binding.tvReviews.setVisibility(View.VISIBLE);
            String countText = context.getResources().
                getQuantityString(R.plurals.exp_detail_rating_count, reviewNum, reviewNum);
            holder.binding.tvReviews.setText(countText);
            holder.binding.tvReviews.setTag(Boolean.TRUE);
        }
        //bindAchieve
        if (appModel.getGradeStatus() == 1) {
            holder.binding.tvNoReviews.setVisibility(View.GONE);
            holder.binding.tvNoReviews.setTag(Boolean.FALSE);
        } else {
            holder.binding.tvNoReviews.setVisibility(View.VISIBLE);
            holder.binding.tvNoReviews.setTag(Boolean.TRUE);
        }
        //bindScore
        if ("0".equals(appModel.getScoreNum())) {
            holder.binding.tvScoreNum.setText("-.-");
        } else {
            holder.binding.tvScoreNum.setText(appModel.getScoreNum());
        }

        holder.binding.imgItemApp.setImageBitmap(appModel.getAppIcon());
        boolean isCollectStatus = appModel.getCollectStatus() == 1;
        // The score and action rows appear only for a collected model with showRecord on; the
        // score additionally needs showReview.
        if (isCollectStatus && showRecord) {
            holder.binding.layoutScore.setVisibility(showReview ? View.VISIBLE : View.GONE);
            setActionVisibility(holder,showPost,showCommunity);
        } else {
            setActionVisibility(holder,false,false);
            holder.binding.layoutScore.setVisibility(View.GONE);
        }

        bindPlayTime(holder,appModel);
        bindInstallBadge(holder, appModel);
        bindFnaticIcon(holder,appModel);
        bindNewBadge(holder,appModel);
        //bind my post
        bindPostAndShare(holder,appModel);
        // Lite builds or devices hide community, score and the small start button, and set a 16dp
        // bottom margin on layoutSwitchMode.
        if (DeviceUtils.isLiteVersion() || DeviceUtils.isLiteDevice()) {
            holder.binding.communityContainer.setVisibility(View.GONE);
            holder.binding.layoutScore.setVisibility(View.GONE);
            holder.binding.btnAppCardStartSmall.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.binding.layoutSwitchMode.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtils2.dip2px(holder.binding.getRoot().getContext(),16);
        }
    }

    /**
     * For the one package name matched here, the last-used time is formatted through DateUtils2,
     * and a value of 0 or less gives an empty string. Every other package uses the model's total
     * foreground time string. An empty result hides the row.
     */
    private void bindPlayTime(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        String timeText;
        if ("cocos.games".equals(appModel.getPkgName())){
            if (appModel.getLastTimeUsed() <= 0) {
                timeText = "";
            } else {
                timeText = DateUtils2.formatLastTimeUsed(context, appModel.getLastTimeUsed());
            }
        } else {
            timeText = appModel.getTotalTimeInForegroundStr();
        }
        if (TextUtils.isEmpty(timeText)){
            holder.binding.layoutAppUseTime.setVisibility(View.GONE);
        } else {
            holder.binding.layoutAppUseTime.setVisibility(View.VISIBLE);
            holder.binding.tvItemAppUseTime.setText(timeText);
        }
    }

    /**
     * bindVideoThumbnail runs after bindPostArea, and only when the mini-game community switch is
     * on, so a matching media file can replace the thread text, tags and preview.
     */
    private void bindPostAndShare(@NonNull AppViewHolder holder, @NonNull AppModel appModel) {
        bindPostArea(holder,appModel);
        if (showMiniGameCommunity) {
            bindVideoThumbnail(holder, appModel);
        }
    }

}
