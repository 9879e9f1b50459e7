/*
 * Shows a tooltip as a PopupWindow next to an anchor view, with an optional arrow that points at
 * the anchor. The constructors call applyStyle, which builds the content view, the wrapping
 * container and the arrow drawables from the theme. Every show method leads to the same steps:
 * clip the window frame, measure the content, compute the popup origin, add the content and arrow
 * to the container, work out the animation pivot and start the show animation. The popup is then
 * placed with showAtLocation. While it is showing, a layout listener on the anchor's root view
 * repeats these steps. dismiss fades and scales the container out before the window closes.
 */
package com.garberex.appcompat.tooltips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.ViewGroupUtils;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.darkmode.DarkModeHelper;

import app.anim.SharpCurveInterpolator;
import com.oplus.games.mygames.R;
import shadow.ShadowUtils;
import text.FontScaleUtils;
import theme.DarkModeUtils;

/**
 * Placement values pick a side relative to the anchor, but they do not all follow their names.
 * POSITION_BOTTOM first tries the space above the anchor and POSITION_TOP first tries the space
 * below it. POSITION_RIGHT puts the popup left of the anchor, and any other side value puts it to
 * the right.
 */
public class ToolTipsPopup extends PopupWindow {
   public static final int ANIMATION_DURATION = 300;
   public static final int STYLE_NORMAL = 0;
   public static final int STYLE_DETAIL_FLOATING = 1;
   public static final int POSITION_BOTTOM = 4;
   public static final int POSITION_LEFT = 8;
   public static final int POSITION_RIGHT = 16;
   /**
    * POSITION_AUTO_START and POSITION_AUTO_END are never stored after a show starts. They are
    * turned into POSITION_LEFT or POSITION_RIGHT by the anchor's layout direction, with the
    * mapping swapped in RTL.
    */
   public static final int POSITION_AUTO_START = 32;
   public static final int POSITION_AUTO_END = 64;
   public static final int POSITION_TOP = 128;
   private static final float ALPHA_MIN = 0.0F;
   private static final float ALPHA_MAX = 1.0F;
   private static final float SCALE_MIN = 0.8F;
   private static final float ARROW_CENTER_RATIO = 0.5F;
   private final Context context;
   private ViewGroup contentView;
   private ViewGroup container;
   private ImageView dismissView;
   private TextView contentText;
   private ScrollView scrollView;
   private ImageView arrowView;
   private View anchor;
   private View anchorRootView;
   private int style;
   /**
    * Scratch array for view location lookups, reused by calculateOffset and addArrowView so no new
    * array is allocated on every layout pass.
    */
   private final int[] rootLocation = new int[2];
   /**
    * Popup origin relative to the anchor's window. calculateOffset sets it first, and then the
    * caller's offsetX and offsetY are added. showAtLocation and update read it.
    */
   private final Point offset = new Point();
   private Drawable arrowUpDrawable;
   private Drawable arrowDownDrawable;
   private Drawable arrowLeftDrawable;
   private Drawable arrowRightDrawable;
   /**
    * Starts as the visible display frame of the anchor's window. showInternal then narrows it to
    * the root view's visible rect, so the popup is fitted within both.
    */
   private Rect windowFrame = new Rect();
   private Rect anchorRect;
   private Rect rootRect;
   /**
    * Extra per-side margins from the style, in left/top/right/bottom order. applyStyle swaps start
    * and end in RTL. getFrameWidth and getFrameHeight use it, and so does the clamp on the origin.
    */
   private Rect viewportOffset;
   private int arrowOverflowOffset;
   private float pivotXFraction;
   private float pivotYFraction;
   /**
    * True when the arrow uses the right or the up drawable. applyStyle and refreshStyle read it to
    * re-skin an existing arrow with the same direction.
    */
   private boolean arrowInside = false;
   private ColorStateList contentTextColor;
   private boolean showArrow;
   private int placement = POSITION_BOTTOM;
   private Interpolator interpolator;
   /**
    * Screen location minus window location of the anchor's root view. It turns screen coordinates
    * into window coordinates for the origin, the arrow margins and the pivot.
    */
   private int[] anchorOffset = new int[]{0, 0};
   private int offsetX;
   private int offsetY;
   private boolean useAbsolutePosition;
   /**
    * Set while the dismiss animation runs, so that a second dismiss call closes the window at once
    * instead of starting another animation.
    */
   private boolean dismissing;
   private CancelListener cancelListener;
   /**
    * Recomputes position and size whenever the root view's bounds change while showing. For
    * example, a root that goes from 1080x2000 to 1080x1800 on keyboard open triggers refresh,
    * while a pass with identical bounds does nothing.
    */
   private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
         Rect newBounds = new Rect(left, top, right, bottom);
         Rect oldBounds = new Rect(oldLeft, oldTop, oldRight, oldBottom);
         if (ToolTipsPopup.this.isShowing() && !newBounds.equals(oldBounds) && ToolTipsPopup.this.anchor != null) {
            ToolTipsPopup.this.refresh();
         }

      }
   };
   /**
    * Empties the container on any window dismissal, so contentView has no parent the next time
    * placeContent adds it.
    */
   private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
         ToolTipsPopup.this.container.removeAllViews();
      }
   };

   @Deprecated
   public ToolTipsPopup(Window window) {
      this(window, STYLE_NORMAL);
   }

   public ToolTipsPopup(Context context) {
      this(context, STYLE_NORMAL);
   }

   /**
    * The context's theme supplies every style attribute that applyStyle reads, so it must be a
    * themed context. Any type other than STYLE_NORMAL is treated as the detail floating style.
    */
   public ToolTipsPopup(Context context, int type) {
      this.context = context;
      this.applyStyle(type);
   }

   @Deprecated
   public ToolTipsPopup(Window window, int type) {
      this.context = window.getContext();
      this.applyStyle(type);
   }

   /**
    * Computes the popup origin from the anchor's screen rect. Width and height must already be set
    * by measureWidth, because the frame size comes from getWidth and getHeight. For top and bottom
    * placements, the popup is centred on the anchor horizontally and kept from passing the
    * window's right edge.
    */
   private void calculateOffset(Rect anchorBounds) {
      int x = anchorBounds.centerX() - this.getFrameWidth() / 2;
      int spaceAbove;
      int spaceBelow;
      int frameHeight;
      int y;
      if (this.placement == POSITION_BOTTOM) {
         // Prefers the space above the anchor
         x = Math.min(x, this.windowFrame.right - this.getFrameWidth());
         spaceAbove = anchorBounds.top - this.windowFrame.top;
         spaceBelow = this.windowFrame.bottom - anchorBounds.bottom;
         frameHeight = this.getFrameHeight();
         // Example with window top 0 and bottom 2000, anchor top 300 and bottom 400. A frame 200
         // high fits above, so y = 100. A frame 500 high does not (300 < 500) but fits below, so y
         // = 400. When neither side fits, the popup takes the larger side and its height shrinks
         // to that space.
         if (spaceAbove < frameHeight) {
            if (spaceBelow >= frameHeight) {
               y = anchorBounds.bottom;
            } else if (spaceAbove > spaceBelow) {
               y = this.windowFrame.top;
               this.setHeight(spaceAbove);
            } else {
               y = anchorBounds.bottom;
               this.setHeight(spaceBelow);
            }
         } else {
            y = anchorBounds.top - frameHeight;
         }
      } else if (this.placement == POSITION_TOP) {
         // Prefers the space below the anchor
         x = Math.min(x, this.windowFrame.right - this.getFrameWidth());
         spaceAbove = anchorBounds.top - this.windowFrame.top;
         spaceBelow = this.windowFrame.bottom - anchorBounds.bottom;
         frameHeight = this.getFrameHeight();
         // The space below is checked first. Only when it is too small and the space above is also
         // too small does the height shrink to the larger of the two.
         if (spaceBelow >= frameHeight) {
            y = anchorBounds.bottom;
         } else if (spaceAbove < frameHeight) {
            if (spaceAbove > spaceBelow) {
               y = this.windowFrame.top;
               this.setHeight(spaceAbove);
            } else {
               y = anchorBounds.bottom;
               this.setHeight(spaceBelow);
            }
         } else {
            y = anchorBounds.top - frameHeight;
         }
      } else {
         // Side placements centre the popup vertically on the anchor, with no fitting of height
         // against the window frame.
         if (this.placement == POSITION_RIGHT) {
            x = anchorBounds.left - this.getFrameWidth();
         } else {
            x = anchorBounds.right;
         }

         int paddingTop = this.contentView.getPaddingTop();
         int paddingBottom = this.contentView.getPaddingBottom();
         // The padding difference shifts the centre so the content area, not the padded
         // background, lines up with the anchor. For example, centerY 500, frame height 100,
         // paddingTop 10 and paddingBottom 30 give y = 500 - (100 + 10 - 30) / 2 = 460.
         y = anchorBounds.centerY() - (this.getFrameHeight() + paddingTop - paddingBottom) / 2;
      }

      // The root view's screen and window locations are read separately, and their difference
      // becomes anchorOffset. For example, screen (0, 80) and window (0, 0) give anchorOffset (0,
      // 80).
      this.anchorRootView.getRootView().getLocationOnScreen(this.rootLocation);
      int screenX = this.rootLocation[0];
      int screenY = this.rootLocation[1];
      this.anchorRootView.getRootView().getLocationInWindow(this.rootLocation);
      int windowX = this.rootLocation[0];
      int windowY = this.rootLocation[1];
      this.anchorOffset[0] = screenX - windowX;
      this.anchorOffset[1] = screenY - windowY;
      // Converts to window coordinates and removes the style's start and top viewport margins.
      // Negative results are clamped to 0, so the origin never lies left of or above the window.
      this.offset.set(Math.max(0, x - this.anchorOffset[0] - this.viewportOffset.left), Math.max(0, y - this.anchorOffset[1] - this.viewportOffset.top));
   }

   /**
    * Removes the listener before adding it, because refresh calls this on every layout change and
    * would otherwise stack duplicate listeners.
    */
   private void registerLayoutListener() {
      this.unregisterLayoutListener();
      this.anchorRootView.addOnLayoutChangeListener(this.layoutChangeListener);
   }

   /**
    * Sets the popup width and height from a measure of the content. The style's maximum width plus
    * the horizontal padding is capped by the space beside the anchor for side placements and by
    * the window frame width. The text's own limit also drops the padding and the scroll view's
    * horizontal margins.
    */
   private void measureWidth() {
      int maxWidth = this.context.getResources().getDimensionPixelSize(R.dimen.tool_tips_max_width) + this.contentView.getPaddingLeft() + this.contentView.getPaddingRight();
      if (this.placement == POSITION_LEFT) {
         // POSITION_LEFT draws the popup right of the anchor, so only the space between the
         // anchor's right edge and the window's right edge is available. POSITION_RIGHT uses the
         // space left of the anchor.
         maxWidth = Math.min(this.windowFrame.right - this.anchorRect.right, maxWidth);
      } else if (this.placement == POSITION_RIGHT) {
         maxWidth = Math.min(this.anchorRect.left - this.windowFrame.left, maxWidth);
      }

      maxWidth = Math.min(this.windowFrame.right - this.windowFrame.left, maxWidth);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.scrollView.getLayoutParams();
      this.contentText.setMaxWidth(maxWidth - this.contentView.getPaddingLeft() - this.contentView.getPaddingRight() - params.leftMargin - params.rightMargin);
      // Measures with unspecified specs, so the content takes its natural size within the text's
      // max width. The result is then capped at maxWidth.
      this.contentView.measure(0, 0);
      this.setWidth(Math.min(this.contentView.getMeasuredWidth(), maxWidth));
      this.setHeight(this.contentView.getMeasuredHeight());
      // Falls back to POSITION_BOTTOM when the popup would reach past the bottom of the window
      if (this.anchorRect.centerY() - (this.getFrameHeight() + this.contentView.getPaddingTop() - this.contentView.getPaddingBottom()) / 2 + this.getFrameHeight() >= this.windowFrame.bottom) {
         // The check runs for every placement, so a top or bottom placement can also be rewritten
         // to POSITION_BOTTOM here. The new value stays in the placement field for the later
         // steps.
         this.placement = POSITION_BOTTOM;
         // After falling back to POSITION_BOTTOM the side limit no longer applies, so the whole window
         // width is allowed again.
         maxWidth = this.context.getResources().getDimensionPixelSize(R.dimen.tool_tips_max_width) + this.contentView.getPaddingLeft() + this.contentView.getPaddingRight();
         maxWidth = Math.min(this.windowFrame.right - this.windowFrame.left, maxWidth);
         this.contentText.setMaxWidth(maxWidth - this.contentView.getPaddingLeft() - this.contentView.getPaddingRight() - params.leftMargin - params.rightMargin);
         this.contentView.measure(0, 0);
         this.setWidth(Math.min(this.contentView.getMeasuredWidth(), maxWidth));
         this.setHeight(this.contentView.getMeasuredHeight());
      }
   }

   private void unregisterLayoutListener() {
      if (this.anchorRootView != null) {
         this.anchorRootView.removeOnLayoutChangeListener(this.layoutChangeListener);
      }
   }

   /**
    * Builds a fresh arrow view and adds it to the container at margins that point it at the
    * anchor. It relies on offset and anchorOffset from calculateOffset and on the width and height
    * from measureWidth. The passed offsets are the negated caller offsets, which keeps the arrow
    * on the anchor after the popup is shifted.
    */
   private void addArrowView(Rect anchorBounds, int xOffset, int yOffset) {
      // Side arrows only keep the vertical offset, top and bottom arrows only the horizontal one
      if (this.placement != POSITION_TOP && this.placement != POSITION_BOTTOM) {
         xOffset = 0;
      } else {
         yOffset = 0;
      }

      this.arrowView = new ImageView(this.context);
      this.arrowInside = false;
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
      if (this.placement != POSITION_BOTTOM && this.placement != POSITION_TOP) {
         if (this.placement == POSITION_RIGHT) {
            this.arrowInside = true;
            // For POSITION_RIGHT the popup lies left of the anchor, so the arrow sits at the
            // popup's right edge. The drawable overlaps the padding by arrowOverflowOffset, and
            // its vertical centre lines up with the anchor's centre in window coordinates.
            params.rightMargin = this.contentView.getPaddingRight() - this.arrowRightDrawable.getIntrinsicWidth() + this.arrowOverflowOffset - xOffset;
            params.leftMargin = this.getWidth() - params.rightMargin - this.arrowRightDrawable.getIntrinsicWidth();
            params.topMargin = anchorBounds.centerY() - this.offset.y - this.anchorOffset[1] - this.arrowRightDrawable.getIntrinsicHeight() / 2 + yOffset;
            params.bottomMargin = this.getHeight() - params.topMargin - this.arrowRightDrawable.getIntrinsicHeight();
            this.arrowView.setBackground(this.arrowRightDrawable);
         } else {
            params.leftMargin = this.contentView.getPaddingLeft() - this.arrowLeftDrawable.getIntrinsicWidth() + this.arrowOverflowOffset + xOffset;
            params.rightMargin = this.getWidth() - params.leftMargin - this.arrowLeftDrawable.getIntrinsicWidth();
            params.topMargin = anchorBounds.centerY() - this.offset.y - this.anchorOffset[1] - this.arrowRightDrawable.getIntrinsicHeight() / 2 + yOffset;
            params.bottomMargin = this.getHeight() - params.topMargin - this.arrowRightDrawable.getIntrinsicHeight();
            this.arrowView.setBackground(this.arrowLeftDrawable);
         }
      } else {
         // The horizontal margin centres the arrow on the anchor's centre relative to the popup's
         // left edge. For example, anchor centerX 500, offset.x 300, no window offset and an arrow
         // 20 wide give leftMargin = 500 - 300 - 10 = 190.
         this.anchorRootView.getRootView().getLocationOnScreen(this.rootLocation);
         int screenX = this.rootLocation[0];
         this.anchorRootView.getRootView().getLocationInWindow(this.rootLocation);
         int windowX = this.rootLocation[0];
         params.leftMargin = anchorBounds.centerX() - this.offset.x - (screenX - windowX) - this.arrowUpDrawable.getIntrinsicWidth() / 2 + xOffset;
         params.rightMargin = this.getWidth() - params.leftMargin - this.arrowUpDrawable.getIntrinsicWidth();
         int anchorTop = anchorBounds.top - this.anchorOffset[1];
         // When the popup's top is at or below the anchor's top, the popup lies under the anchor.
         // The up arrow is then drawn at the top padding; otherwise the down arrow is drawn at the
         // bottom.
         if (this.offset.y >= anchorTop) {
            this.arrowView.setBackground(this.arrowUpDrawable);
            this.arrowInside = true;
            int paddingTop = this.contentView.getPaddingTop();
            params.topMargin = paddingTop - this.arrowUpDrawable.getIntrinsicHeight() + this.arrowOverflowOffset + yOffset;
         } else {
            this.arrowView.setBackground(this.arrowDownDrawable);
            // Gravity value 80 is bottom, so bottomMargin rather than topMargin places the down
            // arrow.
            params.gravity = 80;
            params.bottomMargin = this.contentView.getPaddingBottom() - this.arrowDownDrawable.getIntrinsicHeight() + this.arrowOverflowOffset - yOffset;
         }
      }

      this.container.addView(this.arrowView, params);
   }

   private void startShowAnimation() {
      // The pivot fractions, relative to the popup itself, place the scale origin at the arrow.
      // The animation scales from 0.8 and fades in over 300 ms.
      ScaleAnimation scale = new ScaleAnimation(SCALE_MIN, 1.0F, SCALE_MIN, 1.0F, Animation.RELATIVE_TO_SELF, this.pivotXFraction, Animation.RELATIVE_TO_SELF, this.pivotYFraction);
      AlphaAnimation alpha = new AlphaAnimation(ALPHA_MIN, ALPHA_MAX);
      AnimationSet set = new AnimationSet(true);
      set.setInterpolator(this.interpolator);
      set.setDuration(ANIMATION_DURATION);
      set.addAnimation(scale);
      set.addAnimation(alpha);
      set.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationStart(Animation animation) {
         }
      });
      this.container.startAnimation(set);
   }

   /**
    * The window stays open until the fade and scale finish. The listener raises the dismissing
    * flag when the animation starts and closes the window in onAnimationEnd.
    */
   private void startDismissAnimation() {
      AlphaAnimation alpha = new AlphaAnimation(ALPHA_MAX, ALPHA_MIN);
      ScaleAnimation scale = new ScaleAnimation(1.0F, SCALE_MIN, 1.0F, SCALE_MIN, Animation.RELATIVE_TO_SELF, this.pivotXFraction, Animation.RELATIVE_TO_SELF, this.pivotYFraction);
      AnimationSet set = new AnimationSet(true);
      set.setDuration(ANIMATION_DURATION);
      set.setInterpolator(this.interpolator);
      set.addAnimation(alpha);
      set.addAnimation(scale);
      set.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            ToolTipsPopup.this.dismissInternal();
            ToolTipsPopup.this.dismissing = false;
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationStart(Animation animation) {
            ToolTipsPopup.this.dismissing = true;
         }
      });
      this.container.startAnimation(set);
   }

   /**
    * Sets the scale pivot as fractions of the popup's frame so the grow and shrink animations
    * start from the arrow. It uses offset before the caller's offsets are added. Side placements
    * pivot on the edge facing the anchor, at the anchor's vertical centre.
    */
   private void computeArrowPivot() {
      if (this.placement != POSITION_BOTTOM && this.placement != POSITION_TOP) {
         float pivotX = 0.0F;
         if (this.placement == POSITION_RIGHT) {
            pivotX = 1.0F;
         }

         this.pivotXFraction = pivotX;
         this.pivotYFraction = (float)(this.anchorRect.centerY() - this.offset.y - this.anchorOffset[1]) / (float)this.getFrameHeight();
      } else {
         // An anchor centre past the popup's right edge pins the pivot at the right edge.
         // Otherwise the fraction is the anchor centre's distance from the left edge: centre 500,
         // offset.x 300 and frame width 400 give 200 / 400 = 0.5. A zero-width frame falls back to
         // the middle.
         if (this.anchorRect.centerX() - this.anchorOffset[0] - this.offset.x >= this.getFrameWidth()) {
            this.pivotXFraction = 1.0F;
         } else if (this.getFrameWidth() != 0) {
            int distance = this.anchorRect.centerX() - this.anchorOffset[0] - this.offset.x;
            this.pivotXFraction = (float)Math.abs(distance) / (float)this.getFrameWidth();
         } else {
            this.pivotXFraction = 0.5F;
         }

         // A popup below the anchor grows from its top edge and one above grows from its bottom
         // edge.
         if (this.offset.y >= this.anchorRect.top - this.anchorOffset[1]) {
            this.pivotYFraction = 0.0F;
         } else {
            this.pivotYFraction = 1.0F;
         }
      }

   }

   /**
    * Runs one placement pass and sets up the show animation; it leaves showing and updating the
    * window to the caller. anchorRootView must already be set. measureWidth must run before
    * calculateOffset because it sets width, height and possibly placement. The arrow and pivot
    * must be computed before offsetX and offsetY are added to offset.
    */
   private void showInternal(View anchor, int placement, boolean showArrow, int offsetX, int offsetY, boolean useAbsolutePosition) {
      this.showArrow = showArrow;
      this.useAbsolutePosition = useAbsolutePosition;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.placement = placement;
      // Resolves start/end placements against the layout direction
      if (placement == POSITION_AUTO_START || placement == POSITION_AUTO_END) {
         if (this.isLayoutRtl(anchor)) {
            if (this.placement == POSITION_AUTO_START) {
               placement = POSITION_LEFT;
            } else {
               placement = POSITION_RIGHT;
            }

            this.placement = placement;
         } else {
            if (this.placement == POSITION_AUTO_START) {
               placement = POSITION_RIGHT;
            } else {
               placement = POSITION_LEFT;
            }

            this.placement = placement;
         }
      }

      this.anchor = anchor;
      // The frame is refilled on every pass, so the clipping below starts from the current display
      // frame each time.
      this.anchorRootView.getWindowVisibleDisplayFrame(this.windowFrame);
      this.registerLayoutListener();
      this.anchorRect = new Rect();
      anchor.getGlobalVisibleRect(this.anchorRect);
      this.rootRect = new Rect();
      this.anchorRootView.getGlobalVisibleRect(this.rootRect);
      int[] location = new int[2];
      this.anchorRootView.getLocationOnScreen(location);
      // getGlobalVisibleRect values are moved by the root view's screen location so the anchor and
      // root rects are in screen coordinates, like the display frame.
      this.anchorRect.offset(location[0], location[1]);
      this.rootRect.offset(location[0], location[1]);
      // Intersects the display frame with the root view's rect. For example, frame (0, 80, 1080,
      // 2340) and root (0, 0, 1080, 2200) give (0, 80, 1080, 2200).
      this.windowFrame.left = Math.max(this.windowFrame.left, this.rootRect.left);
      this.windowFrame.top = Math.max(this.windowFrame.top, this.rootRect.top);
      this.windowFrame.right = Math.min(this.windowFrame.right, this.rootRect.right);
      this.windowFrame.bottom = Math.min(this.windowFrame.bottom, this.rootRect.bottom);
      this.measureWidth();
      this.calculateOffset(this.anchorRect);
      // In absolute mode the arrow keeps its place inside the popup and moves with it. Otherwise
      // it is shifted back by the caller's offsets so it still points at the anchor.
      if (useAbsolutePosition) {
         this.placeContent(this.anchorRect, showArrow, 0, 0);
      } else {
         this.placeContent(this.anchorRect, showArrow, -offsetX, -offsetY);
      }

      this.setContentView(this.container);
      this.computeArrowPivot();
      this.startShowAnimation();
      // Adds the caller's offsets last, after the arrow and pivot used the unshifted origin. For
      // example, origin (300, 100) with offsets (20, -10) shows at (320, 90).
      Point point = this.offset;
      point.x += offsetX;
      point = this.offset;
      point.y += offsetY;
   }

   private static ViewGroup createContainer(Context context) {
      FrameLayout layout = new FrameLayout(context);
      layout.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      return layout;
   }

   /**
    * Closes the window at once, stops listening for root layout changes and empties the container.
    */
   private void dismissInternal() {
      super.dismiss();
      this.unregisterLayoutListener();
      this.container.removeAllViews();
   }

   /**
    * Frame height is the popup height minus the top viewport offset plus the bottom one: height
    * 300, top 8 and bottom 12 give 304. getFrameWidth applies the same rule to the left and right
    * offsets.
    */
   private int getFrameHeight() {
      return this.getHeight() - this.viewportOffset.top + this.viewportOffset.bottom;
   }

   private int getFrameWidth() {
      return this.getWidth() - this.viewportOffset.left + this.viewportOffset.right;
   }

   /**
    * Grows each side of the rect by the matching inset value. A null inset rect leaves it
    * unchanged.
    */
   private void expandRect(@NonNull Rect rect, @Nullable Rect insets) {
      if (insets != null) {
         rect.left += insets.left;
         rect.top += insets.top;
         rect.right += insets.right;
         rect.bottom += insets.bottom;
      }

   }

   /**
    * Empties the container first, because contentView can only have one parent and a refresh adds
    * it again.
    */
   private void placeContent(Rect anchorBounds, boolean showArrow, int xOffset, int yOffset) {
      this.container.removeAllViews();
      this.container.addView(this.contentView);
      if (showArrow) {
         this.addArrowView(anchorBounds, xOffset, yOffset);
      }

   }

   /**
    * Requires a previous show, since it reuses the stored anchor, root view, placement and
    * offsets. It recomputes the whole layout and restarts the show animation before moving and
    * resizing the open window.
    */
   public void refresh() {
      this.showInternal(this.anchor, this.placement, this.showArrow, this.offsetX, this.offsetY, this.useAbsolutePosition);
      this.update(this.offset.x, this.offset.y, this.getWidth(), this.getHeight());
   }

   /**
    * Replaces every child of the scroll view with the given view. The measure in the next show
    * pass then sizes the popup around it.
    */
   public void setCustomView(View view) {
      this.scrollView.removeAllViews();
      this.scrollView.addView(view);
   }

   public void setText(CharSequence text) {
      this.contentText.setText(text);
   }

   public void setTextColor(@ColorInt int color) {
      this.setTextColorState(ColorStateList.valueOf(color));
   }

   public void setTextColorState(ColorStateList colors) {
      this.contentText.setTextColor(colors);
   }

   /**
    * Turning the option off clears focus and outside touch handling but leaves the popup
    * touchable. The call to update applies either change to a window that is already showing.
    */
   public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
      if (dismissOnTouchOutside) {
         this.setTouchable(true);
         this.setFocusable(true);
         this.setOutsideTouchable(true);
      } else {
         this.setFocusable(false);
         this.setOutsideTouchable(false);
      }

      this.update();
   }

   public void setCancelListener(CancelListener listener) {
      this.cancelListener = listener;
   }

   /**
    * The showAtAnchor chain fills in defaults (bottom placement, arrow on, zero offsets, relative
    * offsets) and ends in showAtAnchorFull.
    */
   public void showAtAnchor(View anchor) {
      this.showAtAnchorArrow(anchor, true);
   }

   public void showAtAnchorArrow(View anchor, boolean showArrow) {
      this.showAtAnchorOffset(anchor, POSITION_BOTTOM, showArrow);
   }

   public void showAtAnchorPlacement(View anchor, int placement) {
      this.showAtAnchorOffset(anchor, placement, true);
   }

   public void showAtAnchorOffset(View anchor, int placement, boolean showArrow) {
      this.showAtAnchorInset(anchor, placement, showArrow, 0, 0);
   }

   public void showAtAnchorInset(View anchor, int placement, boolean showArrow, int offsetX, int offsetY) {
      this.showAtAnchorFull(anchor, placement, showArrow, offsetX, offsetY, false);
   }

   /**
    * Does nothing while the popup is already showing. Otherwise it stores the anchor's root view,
    * runs one placement pass and shows the window at the computed origin.
    */
   public void showAtAnchorFull(View anchor, int placement, boolean showArrow, int offsetX, int offsetY, boolean useAbsolutePosition) {
      if (!this.isShowing()) {
         this.anchorRootView = anchor.getRootView();
         this.showInternal(anchor, placement, showArrow, offsetX, offsetY, useAbsolutePosition);
         View parent = this.anchorRootView;
         Point point = this.offset;
         // Gravity 0 places the window by the top-left origin in offset.
         this.showAtLocation(parent, 0, point.x, point.y);
      }

   }

   @Override
   public void dismiss() {
      if (!this.dismissing) {
         this.startDismissAnimation();
      } else {
         this.dismissInternal();
         this.dismissing = false;
      }

   }

   /**
    * Runs the same steps as showInternal, inline and with absolute positioning off, so the arrow
    * is always shifted back to point at the anchor. It then shows the window. Nothing happens if
    * the popup is already showing.
    */
   public void showWithPlacement(View anchor, int placement, boolean showArrow, int offsetX, int offsetY) {
      if (!this.isShowing()) {
         this.placement = placement;
         this.showArrow = showArrow;
         this.offsetX = offsetX;
         this.offsetY = offsetY;
         this.useAbsolutePosition = false;
         this.anchorRootView = anchor.getRootView();
         if (this.placement == POSITION_AUTO_START || this.placement == POSITION_AUTO_END) {
            if (this.isLayoutRtl(anchor)) {
               if (this.placement == POSITION_AUTO_START) {
                  placement = POSITION_LEFT;
               } else {
                  placement = POSITION_RIGHT;
               }

               this.placement = placement;
            } else {
               if (this.placement == POSITION_AUTO_START) {
                  placement = POSITION_RIGHT;
               } else {
                  placement = POSITION_LEFT;
               }

               this.placement = placement;
            }
         }

         this.anchor = anchor;
         this.anchorRootView.getWindowVisibleDisplayFrame(this.windowFrame);
         this.registerLayoutListener();
         this.anchorRect = new Rect();
         anchor.getGlobalVisibleRect(this.anchorRect);
         this.rootRect = new Rect();
         this.anchorRootView.getGlobalVisibleRect(this.rootRect);
         int[] location = new int[2];
         this.anchorRootView.getLocationOnScreen(location);
         this.anchorRect.offset(location[0], location[1]);
         this.rootRect.offset(location[0], location[1]);
         this.windowFrame.left = Math.max(this.windowFrame.left, this.rootRect.left);
         this.windowFrame.top = Math.max(this.windowFrame.top, this.rootRect.top);
         this.windowFrame.right = Math.min(this.windowFrame.right, this.rootRect.right);
         this.windowFrame.bottom = Math.min(this.windowFrame.bottom, this.rootRect.bottom);
         this.measureWidth();
         this.calculateOffset(this.anchorRect);
         this.placeContent(this.anchorRect, showArrow, -offsetX, -offsetY);
         this.setContentView(this.container);
         this.computeArrowPivot();
         this.startShowAnimation();
         Point point = this.offset;
         point.x += offsetX;
         point = this.offset;
         point.y += offsetY;
         this.showAtLocation(this.anchorRootView, 0, this.offset.x, this.offset.y);
      }

   }

   /**
    * Closes without animation and clears the dismissing flag, so a later dismiss animates again.
    */
   public void dismissNow() {
      this.dismissInternal();
      this.dismissing = false;
   }

   public TextView getContentText() {
      return this.contentText;
   }

   public ImageView getDismissView() {
      return this.dismissView;
   }

   public void hideDismissView() {
      this.dismissView.setVisibility(View.GONE);
   }

   /**
    * Reads the theme style for the popup type and night mode, then rebuilds the content view,
    * container and arrow drawables. Calling it again replaces contentView and container, so it is
    * meant to run before a show.
    */
   public void applyStyle(int type) {
      this.style = type;
      int styleAttr;
      int styleRes;
      if (type == STYLE_NORMAL) {
         styleAttr = R.attr.couiToolTipsStyle;
         styleRes = DarkModeUtils.isNightMode(this.context) ? R.style.COUIToolTips_Dark : R.style.COUIToolTips;
      } else {
         styleAttr = R.attr.couiToolTipsDetailFloatingStyle;
         styleRes = DarkModeUtils.isNightMode(this.context) ? R.style.COUIToolTips_DetailFloating_Dark : R.style.COUIToolTips_DetailFloating;
      }

      TypedArray array = this.context.obtainStyledAttributes(null, R.styleable.COUIToolTips, styleAttr, styleRes);
      Drawable background = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsBackground);
      // The style must supply a background drawable, since setDither is called on it directly.
      background.setDither(true);
      this.arrowUpDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowUpDrawable);
      this.arrowDownDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowDownDrawable);
      this.arrowLeftDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowLeftDrawable);
      this.arrowRightDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowRightDrawable);
      this.arrowOverflowOffset = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsArrowOverflowOffset, 0);
      int minWidth = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsMinWidth, 0);
      int gravity = array.getInt(R.styleable.COUIToolTips_couiToolTipsContainerLayoutGravity, 0);
      int marginStart = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsContainerLayoutMarginStart, 0);
      int marginTop = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsContainerLayoutMarginTop, 0);
      int marginEnd = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsContainerLayoutMarginEnd, 0);
      int marginBottom = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsContainerLayoutMarginBottom, 0);
      this.contentTextColor = array.getColorStateList(R.styleable.COUIToolTips_couiToolTipsContentTextColor);
      int viewportStart = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsViewportOffsetStart, 0);
      int viewportTop = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsViewportOffsetTop, 0);
      int viewportEnd = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsViewportOffsetEnd, 0);
      int viewportBottom = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsViewportOffsetBottom, 0);
      // Extra touch margin added on each side of the dismiss button.
      final int cancelInset = this.context.getResources().getDimensionPixelOffset(R.dimen.couiToolTipsCancelButtonInsects);
      // All attribute values have been read into locals or fields, so the TypedArray can be
      // recycled before the views are built.
      array.recycle();
      this.interpolator = new SharpCurveInterpolator();
      this.contentView = (ViewGroup)LayoutInflater.from(this.context).inflate(R.layout.coui_tool_tips_layout, null);
      this.contentView.setBackground(background);
      this.contentView.setMinimumWidth(minWidth);
      ShadowUtils.applyShadow(this.contentView, this.context.getResources().getDimensionPixelOffset(R.dimen.support_shadow_size_level_three), ContextCompat.getColor(this.context, R.color.coui_tool_tips_shadow_color));
      this.container = createContainer(this.context);
      DarkModeHelper.setForceDarkAllowed(this.container, false);
      this.contentText = (TextView)this.contentView.findViewById(R.id.contentTv);
      this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
      this.scrollView = (ScrollView)this.contentView.findViewById(R.id.scrollView);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.scrollView.getLayoutParams();
      params.gravity = gravity;
      // Start and end margins are set again after setMargins so they resolve against layout
      // direction instead of staying fixed as left and right.
      params.setMargins(marginStart, marginTop, marginEnd, marginBottom);
      params.setMarginStart(marginStart);
      params.setMarginEnd(marginEnd);
      this.scrollView.setLayoutParams(params);
      int textSizeRes;
      if (type == STYLE_NORMAL) {
         textSizeRes = R.dimen.tool_tips_content_text_size;
      } else {
         textSizeRes = R.dimen.detail_floating_content_text_size;
      }

      float fontScale = this.context.getResources().getConfiguration().fontScale;
      float textSize = (float)this.context.getResources().getDimensionPixelSize(textSizeRes);
      // The base size for the popup type is adjusted by the system font scale and applied in
      // pixels (unit 0).
      int scaledTextSize = (int)FontScaleUtils.getScaledTextSize(textSize, fontScale, 4);
      this.contentText.setTextSize(0, (float)scaledTextSize);
      if (this.contentTextColor != null) {
         this.contentText.setTextColor(this.contentTextColor);
      }

      this.dismissView = (ImageView)this.contentView.findViewById(R.id.dismissIv);
      if (type == STYLE_NORMAL) {
         this.dismissView.setVisibility(View.VISIBLE);
         // The dismiss button starts the animated dismiss first, then notifies the cancel listener
         // if one is set.
         this.dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ToolTipsPopup.this.dismiss();
               if (ToolTipsPopup.this.cancelListener != null) {
                  ToolTipsPopup.this.cancelListener.onCancel();
               }

            }
         });
      } else {
         this.dismissView.setVisibility(View.GONE);
      }

      // Enlarges the touch area of the dismiss button once it is laid out
      this.dismissView.post(new Runnable() {
         @Override
         public void run() {
            Rect touchRect = new Rect();
            // Takes the dismiss button's bounds in contentView coordinates, and the negative inset
            // grows the rect. For example, a 24x24 button with an inset of 8 gets a 40x40 touch
            // area.
            ViewGroupUtils.getDescendantRect(ToolTipsPopup.this.contentView, ToolTipsPopup.this.dismissView, touchRect);
            touchRect.inset(-cancelInset, -cancelInset);
            TouchDelegate delegate = new TouchDelegate(touchRect, ToolTipsPopup.this.dismissView);
            ToolTipsPopup.this.contentView.setTouchDelegate(delegate);
         }
      });
      // Viewport offsets are given as start and end in the style. In RTL, end becomes the left
      // side and start the right side.
      if (!this.isLayoutRtl(this.contentView)) {
         this.viewportOffset = new Rect(viewportStart, viewportTop, viewportEnd, viewportBottom);
      } else {
         this.viewportOffset = new Rect(viewportEnd, viewportTop, viewportStart, viewportBottom);
      }

      // Clipping is off so the popup can reach outside the screen bounds. The window animation is
      // disabled, so only the container's own animations run, and the background is transparent.
      this.setClippingEnabled(false);
      this.setAnimationStyle(0);
      this.setBackgroundDrawable(new ColorDrawable(0));
      this.setOnDismissListener(this.dismissListener);
      // An arrow exists only if a show already ran with the arrow enabled. In that case it gets
      // the newly loaded drawable for its current direction.
      if (this.arrowView != null) {
         Drawable arrowDrawable;
         if (this.placement != POSITION_BOTTOM && this.placement != POSITION_TOP) {
            ImageView arrow = this.arrowView;
            if (this.arrowInside) {
               arrowDrawable = this.arrowRightDrawable;
            } else {
               arrowDrawable = this.arrowLeftDrawable;
            }

            arrow.setBackground(arrowDrawable);
         } else {
            ImageView arrow = this.arrowView;
            if (this.arrowInside) {
               arrowDrawable = this.arrowUpDrawable;
            } else {
               arrowDrawable = this.arrowDownDrawable;
            }

            arrow.setBackground(arrowDrawable);
         }
      }

   }

   /**
    * Layout direction 1 is RTL.
    */
   public boolean isLayoutRtl(View view) {
      boolean rtl;
      if (view.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      return rtl;
   }

   /**
    * Called only when the dismiss button in the normal style is clicked, right after the dismiss
    * animation starts.
    */
   public interface CancelListener {
      void onCancel();
   }

   /**
    * Reloads only the theme-dependent parts (background, arrow drawables, overflow offset and text
    * color) for the stored style and the current night mode. Views, sizes, margins and position
    * are left as they are.
    */
   public void refreshStyle() {
      int styleAttr;
      int styleRes;
      if (this.style == STYLE_NORMAL) {
         styleAttr = R.attr.couiToolTipsStyle;
         styleRes = DarkModeUtils.isNightMode(this.context) ? R.style.COUIToolTips_Dark : R.style.COUIToolTips;
      } else {
         styleAttr = R.attr.couiToolTipsDetailFloatingStyle;
         styleRes = DarkModeUtils.isNightMode(this.context) ? R.style.COUIToolTips_DetailFloating_Dark : R.style.COUIToolTips_DetailFloating;
      }

      TypedArray array = this.context.obtainStyledAttributes(null, R.styleable.COUIToolTips, styleAttr, styleRes);
      Drawable background = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsBackground);
      background.setDither(true);
      this.arrowUpDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowUpDrawable);
      this.arrowDownDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowDownDrawable);
      this.arrowLeftDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowLeftDrawable);
      this.arrowRightDrawable = array.getDrawable(R.styleable.COUIToolTips_couiToolTipsArrowRightDrawable);
      this.arrowOverflowOffset = array.getDimensionPixelSize(R.styleable.COUIToolTips_couiToolTipsArrowOverflowOffset, 0);
      this.contentTextColor = array.getColorStateList(R.styleable.COUIToolTips_couiToolTipsContentTextColor);
      array.recycle();
      this.contentView.setBackground(background);
      if (this.contentTextColor != null) {
         this.contentText.setTextColor(this.contentTextColor);
      }

      // Re-skins an existing arrow the same way applyStyle does, so a visible tooltip switches
      // drawables without a new layout pass.
      if (this.arrowView != null) {
         Drawable arrowDrawable;
         if (this.placement != POSITION_BOTTOM && this.placement != POSITION_TOP) {
            ImageView arrow = this.arrowView;
            if (this.arrowInside) {
               arrowDrawable = this.arrowRightDrawable;
            } else {
               arrowDrawable = this.arrowLeftDrawable;
            }

            arrow.setBackground(arrowDrawable);
         } else {
            ImageView arrow = this.arrowView;
            if (this.arrowInside) {
               arrowDrawable = this.arrowUpDrawable;
            } else {
               arrowDrawable = this.arrowDownDrawable;
            }

            arrow.setBackground(arrowDrawable);
         }
      }

   }
}
