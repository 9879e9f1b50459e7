/*
 * Shows an auto-complete list in a popup placed directly above or below an anchor view, on
 * whichever side has more room. A show runs setupAndShow (pick the adapter, capture anchor and
 * window bounds, measure the items, set the content) and then showAtAnchor, updatePivot and
 * startEnterAnimation, in that order. The order matters because each step reads fields the step
 * before wrote: windowFrame, anchorRect and windowOffset from computeBoundsOnScreen, the size from
 * updatePopupSize, and getPopupOffset from showAtLocation. Removing an item through the list
 * adapter resizes the open popup in place, or dismisses it once the list is empty. Dismissal fades
 * the content out unless an animation style is set, and any layout change of the anchor's root
 * view while showing also dismisses it.
 */
package com.garberex.appcompat.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;

import com.garberex.appcompat.darkmode.DarkModeHelper;
import com.garberex.appcompat.list.COUIForegroundListView;
import com.garberex.appcompat.poplist.COUIPopupWindow;

import java.util.ArrayList;
import java.util.List;

import viewutils.ShadowUtils;

public class AutoCompletePopupWindow extends COUIPopupWindow implements View.OnLayoutChangeListener {
    private static final float FULL_SCALE = 1.0f;
    private static final float ZERO_SCALE = 0.0f;
    /**
     * Anchor bounds in screen coordinates, grown by extraOffsets; set by computeBoundsOnScreen and
     * read by every placement step.
     */
    private Rect anchorRect;
    private int anchorWidth;
    private BaseAdapter customAdapter;
    private BaseAdapter adapter;
    /**
     * Adapter built by setItems; it is used only when no custom adapter has been set.
     */
    private RemovableListAdapter dataAdapter;
    /**
     * Zero means the height comes from measuring the items; any other value replaces the measured
     * list height.
     */
    private int fixedHeight;
    private int listMarginBottom;
    private int listMarginTop;
    private ListView listView;
    /**
     * Never added to the layout; it only serves as the parent passed to getView while items are
     * measured.
     */
    private ListView contentListView;
    private Context context;
    private View anchorView;
    private boolean skipTopOffset;
    private List<AutoCompleteHelper.AutoCompleteItem> items;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Rect rootRect;
    /**
     * Visible display frame of the anchor's window, cut to the root view's bounds, in screen
     * coordinates.
     */
    private Rect windowFrame;
    private int[] rootLocation = new int[2];
    /**
     * Screen position of the window's origin, found as the root view's screen location minus its
     * in-window location; subtracting it turns screen coordinates into the window coordinates
     * PopupWindow positions use.
     */
    private int[] windowOffset = new int[2];
    private float pivotX;
    private float pivotY;
    /**
     * Extra margins added to the anchor rect, in the order left, top, right, bottom.
     */
    private int[] extraOffsets = {0, 0, 0, 0};
    private boolean showBelow = false;
    private int extraWidth = 0;
    private int extraHeight = 0;
    private Rect paddingRect = null;
    /**
     * Last x and y passed to super.showAtLocation, in window coordinates; the pivot and in-place
     * updates start from it.
     */
    private Point getPopupOffset = new Point();
    private int spaceAbove = 0;
    private int spaceBelow = 0;
    /**
     * True only while the exit fade runs, because animationListener is attached to the exit
     * animation alone.
     */
    private boolean animating = false;
    private boolean touchInterceptEnabled = false;
    private int scaleDuration;
    private int alphaDuration;
    private Interpolator scaleInterpolator;
    private Interpolator alphaInterpolator;

    /**
     * Ends the exit fade by removing the popup for real; the flag lets a second dismiss during the
     * fade finish at once.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationEnd(Animation animation) {
            AutoCompletePopupWindow.this.dismissInternal();
            AutoCompletePopupWindow.this.animating = false;
        }

        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationRepeat(Animation animation) {
        }

        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationStart(Animation animation) {
            AutoCompletePopupWindow.this.animating = true;
        }
    };
    /**
     * Forwards list clicks to the client listener; bindAdapter installs it only when that listener
     * was set before the show.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
            AutoCompletePopupWindow.this.onItemClickListener.onItemClick(adapterView, view, position, j);
            if (!AutoCompletePopupWindow.this.items.isEmpty()) {
                AutoCompletePopupWindow.this.items.size();
            }
        }
    };
    /**
     * Zero means no cap: every adapter item may be measured.
     */
    private int maxVisibleItems = 0;

