/*
 * Builds and shows a popup of per-game actions anchored to an app item: always-Fnatic or
 * competition mode, moments, game info, delete and uninstall. Each chosen action reaches the
 * registered OnItemClickListener together with the AppModel. The constructor captures the app
 * state and label strings, and show() inflates a layout, decides which rows appear from
 * ConditionChecker flags, computes placement from grid position and screen location, then posts
 * the PopupWindow's display. Actions arrive either as taps through onClick or as external
 * highlight and release calls to updateItemHighlight. Every commit path dismisses the window and
 * sets popupWindow back to null.
 */
package com.oplus.games.mygames.ui.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.anim.SharpCurveInterpolator;

import com.oplus.games.core.api.ApiConfig;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.utils.GameModeUtils;
import com.oplus.games.mygames.widget.IndicatorLayout;

/**
 * Popup controller for one app item; a new instance is expected per show, since committing an
 * action drops the window and nothing rebuilds it except another show().
 */
public class AppItemPopupMenu implements AppItemPopup, View.OnClickListener {
    /**
     * Action codes accepted by updateItemHighlight; callers pass them to say which icon group is
     * being hovered or released.
     */
    private static final int POPUP_ACTION_ALWAYS_FNATIC = 1;
    private static final int POPUP_ACTION_MOMENTS = 2;
    private static final int POPUP_ACTION_DELETE = 3;
    private static final int POPUP_ACTION_UNINSTALL = 4;
    private Activity activity;
    private View anchorView;
    /**
     * Null until show() builds it, and null again after any dismiss path, so every public method
     * checks it first.
     */
    private PopupWindow popupWindow;
    private OnItemClickListener itemClickListener;
    /**
     * Snapshot taken at construction; picks which of the two label strings is shown, so later
     * changes to the AppModel are not reflected.
     */
    private boolean isAlwaysFnatic;
    private String alwaysSelectedText;
    private String alwaysUnselectedText;
    private AppModel appModel;
    private boolean isForCardItem;
    private boolean isCompetitionMode;
    /**
     * Index of the item in the grid; show() uses position % 4 to choose the horizontal placement
     * of non-card popups.
     */
    private int position;

    public AppItemPopupMenu(Activity activity, View anchorView, int position, AppModel app, boolean isForCardItem) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.position = position;
        this.appModel = app;
        this.isForCardItem = isForCardItem;

