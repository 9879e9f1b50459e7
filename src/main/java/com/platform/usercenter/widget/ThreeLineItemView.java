/*
 * Inflates the row layout into itself and keeps its parts. The title is set as given. The summary,
 * second summary and right label go through one helper that also hides the line when its text is
 * empty. The icon is handed out for the caller to fill, and the red point and arrow change by
 * visibility alone.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.usercenter.account.userinfo.R;

/**
 * A settings row: an icon, a title over a summary and a second summary, a label on the right, a
 * red point and the arrow. An empty text hides its line.
 */
public class ThreeLineItemView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mSummary;
    private final TextView mSubSummary;
    private final TextView mSubscript;
    private final View mRedDot;
    private final View mArrow;

    public ThreeLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's children to this row directly, which is why
        // findViewById on this view finds them right after.
        LayoutInflater.from(context).inflate(R.layout.widget_three_line_item, this, true);
        mIcon = findViewById(R.id.three_line_icon);
        mTitle = findViewById(R.id.three_line_title);
        mSummary = findViewById(R.id.summary);
        mSubSummary = findViewById(R.id.sub_summary);
        mSubscript = findViewById(R.id.three_line_subscript);
        mRedDot = findViewById(R.id.iv_red_dot);
        mArrow = findViewById(R.id.next_drawable);
    }

    public ImageView getIcon() {
        return mIcon;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSummary(String summary) {
        show(mSummary, summary);
    }

    public void setSubSummary(String subSummary) {
        show(mSubSummary, subSummary);
    }

    public void setRightSubscript(String subscript) {
        show(mSubscript, subscript);
    }

    public void showOrHideReddot(boolean show) {
        mRedDot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setArrowIconGone() {
        mArrow.setVisibility(GONE);
    }

    public void setArrowIconVisibility() {
        mArrow.setVisibility(VISIBLE);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line (GONE, taking
        // no space) and any other text shows it.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
