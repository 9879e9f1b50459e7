/*
 * Builds and shows an overflow menu in a PopupWindow below an anchor view, with entries for data,
 * captures, adding games, switching view and settings. show inflates a new layout on each call,
 * hides or relabels entries according to ConditionChecker flags, and posts the actual display.
 * Each entry forwards to the listener and then dismisses the menu. setShowSettingsDot is read
 * inside show, so it must be called before it, while the listener is read only at click time.
 */
package com.oplus.games.mygames.ui.main;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oplus.games.core.api.ApiConfig;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DensityUtilsKt;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.mygames.R;

/**
 * 更多菜单弹窗类
 * 封装 popup_window_more 布局及其逻辑
 */
public class MoreMenuPopup {

    public interface MoreMenuListener {
        void onDataClick();
        void onCapturesClick();
        void onAddGamesClick();
        void onSwitchViewClick();
        void onSettingsClick();
    }

    /**
     * Replaced on each show call and set to null by dismiss; if the popup closes any other way,
     * the field stays non-null but not showing, which isShowing accounts for.
     */
    private PopupWindow popupWindow;
    private MoreMenuListener listener;
    private Activity activity;
    private View anchorView;
    private boolean showSettingsDot = false;

    /**
     * Only stores the activity and the anchor; nothing is inflated until show.
     */
    public MoreMenuPopup(Activity activity, View viewAnchor) {
        this.activity = activity;
        this.anchorView = viewAnchor;
    }

    private int[] computeOffset(View anchorView, View contentView) {
        int[] offset = new int[2];
        int[] pos = new int[2];
        anchorView.getLocationOnScreen(pos);
        offset[0] = pos[0] + anchorView.getMeasuredWidth() - contentView.getMeasuredWidth();
        offset[1] = pos[1];
        return offset;
    }

    /**
     * Clears the field only when the popup is on screen; a popup that was built but never shown is
     * left in place.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    /**
     * 设置是否显示设置图标的小红点
     */
    public void setShowSettingsDot(boolean show) {
        this.showSettingsDot = show;
    }

    public void show() {

        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_window_more, null);

        View gameDataLayout = popupView.findViewById(R.id.game_data_layout);
        if (ConditionChecker.isSimplifiedUi()) {
            // 精简 UI：隐藏游戏数据入口
            gameDataLayout.setVisibility(View.GONE);
        } else {
            gameDataLayout.setOnClickListener(this::handleDataClick);
        }

        View gameCapturesLayout = popupView.findViewById(R.id.game_captures_layout);

        if (ConditionChecker.isCapturesHidden()) {
            gameCapturesLayout.setVisibility(View.GONE);
        } else {
            gameCapturesLayout.setOnClickListener(this::handleCapturesClick);
            // Visibility is set explicitly in both branches rather than left to the layout's
            // default.
            gameCapturesLayout.setVisibility(View.VISIBLE);
        }

        View mAddGameLayout = popupView.findViewById(R.id.add_game_layout);
        if (ConditionChecker.isSimplifiedUi()) {
            // 精简 UI：替换添加游戏入口的文案
            TextView tvAddGames = popupView.findViewById(R.id.tv_add_games);
            // The label comes from ApiConfig under the key manage_my_games; the click handler
            // below is attached in both modes.
            tvAddGames.setText(ApiConfig.INSTANCE.getString("manage_my_games"));
        }
        mAddGameLayout.setOnClickListener(this::handleAddGamesClick);
        View mSwitchViewLayout = popupView.findViewById(R.id.switch_view_layout);
        mSwitchViewLayout.setOnClickListener(this::handleSwitchViewClick);
        View mSettingsLayout = popupView.findViewById(R.id.settings_layout);
        mSettingsLayout.setOnClickListener(this::handleSettingsClick);
        
        // 设置设置图标的小红点
        View mSettingsRedDot = popupView.findViewById(R.id.settings_red_dot);
        mSettingsRedDot.setVisibility(showSettingsDot ? View.VISIBLE : View.GONE);

        // Passing true as focusable gives the popup input focus; together with outside touch
        // enabled below, a tap outside closes it.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A transparent background drawable, so only the inflated layout's own background is
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // anchor 可见且左边未被裁剪时，在 anchor 下方显示
        if (activity.isFinishing()) {
            return;
        }
        Rect outRect = new Rect();
        if (anchorView.getLocalVisibleRect(outRect)) { // 判断 anchor 是否可见
            if (anchorView != null && outRect.left == 0) {
                // Posting to the decor view runs showAtAnchor later on the UI thread instead of
                // inside show; when the anchor is hidden or clipped on the left, nothing is shown
                // at all.
                activity.getWindow().getDecorView().post(this::showAtAnchor);
            }
        }
    }

    /**
     * All five click handlers share this shape: notify the listener if one is set, then always
     * dismiss, so the menu closes even when no listener is attached.
     */
    private void handleDataClick(View v) {
        if (listener != null) {
            listener.onDataClick();
        }
        dismiss();
    }

    private void handleCapturesClick(View v) {
        if (listener != null) {
            listener.onCapturesClick();
        }
        dismiss();
    }

    private void handleAddGamesClick(View v) {
        if (listener != null) {
            listener.onAddGamesClick();
        }
        dismiss();
    }

    private void handleSwitchViewClick(View v) {
        if (listener != null) {
            listener.onSwitchViewClick();
        }
        dismiss();
    }

    private void handleSettingsClick(View v) {
        if (listener != null) {
            listener.onSettingsClick();
        }
        dismiss();
    }

    /**
     * 在 anchor 下方弹出 popup，水平方向距屏幕边缘 16dp。
     */
    private void showAtAnchor() {
        // y puts the popup's top at the anchor's bottom in screen coordinates; for example, an
        // anchor at screen y 120 with height 48 gives y = 168. x is the same 16dp inset in both
        // branches, and only the gravity differs: START for right-to-left layouts and END
        // otherwise.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        if (DisplayUtils2.isRtl(activity)) {
            int xOffPx = DensityUtilsKt.intDpToPxDefault(16);
            int x = xOffPx;
            int y = location[1] + anchorView.getHeight();
            popupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, x, y);
        } else {
            int xOffPx = DensityUtilsKt.intDpToPxDefault(16);
            int x = xOffPx;
            int y = location[1] + anchorView.getHeight();
            popupWindow.showAtLocation(anchorView, Gravity.END | Gravity.TOP, x, y);
        }
    }
}
