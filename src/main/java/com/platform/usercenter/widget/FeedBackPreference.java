/*
 * A preference row whose description contains a tappable link. On each bind, trafficProtocol
 * formats the description around the link text, puts a TouchableSpan over that text, and installs
 * LinkTouchMovementMethod so that taps reach the span. A tap on the link goes to the listener
 * passed to setOnItemClickListener, which has to be set before the link is tapped.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceViewHolder;

import com.garberex.appcompat.preference.COUIPreference;
import com.platform.usercenter.account.userinfo.R;

import androidx.annotation.NonNull;

public class FeedBackPreference extends COUIPreference {

    private OnItemClickListener onItemClickListener;

    public FeedBackPreference(Context context) {
        super(context);
        init();
    }

    public FeedBackPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedBackPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutResource(R.layout.layout_preference_feed_back);
    }

    private void trafficProtocol(TextView textView) {
        String linkText = getContext().getResources().getString(R.string.ac_ui_uc_privacy_term1);
        // The description resource must contain a %s placeholder for linkText. The link range is later
        // located by searching for linkText in the formatted text.
        String content = String.format(getContext().getString(R.string.ac_ui_uc_feedback_desc), linkText);
        SpannableString spanStr = new SpannableString(content);

        int linkTextColor = ContextCompat.getColor(getContext(), R.color.account_color_privacy_help);
        int highlightTextColor = ContextCompat.getColor(getContext(), R.color.color_preference_jump_status_color);
        // The span gets the link colour and the highlight colour and hands its click to
        // onItemClickListener, which it reads at tap time.
        TouchableSpan clickSpan = new TouchableSpan(linkTextColor, highlightTextColor) {
            @Override
            public void onClick(@NonNull View widget) {
                onItemClickListener.onClick();
            }
        };

        int len;
        int startPos;
        len = linkText.length();

        // lastIndexOf chooses the final occurrence, so if the description text also contains the
        // link words, only the substituted copy at the end is made clickable.
        startPos = content.lastIndexOf(linkText);
        spanStr.setSpan(clickSpan, startPos, startPos + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops the TextView from painting its default selection colour
        // over a tapped link.
        textView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
        textView.setText(spanStr);
        // A TextView does not pass touches to clickable spans unless it has a movement method.
        textView.setMovementMethod(new LinkTouchMovementMethod());
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView feedBack = (TextView) holder.findViewById(R.id.tv_feed_back);
        // The spannable is rebuilt on each bind, so the text follows the current context's
        // resources.
        trafficProtocol(feedBack);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onClick();
    }
}