    public AutoCompletePopupWindow(Context context) {
        super(context);
        // Assigned before createContentLayout runs, because that method reads this.context when
        // setting the list radius.
        this.context = context;
        this.items = new ArrayList();
        this.contentListView = new ListView(context);
        this.contentListView.setDivider(null);
        // -1 is MATCH_PARENT for both sides.
        this.contentListView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.contentLayout = createContentLayout(context);
        // A fully transparent window background, so only the list's own background and shadow are
        // drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        // Platform enter and exit transitions are cleared so that only the view animations below
        // play.
        if (Build.VERSION.SDK_INT > 23) {
            setExitTransition(null);
            setEnterTransition(null);
        }
        this.scaleDuration = context.getResources().getInteger(couires.R.integer.coui_animation_time_move_veryfast);
        this.alphaDuration = context.getResources().getInteger(couires.R.integer.coui_animation_time_move_veryfast);
        this.scaleInterpolator = AnimationUtils.loadInterpolator(context, couires.R.anim.coui_curve_opacity_inout);
        this.alphaInterpolator = AnimationUtils.loadInterpolator(context, couires.R.anim.coui_curve_opacity_inout);
        // Animation style 0 makes hasAnimationStyle false, so the hand-made enter and exit
        // animations run; setting a nonzero style skips both and makes dismiss immediate.
        setAnimationStyle(0);
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        setInputMethodMode(2);
    }

    private boolean hasAnimationStyle() {
        return getAnimationStyle() != 0;
    }

    private void setPopupOffset(int x, int y) {
        this.getPopupOffset.set(x, y);
    }

    /**
     * Centers the popup horizontally on the anchor and puts it flush against the anchor's bottom
     * or top edge. When the window starts at the frame top, y may not go above the status bar. The
     * height shrinks by the clamped amount so the bottom edge stays put. Example: status bar 80,
     * frame top 0 and computed y -30 give y 80 and a height reduced by 110.
     */
    private void showAtAnchor() {
        this.skipTopOffset = false;
        int x = this.anchorRect.centerX() - (getWidth() / 2);
        int y = this.showBelow ? this.anchorRect.bottom - this.windowOffset[1] : (this.anchorRect.top - getHeight()) - this.windowOffset[1];
        int i = this.windowOffset[1];
        Rect rect = this.windowFrame;
        if (i == rect.top) {
            int i2 = Math.max(ShadowUtils.getStatusBarHeight(this.anchorView.getContext()) - this.windowFrame.top, y);
            setHeight(getHeight() - (i2 - y));
            y = i2;
        }
        showAtLocation(this.anchorView, 0, x, y);
    }

    /**
     * Grows from 90 percent and fades in around the pivot found by updatePivot; both pivot types
     * are 1, Animation.RELATIVE_TO_SELF, so the pivots are fractions of the popup's size.
     */
    private void startEnterAnimation() {
        if (hasAnimationStyle()) {
            return;
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, this.pivotX, 1, this.pivotY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        scaleAnimation.setDuration(this.scaleDuration);
        scaleAnimation.setInterpolator(this.scaleInterpolator);
        alphaAnimation.setDuration(this.alphaDuration);
        alphaAnimation.setInterpolator(this.alphaInterpolator);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        this.contentLayout.startAnimation(animationSet);
    }

    /**
     * Only fades out; the listener removes the window when the fade ends.
     */
    private void startExitAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(this.alphaDuration);
        alphaAnimation.setInterpolator(this.alphaInterpolator);
        alphaAnimation.setAnimationListener(this.animationListener);
        this.contentLayout.startAnimation(alphaAnimation);
    }

    // Pivot of the enter animation, relative to the popup's size, pointing at the anchor.
    private void updatePivot() {
        Rect rect = this.anchorRect;
        int top = rect.top;
        // pivotX is the anchor's horizontal center as a fraction of the popup width, capped at 1
        // when the center lies beyond the right edge. Example: anchor center 500, window offset 0,
        // popup x 300 and width 400 give (500 - 300) / 400 = 0.5.
        if (rect.centerX() - this.windowOffset[0] - this.getPopupOffset.x >= getWidth()) {
            this.pivotX = FULL_SCALE;
        } else {
            this.pivotX = (this.anchorRect.centerX() - this.windowOffset[0]) - this.getPopupOffset.x;
            this.pivotX /= getWidth();
        }
        float height = getHeight();
        // A popup starting at or below the anchor's top grows from its top edge (0). A popup that
        // ends above the anchor's bottom grows from its bottom edge (1). Otherwise pivotY is the
        // anchor's middle, relative to the popup. With extra offsets, the anchor's top less the
        // top offset is used instead.
        if (this.getPopupOffset.y >= top - this.windowOffset[1]) {
            this.pivotY = ZERO_SCALE;
        } else if (!hasExtraOffsets()) {
            Point point = this.getPopupOffset;
            if (point.y + height > (top + this.anchorView.getMeasuredHeight()) - this.windowOffset[1]) {
                this.pivotY = (((top + (this.anchorView.getMeasuredHeight() / 2)) - point.y) * FULL_SCALE) / height;
            } else {
                this.pivotY = FULL_SCALE;
            }
        } else {
            this.pivotY = ((this.anchorView.getTop() - this.extraOffsets[1]) - this.getPopupOffset.y) / height;
        }
    }

