/*
 * Builds the head by inflating its layout into itself and then looking up the children. The title
 * is set once here and has no getter. The back view, the line under the title and the right-hand
 * text are handed to the page to wire up.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.usercenter.account.R;

/** A login page's head: back, the title (its android:text), a line under it and an action on the right. */
public class AccountLoginHeadView extends LinearLayout {
    private final View mBackView;
    private final TextView mTitleDesc;
    private final TextView mRightTextView;

    public AccountLoginHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_account_login_head_view, this);
        mBackView = findViewById(R.id.iv_head_back);
        mTitleDesc = findViewById(R.id.tv_head_title_desc);
        mRightTextView = findViewById(R.id.tv_head_right);
        // Only android:text is read, so index 0 is that single entry. A head without the attribute
        // gets a null title text, which shows as empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_head_title)).setText(a.getText(0));
        a.recycle();
    }

    public View getBackView() {
        return mBackView;
    }

    public TextView getTitleDesc() {
        return mTitleDesc;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }
}