        // Both flags are read once here, so the texts chosen below stay fixed for this instance's
        // lifetime.
        isAlwaysFnatic = app.isAlwaysFnatic();
        isCompetitionMode = GameModeUtils.isHelperFeatureAvailable(this.activity.getApplicationContext());
        // Competition mode swaps in its own selected and unselected labels; show() likewise swaps
        // the row icon on the same flag.
        if (isCompetitionMode) {
            alwaysSelectedText = activity.getString(R.string.competition_mode_always_selected);
            alwaysUnselectedText = activity.getString(R.string.competition_mode_always_unselected);
        } else {
            alwaysSelectedText = activity.getString(R.string.always_focus_selected_oupo);
            alwaysUnselectedText = activity.getString(R.string.always_focus_unselected_oupo);
        }
    }

    /**
     * Drops the popup at the anchor with no offset; used for card items, whose offsets are zero
     * anyway.
     */
    private void showAtGravity(int gravity) {
        popupWindow.showAsDropDown(anchorView, 0, 0, gravity);
    }

    private void showAtOffset(int x, int y, int gravity) {
        popupWindow.showAsDropDown(anchorView, x, y, gravity);
    }

    /**
     * Must only run while a popup exists, because popupWindow is dereferenced without a null
     * check; the listener is optional and is skipped when unset.
     */
    private void dismissAndSelectAlwaysFnatic() {
        popupWindow.dismiss();
        popupWindow = null;
        if (itemClickListener != null) {
            itemClickListener.onAlwaysFnatic(appModel);
        }

    }

    private void dismissAndSelectCompetition() {
        popupWindow.dismiss();
        popupWindow = null;
        if (itemClickListener != null) {
            itemClickListener.onCompetitionMode(appModel);
        }
    }

    private void dismissAndOpenGameInfo() {
        popupWindow.dismiss();
        popupWindow = null;
        if (itemClickListener != null) {
            itemClickListener.onGameInfo(appModel);
        }
    }

    private void dismissAndOpenMoments() {
        popupWindow.dismiss();
        popupWindow = null;
        if (itemClickListener != null) {
            itemClickListener.onMoments(appModel);
        }
    }

    private void dismissAndDelete() {
        popupWindow.dismiss();
        popupWindow = null;
        if (itemClickListener != null) {
            itemClickListener.onDelete(appModel);
        }
    }

    private void dismissAndUninstall() {
        popupWindow.dismiss();
        popupWindow = null;
        if (itemClickListener != null) {
            itemClickListener.onUninstall(appModel);
        }
    }

    /**
     * Has effect only after show() has created the window; calling it earlier is silently ignored.
     */
    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Drives an icon group from outside. With highLight true it gives haptic feedback, marks the
     * group pressed, scales it to 1.2 over 450 ms and reveals its label. With highLight false it
     * reverses all of that, and if click is set it commits the action. Groups that are not shown,
     * such as rows set GONE, are ignored.
     */
    @Override
    public void updateItemHighlight(int actionItem, boolean highLight, boolean click) {
        if (popupWindow != null && popupWindow.getContentView() != null) {
            // When always-Fnatic is disabled, action 1 targets the moments group instead. For
            // example, action 1 followed by a release with click true then opens moments.
            if (actionItem == POPUP_ACTION_ALWAYS_FNATIC) {
                if (!ConditionChecker.isAlwaysFnaticEnabled()) {
                    View moment = popupWindow.getContentView().findViewById(R.id.pop_item_moments_icon_group);
                    if (moment != null && moment.isShown()) {
                        if (highLight) {
                            // Constant 0 is HapticFeedbackConstants.LONG_PRESS.
                            moment.performHapticFeedback(0);
                            moment.setPressed(true);
                            ViewCompat.animate(moment).setDuration(450L).scaleX(1.2f).scaleY(1.2f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_popup_moments).setVisibility(View.VISIBLE);
                        } else {
                            moment.setPressed(false);
                            ViewCompat.animate(moment).setDuration(450L).scaleX(1.0f).scaleY(1.0f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_popup_moments).setVisibility(View.GONE);
                            if (click) {
                                dismissAndOpenMoments();
                            }
                        }
                    }
                } else {
                    View fnatic = popupWindow.getContentView().findViewById(R.id.pop_item_always_fnatic_icon_group);
                    if (fnatic != null && fnatic.isShown()) {
                        if (highLight) {
                            fnatic.performHapticFeedback(0);
                            fnatic.setPressed(true);
                            ViewCompat.animate(fnatic).setDuration(450L).scaleX(1.2f).scaleY(1.2f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_always_fnatic).setVisibility(View.VISIBLE);
                        } else {
                            fnatic.setPressed(false);
                            ViewCompat.animate(popupWindow.getContentView().findViewById(R.id.pop_item_always_fnatic_icon_group))
                                    .setDuration(450L).scaleX(1.0f).scaleY(1.0f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_always_fnatic).setVisibility(View.GONE);
                            if (click) {
                                dismissAndSelectAlwaysFnatic();
                            }
                        }
                    }
                }
            }

            // Action 2 hits moments only when always-Fnatic is enabled; otherwise the slots shift
            // by one and it targets game info.
            if (actionItem == POPUP_ACTION_MOMENTS) {
                if (ConditionChecker.isAlwaysFnaticEnabled()) {
                    View moment = popupWindow.getContentView().findViewById(R.id.pop_item_moments_icon_group);
                    if (moment != null && moment.isShown()) {
                        if (highLight) {
                            moment.performHapticFeedback(0);
                            moment.setPressed(true);
                            ViewCompat.animate(moment).setDuration(450L).scaleX(1.2f).scaleY(1.2f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_popup_moments).setVisibility(View.VISIBLE);
                        } else {
                            moment.setPressed(false);
                            ViewCompat.animate(moment).setDuration(450L).scaleX(1.0f).scaleY(1.0f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_popup_moments).setVisibility(View.GONE);
                            if (click) {
                                dismissAndOpenMoments();
                            }
                        }
                    }

                } else {
                    View gameInfo = popupWindow.getContentView().findViewById(R.id.pop_item_game_info_icon_group);
                    if (gameInfo != null && gameInfo.isShown()) {
                        if (highLight) {
                            gameInfo.performHapticFeedback(0);
                            gameInfo.setPressed(true);
                            ViewCompat.animate(gameInfo).setDuration(450L).scaleX(1.2f).scaleY(1.2f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_game_info).setVisibility(View.VISIBLE);
                        } else {
                            gameInfo.setPressed(false);
                            ViewCompat.animate(gameInfo).setDuration(450L).scaleX(1.0f).scaleY(1.0f)
                                    .setInterpolator(new SharpCurveInterpolator()).start();
                            popupWindow.getContentView().findViewById(R.id.tv_game_info).setVisibility(View.GONE);
                            if (click) {
                                dismissAndOpenGameInfo();
                            }
                        }
                    }
                }
            }

            // Delete and uninstall map directly to their own groups regardless of feature flags.
            if (actionItem == POPUP_ACTION_DELETE) {
                View delete = popupWindow.getContentView().findViewById(R.id.pop_item_delete_icon_group);
                if (delete != null && delete.isShown()) {
                    if (highLight) {
                        delete.performHapticFeedback(0);
                        delete.setPressed(true);
                        ViewCompat.animate(delete).setDuration(450L).scaleX(1.2f).scaleY(1.2f)
                                .setInterpolator(new SharpCurveInterpolator()).start();
                        popupWindow.getContentView().findViewById(R.id.tv_popup_delete).setVisibility(View.VISIBLE);
                    } else {
                        delete.setPressed(false);
                        ViewCompat.animate(delete).setDuration(450L).scaleX(1.0f).scaleY(1.0f)
                                .setInterpolator(new SharpCurveInterpolator()).start();
                        popupWindow.getContentView().findViewById(R.id.tv_popup_delete).setVisibility(View.GONE);
                        if (click) {
                            dismissAndDelete();
                        }
                    }
                }
            }

            if (actionItem == POPUP_ACTION_UNINSTALL) {
                View uninstall = popupWindow.getContentView().findViewById(R.id.pop_item_uninstall_icon_group);
                // For system apps the uninstall row is disabled but still shown, so highlighting
                // still animates it and a release with click still calls dismissAndUninstall.
                if (uninstall != null && uninstall.isShown()) {
                    if (highLight) {
                        uninstall.performHapticFeedback(0);
                        uninstall.setPressed(true);
                        ViewCompat.animate(uninstall).setDuration(450L).scaleX(1.2f).scaleY(1.2f)
                                .setInterpolator(new SharpCurveInterpolator()).start();
                        popupWindow.getContentView().findViewById(R.id.tv_popup_uninstall).setVisibility(View.VISIBLE);
                    } else {
                        uninstall.setPressed(false);
                        ViewCompat.animate(uninstall).setDuration(450L).scaleX(1.0f).scaleY(1.0f).
                                setInterpolator(new SharpCurveInterpolator()).start();
                        popupWindow.getContentView().findViewById(R.id.tv_popup_uninstall).setVisibility(View.GONE);
                        if (click) {
                            dismissAndUninstall();
                        }
                    }
                }
            }
        }

    }

    @Override
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Leaves popupWindow in place when it exists but is not showing, for example when show()
     * created it but skipped displaying it.
     */
    @Override
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Only rows that show() gave this listener can arrive here, so a disabled uninstall row or an
     * unregistered always-Fnatic row never triggers a callback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_popup_always_fnatic) {
            dismissAndSelectAlwaysFnatic();
        } else if (id == R.id.layout_popup_moments) {
            dismissAndOpenMoments();
        } else if (id == R.id.layout_popup_game_info) {
            dismissAndOpenGameInfo();
        } else if (id == R.id.layout_popup_delete) {
            dismissAndDelete();
        } else if (id == R.id.layout_popup_uninstall) {
            dismissAndUninstall();
        }
    }

    @Override
    public void show() {
        // Used only to choose the window width for card items near the end.
        boolean isRTL = DisplayUtils2.isLayoutRtl(anchorView.getContext());

        int schemeHeight;
        int schemeWidth;
        // Community style uses its own popup size; both width and height are applied to the
        // content view below.
        if (ConditionChecker.isCommunityStyle()) {
            schemeWidth = activity.getResources().getDimensionPixelSize(
                    R.dimen.community_more_popup_width);
            schemeHeight = activity.getResources().getDimensionPixelSize(
                    R.dimen.community_more_popup_height);
        } else {
            schemeWidth = activity.getResources().getDimensionPixelSize(
                    R.dimen.popup_grid_app_item_root_width);
            schemeHeight = activity.getResources().getDimensionPixelSize(
                    R.dimen.popup_grid_app_item_root_height2);
        }
        // Screen coordinates of the anchor; only the y value matters, deciding whether the popup
        // fits above it.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // 1 when there is room to show the popup above the anchor, else 0
        int posUpDown = 0;
        final View contentView;
        // Card popups stretch their root to the anchor's measured width, creating layout params
        // when the inflated root has none.
        if (isForCardItem) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.popup_item_grid_app_arrow_card, null);
            View root = contentView.findViewById(R.id.layout_pop_item_root);
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params == null) {
                root.setLayoutParams(new LinearLayout.LayoutParams(anchorView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                params.width = anchorView.getMeasuredWidth();
            }
        } else {
            // Example: anchor top at y=500 with schemeHeight 300 leaves 200 > 10, so posUpDown is
            // 1 and the arrow_up layout is used; at y=250 the result is -50, giving 0 and the
            // arrow_down layout.
            posUpDown = location[1] - schemeHeight > 10 ? 1 : 0;
            if (posUpDown == 0) {
                contentView = LayoutInflater.from(activity).inflate(R.layout.popup_item_grid_app_arrow_down, null);
            } else {
                contentView = LayoutInflater.from(activity).inflate(R.layout.popup_item_grid_app_arrow_up, null);
            }
            if (ConditionChecker.isCommunityStyle()) {
                View viewDivider = contentView.findViewById(R.id.view_popup_divider);
                viewDivider.setVisibility(View.INVISIBLE);
            }
        }
        View content = contentView.findViewById(isForCardItem ? R.id.layout_pop_item_container : R.id.layout_popup_root);
        IndicatorLayout indicatorLayout = contentView.findViewById(R.id.layout_round_rect);
        View alwaysFnatic = contentView.findViewById(R.id.layout_popup_always_fnatic);
        // The game info flag wins: it hides the always-Fnatic row entirely. Otherwise the row is
        // clickable only when always-Fnatic is enabled. In community style a disabled row is
        // hidden, with INVISIBLE keeping its space in cards and GONE removing it elsewhere.
        // Outside those cases it stays visible without a listener.
        if (ConditionChecker.isGameInfoEnabled()) {
            alwaysFnatic.setVisibility(View.GONE);
        } else {
            if (ConditionChecker.isAlwaysFnaticEnabled()) {
                alwaysFnatic.setOnClickListener(this);
            } else {
                if (ConditionChecker.isCommunityStyle()) {
                    if (isForCardItem) {
                        alwaysFnatic.setVisibility(View.INVISIBLE);
                    } else {
                        alwaysFnatic.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Moments is forced visible and clickable first, then hidden again in community style
        // using the same INVISIBLE versus GONE rule.
        View moments = contentView.findViewById(R.id.layout_popup_moments);
        moments.setVisibility(View.VISIBLE);
        moments.setOnClickListener(this);
        if (ConditionChecker.isCommunityStyle()) {
            if (isForCardItem) {
                moments.setVisibility(View.INVISIBLE);
            } else {
                moments.setVisibility(View.GONE);
            }
        }
        View gameInfo = contentView.findViewById(R.id.layout_popup_game_info);
        // The game info label text comes from the "app_info" config value; the row becomes visible
        // and clickable only under this flag.
        if (ConditionChecker.isGameInfoEnabled()) {
            TextView txtView = (TextView) contentView.findViewById(R.id.tv_game_info);
            String strValue = ApiConfig.config.getString("app_info");
            txtView.setText(strValue);
            gameInfo.setVisibility(View.VISIBLE);
            gameInfo.setOnClickListener(this);
        }

        contentView.findViewById(R.id.layout_popup_delete).setOnClickListener(this);
        View uninstall = contentView.findViewById(R.id.layout_popup_uninstall);
        TextView txtAlwaysFnatic = (TextView) contentView.findViewById(R.id.tv_always_fnatic);
        txtAlwaysFnatic.setText(isAlwaysFnatic ? alwaysSelectedText : alwaysUnselectedText);
        ImageView imgViewAlwaysFnatic = (ImageView) contentView.findViewById(R.id.iv_pop_item_always_fnatic_icon);
        if (isCompetitionMode) {
            imgViewAlwaysFnatic.setImageResource(R.drawable.ic_competition_mode_dark);
        } else {
            imgViewAlwaysFnatic.setImageResource(R.drawable.ic_fnatic_mode_dark_new);
        }
        TextView uninstTextView = (TextView) contentView.findViewById(R.id.tv_popup_uninstall);
        ImageView uninstallImg = (ImageView) contentView.findViewById(R.id.img_popup_uninstall);

        // System apps keep the uninstall row visible but disabled, with a greyed icon and text and
        // no click listener.
        if (GameModeUtils.isSystemApp(activity, appModel.getPkgName())) {
            uninstall.setClickable(false);
            uninstall.setEnabled(false);
            uninstallImg.setImageResource(R.drawable.ic_popup_uninstall_disable);
            uninstTextView.setTextColor(activity.getResources().getColor(R.color.op_control_text_color_disable_dark, activity.getTheme()));
        } else {
            uninstall.setOnClickListener(this);
        }

        // The cast requires the content view's parent to be a LinearLayout in every inflated
        // layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();

        // Card popups keep the anchor width set earlier; height is always forced to schemeHeight.
        if (!isForCardItem) {
            params.width = schemeWidth;
        }
        params.height = schemeHeight;
        content.setLayoutParams(params);

        int verticalOffset = (int) activity.getResources().getDimension(R.dimen.grid_app_item_margin_top);
        // Margin kept from the screen edge for the first and last grid columns.
        int offEdge = DisplayUtils2.dpToPx(activity, 4.0f);
        int horizontalOffset = verticalOffset;
        if (!isForCardItem) {
            // Below the anchor, the popup is pulled up by the item's bottom margin and the
            // indicator points up (vertical 1).
            if (posUpDown == 0) {
                verticalOffset = -activity.getResources().getDimensionPixelSize(R.dimen.grid_app_item_margin_bottom);
                indicatorLayout.setIndicatorPosVer(1);
            } else {
                // Above the anchor: with anchor height 200, schemeHeight 300 and margin 10, the
                // offset is 0 - 200 - 300 + 10 = -490. Measured from the anchor's bottom, this
                // puts the popup's top 290 px above the anchor's top.
                verticalOffset = 0 - anchorView.getMeasuredHeight() - schemeHeight + verticalOffset;
                indicatorLayout.setIndicatorPosVer(0);
            }
            if (DisplayUtils2.isLayoutRtl(activity)) {
                // In RTL every column is centred. With schemeWidth 600 and anchor width 200, the
                // offset is -(600 - 200) / 2 = -200.
                horizontalOffset = 0 - (schemeWidth - anchorView.getMeasuredWidth()) / 2;
                indicatorLayout.setIndicatorPosHor(2);
            } else {
                // In LTR the column is position % 4. Column 0 shifts right by 4dp with the
                // indicator at the start (0). Columns 1 and 2 are centred. Column 3 shifts left by
                // 4dp with the indicator at the end (1). This assumes a four-column grid.
                if (position % 4 == 0) {
                    horizontalOffset = offEdge;
                    indicatorLayout.setIndicatorPosHor(0);
                } else {
                    if (position % 4 == 1 || position % 4 == 2) {
                        horizontalOffset = 0 - (schemeWidth - anchorView.getMeasuredWidth()) / 2;
                        indicatorLayout.setIndicatorPosHor(2);
                    } else {
                        horizontalOffset = 0 - offEdge;
                        indicatorLayout.setIndicatorPosHor(1);
                    }
                }
            }
        } else {
            // Card popups sit flush under the anchor, so both offsets are reset.
            horizontalOffset = 0;
            verticalOffset = 0;

        }

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Card popups fill the width in LTR; in RTL, and for grid popups, the window wraps its
        // content.
        if (isForCardItem && !isRTL) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The window is created as focusable. The transparent background together with outside
        // touchability lets taps outside the popup dismiss it.
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Display happens only while the activity is alive, the anchor is at least partly visible,
        // and its left edge is not clipped (rect.left == 0). If any check fails, the window exists
        // but is never shown, so isShowing() stays false.
        if (!activity.isFinishing()) {
            Rect rect = new Rect();
            if (anchorView.getLocalVisibleRect(rect) && anchorView != null) {
                if (rect.left == 0) {
                    if (isForCardItem) {
                        // Posting to the decor view defers showing to a later turn of the UI
                        // thread instead of showing during the current call.
                        activity.getWindow().getDecorView().post(() -> {
                            showAtGravity(Gravity.START);
                        });
                    } else {
                        // Offsets are copied into effectively final locals so the lambda can
                        // capture them.
                        int finalHorizontalOffset = horizontalOffset;
                        int finalVerticalOffset = verticalOffset;
                        activity.getWindow().getDecorView().post(() -> {
                            showAtOffset(finalHorizontalOffset, finalVerticalOffset, Gravity.START);
                        });
                    }
                }
            }
        }

    }

}