    private void bindAdapter() {
        // A custom adapter always wins over the one built from setItems.
        BaseAdapter baseAdapter = this.customAdapter;
        if (baseAdapter == null) {
            this.adapter = this.dataAdapter;
        } else {
            this.adapter = baseAdapter;
        }
        this.listView.setAdapter(this.adapter);
        if (this.onItemClickListener != null) {
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
    }

    /**
     * Captures all geometry for one show. The layout listener is removed before it is added, so
     * repeated shows register it only once on the root view. The anchor rect is expanded by the
     * offsets and shifted by the root's screen location; the window frame is then clipped to the
     * root bounds. Example: frame 80..2000 and anchor 600..700 give 520 above and 1300 below, so
     * the popup opens below. Ties also open below.
     */
    private void computeBoundsOnScreen(View view) {
        this.windowFrame = new Rect();
        this.anchorRect = new Rect();
        this.rootRect = new Rect();
        this.anchorView = view;
        this.anchorView.getRootView().removeOnLayoutChangeListener(this);
        this.anchorView.getRootView().addOnLayoutChangeListener(this);
        this.anchorView.getWindowVisibleDisplayFrame(this.windowFrame);
        this.anchorView.getGlobalVisibleRect(this.anchorRect);
        this.anchorView.getRootView().getGlobalVisibleRect(this.rootRect);
        Rect rect = this.anchorRect;
        rect.left -= this.extraOffsets[0];
        rect.top -= this.extraOffsets[1];
        rect.right += this.extraOffsets[2];
        rect.bottom += this.extraOffsets[3];
        this.anchorView.getRootView().getLocationOnScreen(this.rootLocation);
        this.anchorRect.offset(this.rootLocation[0], this.rootLocation[1]);
        this.rootRect.offset(this.rootLocation[0], this.rootLocation[1]);
        Rect rect2 = this.windowFrame;
        rect2.left = Math.max(rect2.left, this.rootRect.left);
        this.windowFrame.top = Math.max(this.windowFrame.top, this.rootRect.top);
        this.windowFrame.right = Math.min(this.windowFrame.right, this.rootRect.right);
        this.windowFrame.bottom = Math.min(this.windowFrame.bottom, this.rootRect.bottom);
        this.anchorView.getRootView().getLocationOnScreen(this.rootLocation);
        int i = this.rootLocation[0];
        int i2 = this.rootLocation[1];
        this.anchorView.getRootView().getLocationInWindow(this.rootLocation);
        int i3 = this.rootLocation[0];
        int i4 = this.rootLocation[1];
        this.windowOffset[0] = i - i3;
        this.windowOffset[1] = i2 - i4;
        // Inside an Activity the space above runs to the frame top; otherwise it runs to the
        // status bar height.
        if (this.anchorView.getContext() instanceof Activity) {
            this.spaceAbove = this.anchorRect.top - this.windowFrame.top;
        } else {
            this.spaceAbove = this.anchorRect.top - ShadowUtils.getStatusBarHeight(this.anchorView.getContext());
        }
        this.spaceBelow = this.windowFrame.bottom - this.anchorRect.bottom;
        this.showBelow = this.spaceBelow >= this.spaceAbove;
    }

    private ViewGroup contentLayout;
    private ViewGroup createContentLayout(Context context) {
        // The inflated layout's list view must be a COUIForegroundListView, since it is cast to
        // that type below.
        ViewGroup contentLayout = (FrameLayout) LayoutInflater.from(context).inflate(couires.R.layout.coui_input_popup_list_window_layout, (ViewGroup) null);
        DarkModeHelper.setForceDarkAllowed(contentLayout, false);
        this.listView = (ListView) contentLayout.findViewById(couires.R.id.coui_popup_list_view);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{couires.R.attr.couiAutoCompleteWindowBackground});
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(context.getResources(), couires.R.drawable.coui_auto_complete_popup_window_background, context.getTheme());
        }
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(supportres.R.dimen.support_shadow_size_level_three);
        this.listMarginBottom = context.getResources().getDimensionPixelOffset(supportres.R.dimen.coui_popup_list_window_margin_bottom);
        this.listMarginTop = context.getResources().getDimensionPixelOffset(supportres.R.dimen.coui_popup_list_window_margin_top);
        // Horizontal padding equals the shadow size so the shadow is not clipped; vertical padding
        // uses the list margins, which updatePopupSize relies on.
        this.paddingRect = new Rect(dimensionPixelOffset, this.listMarginTop, dimensionPixelOffset, this.listMarginBottom);
        this.listView.setBackground(drawable);
        ((COUIForegroundListView) this.listView).setRadius(this.context.getResources().getDimensionPixelOffset(supportres.R.dimen.support_shadow_size_level_three));
        ShadowUtils.setShadow(this.listView, context.getResources().getDimensionPixelOffset(supportres.R.dimen.support_shadow_size_level_three), context.getResources().getColor(supportres.R.color.coui_popup_outline_spot_shadow_color));
        // The typed array is recycled only after its drawable has been read.
        obtainStyledAttributes.recycle();
        return contentLayout;
    }

    private int getWindowHeight() {
        return this.windowFrame.bottom - this.windowFrame.top;
    }

    private int getAvailableWidth() {
        return ((this.windowFrame.right - this.windowFrame.left) - this.paddingRect.left) - this.paddingRect.right;
    }

    /**
     * Frame top in window coordinates, or 0 before any bounds have been captured.
     */
    private int getWindowTop() {
        Rect rect = this.windowFrame;
        if (rect == null) {
            return 0;
        }
        return rect.top - this.windowOffset[1];
    }

    private boolean hasExtraOffsets() {
        int[] iArr = this.extraOffsets;
        return (iArr[0] == 0 && iArr[1] == 0 && iArr[2] == 0 && iArr[3] == 0) ? false : true;
    }

    /**
     * Needs bindAdapter and computeBoundsOnScreen to have run first. Items are measured with an
     * AT_MOST width spec (Integer.MIN_VALUE) bounded by the frame width less the side padding. The
     * height spec is UNSPECIFIED (0, 0) until an item with a non-WRAP_CONTENT height turns it
     * EXACTLY (1073741824). That exact spec then stays for the later items. Each adapter view must
     * carry AbsListView.LayoutParams.
     */
    public void updatePopupSize() {
        int i;
        int makeMeasureSpec;
        this.anchorWidth = this.anchorView.getWidth();
        Rect rect = this.paddingRect;
        int i2 = rect.top + rect.bottom;
        int availableWidth = getAvailableWidth();
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE);
        int makeMeasureSpec3 = View.MeasureSpec.makeMeasureSpec(0, 0);
        BaseAdapter baseAdapter = this.adapter;
        // Example: a cap of 5 with 12 items measures at most 5; a cap of 0 measures all 12.
        int maxVisibleItems = this.maxVisibleItems == 0 ? baseAdapter.getCount() : Math.min(this.maxVisibleItems, this.adapter.getCount());
        int i3 = 0;
        int i4 = 0;
        // Measure items until they no longer fit into the larger free space around the anchor.
        for (int i5 = 0; i5 < maxVisibleItems; i5++) {
            View view = this.adapter.getView(i5, null, this.contentListView);
            int i6 = ((AbsListView.LayoutParams) view.getLayoutParams()).height;
            if (i6 != -2) {
                makeMeasureSpec3 = View.MeasureSpec.makeMeasureSpec(i6, 1073741824);
            }
            view.measure(makeMeasureSpec2, makeMeasureSpec3);
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            if (measuredWidth > i4) {
                i4 = measuredWidth;
            }
            i3 += measuredHeight;
            // The vertical padding and the list margins are the same values, so the check reduces
            // to list height greater than the larger space less the side's margin. Example: 500
            // below, margin 20 and 100 px rows: five rows make 500 > 480, so the fifth is dropped
            // and 400 remains.
            int max = Math.max(this.spaceAbove, this.spaceBelow);
            int i7 = this.listMarginTop + this.listMarginBottom;
            if (max == this.spaceAbove) {
                i = this.context.getResources().getDimensionPixelOffset(couires.R.dimen.coui_auto_complete_popup_list_top_margin);
            } else {
                i = this.context.getResources().getDimensionPixelOffset(couires.R.dimen.coui_auto_complete_popup_list_bottom_margin);
            }
            if (i3 + i2 > (i7 + max) - i) {
                i3 -= measuredHeight;
                break;
            }
        }
        int i8 = this.fixedHeight;
        if (i8 != 0) {
            i3 = i8;
        }
        // The popup is never narrower than the anchor, even when every item is narrower.
        int max2 = Math.max(i4, this.anchorWidth);
        // Inside an Activity the height is capped by the larger free space, itself capped by the
        // window height.
        if (this.anchorView.getContext() instanceof Activity) {
            int max3 = Math.max(this.spaceAbove, this.spaceBelow);
            int windowHeight = getWindowHeight();
            if (windowHeight <= max3) {
                max3 = windowHeight;
            }
            makeMeasureSpec = Math.min(max3, i3 + i2);
        } else {
            makeMeasureSpec = i3 + i2;
        }
        // Example: widest item 300, anchor 400, side padding 24 each and no extra width give 448,
        // then capped at the frame width.
        int i9 = max2 + this.paddingRect.left + this.paddingRect.right + this.extraWidth;
        int i10 = makeMeasureSpec + this.extraHeight;
        Rect rect2 = this.windowFrame;
        setWidth(Math.min(i9, rect2.right - rect2.left));
        Rect rect3 = this.windowFrame;
        setHeight(Math.min(i10, rect3.bottom - rect3.top));
    }

    public void notifyAdapterChanged() {
        RemovableListAdapter removableListAdapter = this.dataAdapter;
        if (removableListAdapter != null) {
            removableListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the outer layout's background from the popup background attribute, with a bundled
     * drawable as fallback; the list's own background from construction is left as is.
     */
    public void updateBackground() {
        TypedArray obtainStyledAttributes = this.context.getTheme().obtainStyledAttributes(new int[]{couires.R.attr.couiPopupWindowBackground});
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(this.context.getResources(), couires.R.drawable.coui_popup_window_bg, this.context.getTheme());
        }
        this.contentLayout.setBackground(drawable);
        obtainStyledAttributes.recycle();
    }

    public void resetExtraOffsets() {
        setExtraOffsets(0, 0, 0, 0);
    }

    public void setCustomAdapter(BaseAdapter baseAdapter) {
        this.customAdapter = baseAdapter;
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }

    public void setFixedHeight(int i) {
        this.fixedHeight = i;
    }

    public void setExtraHeight(int i) {
        this.extraHeight = i;
    }

    public void setExtraWidth(int i) {
        this.extraWidth = i;
    }

    /**
     * Only stores the flag and returns it; isTouchInterceptEnabled reads it back.
     */
    public boolean setTouchInterceptEnabled(boolean z) {
        this.touchInterceptEnabled = z;
        return z;
    }

    /**
     * A null list is ignored. The list is kept by reference, so removals change the caller's list
     * too. The new adapter is bound only on the next show.
     */
    public void setItems(List<AutoCompleteHelper.AutoCompleteItem> list) {
        if (list != null) {
            this.items = list;
            this.dataAdapter = new RemovableListAdapter(this.context, list);
            this.dataAdapter.setOnItemRemovedListener(new RemovableListAdapter.OnItemRemovedListener() {
                @Override // com.garberex.appcompat.autocomplete.RemovableListAdapter.OnItemRemovedListener
                public void onItemRemoved(int i) {
                    AutoCompletePopupWindow.this.items.remove(i);
                    AutoCompletePopupWindow.this.notifyAdapterChanged();
                    // An open popup is resized in place with its current anchor; it closes once
                    // the last item is removed.
                    if (AutoCompletePopupWindow.this.isShowing()) {
                        if (!AutoCompletePopupWindow.this.items.isEmpty()) {
                            AutoCompletePopupWindow.this.showOrUpdate(AutoCompletePopupWindow.this.anchorView, false);
                        } else {
                            AutoCompletePopupWindow.this.dismiss();
                        }
                    }
                }
            });
        }
    }

    public void setMaxVisibleItems(int i) {
        this.maxVisibleItems = i;
    }

    public void setExtraOffsets(int left, int top, int right, int bottom) {
        this.extraOffsets[0] = left;
        this.extraOffsets[1] = top;
        this.extraOffsets[2] = right;
        this.extraOffsets[3] = bottom;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Runs a full show again for the stored anchor, including the enter animation.
     */
    public void refreshPosition() {
        View view = this.anchorView;
        if (view != null) {
            showAt(view);
        }
    }

    public void showAt(View view) {
        showOrUpdate(view, true);
    }

    /**
     * Does nothing for a finishing Activity. With z true it needs a view and an adapter, then runs
     * the show sequence. With z false it only resizes. A popup above the anchor moves by the
     * height change so its bottom edge stays on the anchor. Example: old height 300, new 200 and y
     * 100 give y 200.
     */
    public void showOrUpdate(View view, boolean z) {
        if (this.context instanceof Activity) {
            if (((Activity) Activity.class.cast(this.context)).isFinishing()) {
                return;
            }
        }
        if (z) {
            if (view == null || (this.dataAdapter == null && this.customAdapter == null)) {
                return;
            }
            setupAndShow(view);
            showAtAnchor();
            updatePivot();
            startEnterAnimation();
            return;
        }
        int height = getHeight();
        updatePopupSize();
        if (this.showBelow) {
            update(getWidth(), getHeight());
        } else {
            setPopupOffset(this.getPopupOffset.x, (this.getPopupOffset.y + height) - getHeight());
            Point point = this.getPopupOffset;
            update(point.x, point.y, getWidth(), getHeight());
        }
    }

    /**
     * Clears the content view, so setupAndShow must set it again, and calls the base dismiss
     * directly, avoiding the exit animation of this class's dismiss.
     */
    public void dismissInternal() {
        super.setContentView(null);
        super.dismiss();
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        // A call during the exit fade, or with an animation style set, removes the popup at once.
        if (this.animating || hasAnimationStyle()) {
            View view = this.anchorView;
            if (view != null) {
                view.getRootView().removeOnLayoutChangeListener(this);
            }
            dismissInternal();
            return;
        }
        if (this.anchorView != null) {
            this.anchorView.getRootView().removeOnLayoutChangeListener(this);
        }
        startExitAnimation();
    }

    /**
     * Returns when there is no view or neither adapter; otherwise the steps run in this order
     * because sizing needs both the bound adapter and the captured bounds.
     */
    public void setupAndShow(View view) {
        if (view == null || this.dataAdapter == null) {
            if (view == null || this.customAdapter == null) {
                return;
            }
        }
        bindAdapter();
        computeBoundsOnScreen(view);
        updatePopupSize();
        setContentView(this.contentLayout);
    }

    public ListAdapter getListAdapter() {
        ListView listView = this.listView;
        if (listView != null) {
            return listView.getAdapter();
        }
        return null;
    }

    public View getAnchorView() {
        return this.anchorView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Rect rect = new Rect(i, i2, i3, i4);
        Rect rect2 = new Rect(i5, i6, i7, i8);
        if (isShowing() && !rect.equals(rect2)) {
            dismiss();
        }
    }

    public boolean isTouchInterceptEnabled() {
        return this.touchInterceptEnabled;
    }

    public List<AutoCompleteHelper.AutoCompleteItem> getItems() {
        return this.items;
    }

    public ListView getListView() {
        return this.listView;
    }

    @Override // android.widget.PopupWindow
    public void showAtLocation(View view, int gravity, int x, int y) {
        // x is first capped so the right edge stays in the frame, then raised to the frame's left,
        // so a popup wider than the frame aligns left. It is then converted to window coordinates.
        int min = Math.min(x, this.windowFrame.right - getWidth());
        Rect rect = this.windowFrame;
        int max = Math.max(rect.left, min) - this.windowOffset[0];
        // A negative anchor top, meaning the anchor sits partly above its parent, moves the popup
        // up by the same amount.
        if (this.anchorView.getTop() < 0 && !this.skipTopOffset) {
            y += this.anchorView.getTop();
        }
        if (this.anchorView.getContext() instanceof Activity) {
            y = Math.max(getWindowTop(), y);
        }
        // Stored before showing so updatePivot and later in-place updates start from the final
        // position.
        setPopupOffset(max, y);
        super.showAtLocation(view, gravity, max, y);
    }

    public int getOffsetBottom() {
        return this.extraOffsets[3];
    }

    public int getOffsetLeft() {
        return this.extraOffsets[0];
    }

    public int getOffsetRight() {
        return this.extraOffsets[2];
    }

    public int getOffsetTop() {
        return this.extraOffsets[1];
    }
}
