/*
 * Gives a vertical scroll container an elastic overscroll. When the content is at its top and
 * dragged down, or at its bottom and dragged up, the first child is laid out shifted by a damped
 * share of the finger movement. On release it is restored and a translate animation plays.
 * dispatchTouchEvent reads each touch before normal scrolling, which still gets every event. The
 * child is captured in onFinishInflate, and the drag state lives in fields that are reset on down
 * and on up. Scroll changes are forwarded to an optional listener.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class UserInfoObservableScrollView extends NestedScrollView {

    private View childView;
    private Rect topRect = new Rect();
    private int previousY = 0;
    private int startY = 0;
    private int currentY = 0;
    private int deltaY = 0;
    private float moveHeight;
    private OnScrollListener listener;
    /**
     * Added to both ends of the release animation's vertical deltas. It is set by the caller.
     */
    private int mOffsetY;

    public UserInfoObservableScrollView(Context context) {
        super(context);
    }

    public UserInfoObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only this constructor enables fillViewport.
        this.setFillViewport(true);
    }

    public void setOffsetY(int offsetY) {
        this.mOffsetY = offsetY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (childView == null) {
            //这里如果没有内部View 交给父类处理
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                previousY = startY = (int) ev.getY();
                // Snapshot of the child's resting bounds. Both the drag offset and the snap-back
                // are measured from it.
                this.topRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                moveHeight = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                currentY = (int) ev.getY();
                deltaY = currentY - previousY;
                previousY = currentY;

                //【这里】如果滑动到了scrollview的底部，或者是到了顶部就应该让整个布局随着手势缩放
                //滑到最顶部向下拉 或者 滑到最底部向上拉
                boolean toBottom = !canScrollVertically(1);
                boolean toTop = !canScrollVertically(-1);
                // The direction test uses the total distance since the down event, but the offset
                // grows by the per-event deltaY, so moving back toward the start shrinks
                // moveHeight.
                if ((toTop && currentY - startY > 0) || (toBottom && currentY - startY < 0)) {
                    //不算平移最大距离 滑动距离
                    float distanceY = (float) (currentY - startY);
                    if (distanceY < 0)
                        distanceY *= -1;

                    //scrollView高度
                    float height = (float) this.getHeight();

                    //百分比值 剩余距离占整体的百分比  越来越小
                    float changeRate;
                    if (height != (float) 0) {
                        if (distanceY > height) {
                            changeRate = 0;
                        } else {
                            changeRate = (height - distanceY) / height;
                        }
                    } else {
                        changeRate = 0.5f;
                    }

                    //向上拉时取反
                    if (currentY - startY < 0) {
                        changeRate = 1 - changeRate;
                    }

                    // moveRate lies between 0.25 and 0.5. With a height of 1000 and a 200 px pull
                    // down, changeRate is 0.8 and moveRate is 0.45. Pulling up the same distance
                    // flips changeRate to 0.2, giving a moveRate of 0.3. A zero height gives 0.375
                    // either way.
                    float moveRate = (float) (changeRate * 0.25 + 0.25);

                    moveHeight += moveRate * deltaY;
                    childView.layout(topRect.left, (int) (topRect.top + moveHeight),
                            topRect.right, (int) (topRect.bottom + moveHeight));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //抬起手指则移动的距离回到初始位置
                if (!topRect.isEmpty()) {
                    // Built before the layout reset because the animation reads the displaced top
                    // as its starting point.
                    upDownMoveAnimation();
                    childView.layout(topRect.left, topRect.top, topRect.right, topRect.bottom);
                }
                startY = currentY = 0;
                this.topRect.setEmpty();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 松手回弹动画
     */
    private void upDownMoveAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0,
                0,
                childView.getTop() + mOffsetY,
                topRect.top + mOffsetY);

        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DampInterpolator());
        childView.setAnimation(translateAnimation);
    }

    /**
     * 阻尼
     */
    public class DampInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            // Computes 1 - (1 - t)^5, an ease-out curve. At t = 0.5 it already returns about 0.97,
            // so most of the 600 ms snap-back distance is covered early.
            input = 1 - input;
            return 1 - input * input * input * input * input;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //取第一个子view
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }
}
