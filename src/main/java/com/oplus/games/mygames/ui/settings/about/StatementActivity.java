/*
 * Shows a bottom sheet with the user agreement that cannot be dismissed; its terms and privacy
 * phrases are clickable and open WebBrowserActivity. onCreate reads an optional target URL and
 * tracking map from the data bundle. onStart builds the dialog again each time, and onStop and
 * onDestroy dismiss it. Agreeing clears the session object, stores consent in preferences and
 * posts a tracking event. It then either forwards through JumpProxy or, when neither extra is
 * present, opens GuideActivity on first use and the app info screen otherwise. Cancelling just
 * finishes.
 */
package com.oplus.games.mygames.ui.settings.about;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.ui.main.GuideActivity;
import com.oplus.games.mygames.utils.EventTracker;
import com.oplus.games.mygames.utils.GameModeUtils;

import java.util.HashMap;
import java.util.Map;

import ib.SessionManager;
import app.stat2.StatApiImpl;
import viewutil.ViewHelper;
import logging.Logger2;
import app.inject.Route3;
import wa.LegalUrls;

/**
 * @ClassName StatementActivity.java
 * @Description 用户协议
 */
@Route3(path = "/exp/statement")
public class StatementActivity extends AppCompatActivity {
    /**
     * Keys read from the bundle stored under KEY_DATA in the launching intent.
     */
    private static final String KEY_TRACK_PARAMS = "trackParams";
    private static final String KEY_DATA = "data";
    private static final String KEY_URL = "url";
    /**
     * Built again in every onStart and set to null by dismissDialog; onAgreeClick dismisses it
     * without clearing the field.
     */
    private COUIBottomSheetDialog statementDialog;
    private String statementText;
    /**
     * Null unless the launching intent carried a data bundle; together with trackParams it decides
     * where onAgreeClick goes.
     */
    private String targetUrl;
    /**
     * Raw map taken from the bundle and handed unchanged to JumpProxy.
     */
    private HashMap trackParams;

    /**
     * The field is cleared only when the dialog was showing, so a hidden dialog keeps its
     * reference until onStart replaces it.
     */
    private void dismissDialog() {
        if (statementDialog != null && statementDialog.isShowing()) {
            statementDialog.dismiss();
            statementDialog = null;
        }
    }

    private void gotoGuideActivity() {
        Intent intent = new Intent();
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Just finishes when no info intent exists. CLEAR_TOP with SINGLE_TOP brings back an existing
     * instance of the target from the task instead of stacking a new one.
     */
    private void openAppDetail() {
        Intent intent = GameModeUtils.getInfoIntent(this, getPackageName());
        if (intent == null) {
            finish();
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        StatApiImpl.getInstance().attachPageId(this, intent, "1004");
        startActivity(intent);
        finish();
    }

    /**
     * Starts from the stats data on the launching intent and lays the defaults over it. putAll
     * overwrites, so page_num and click_type from the defaults always win over incoming values
     * with the same key.
     */
    private Map<String, String> getTrackParams() {
        Map<String, String> map = StatApiImpl.getInstance().getStatDataFromIntent(getIntent());
        if (map == null) {
            map = getDefaultTrackParams();
        } else {
            Map<String, String> defaultDataMap = getDefaultTrackParams();
            if (defaultDataMap != null && defaultDataMap.size() > 0) {
                map.putAll(defaultDataMap);
            }
        }
        return map;
    }

    private void showUserStatementDialog() {
        // A new dialog on each call; onStart dismisses the previous one first.
        statementDialog = new COUIBottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_statement, null);
        TextView txt_user_content = (TextView) view.findViewById(R.id.txt_user_content);
        Button btnAgree = (COUIButton) view.findViewById(R.id.btn_user_agree);
        TextView btnCancle = (TextView) view.findViewById(R.id.btn_user_cancle);
        ViewHelper.applyRipple(btnCancle);
        statementDialog.setContentView(view);

        // The app name in the text depends on the build; the game space check comes first if both
        // checks are true.
        String appName = "";
        if (ConditionChecker.isGameSpaceBuild()) {
            appName = getResources().getString(R.string.gamespace_app_name);
        } else if (ConditionChecker.isHeytapBuild()) {
            appName = getResources().getString(R.string.heytap_app_name);
        } else {
            appName = getResources().getString(R.string.games_app_name);
        }
        String userTerms = getResources().getString(R.string.dialog_user_terms_link);
        String privacy = getResources().getString(R.string.dialog_privacy_link);
        // The two link phrases are formatted into the statement and then found again with indexOf
        // to place the spans.
        statementText = getResources().getString(R.string.dialog_statement_for_use_content, userTerms, privacy
                , appName);
        int strLength = statementText.length();
        int userTermPosition = statementText.indexOf(userTerms);
        int privacyPosition = statementText.indexOf(privacy);
        int userTermLength = userTerms.length();
        int privacyLength = privacy.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(statementText);
        // Opens the terms page; updateDrawState gives the link color and removes the underline.
        ClickableSpan userTermsCS = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent mIntent = new Intent();
                StatApiImpl.getInstance().attachPageId(this, mIntent, "207");
                mIntent.setClass(StatementActivity.this, WebBrowserActivity.class);
                mIntent.putExtra("url", LegalUrls.INSTANCE.getTermsUrl());
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(StatementActivity.this, R.color
                        .text_link_color));
                textPaint.setUnderlineText(false);
            }
        };
        // Same as the terms span, but opens the privacy page.
        ClickableSpan privacyCS = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent mIntent = new Intent();
                StatApiImpl.getInstance().attachPageId(this, mIntent, "207");
                mIntent.setClass(StatementActivity.this, WebBrowserActivity.class);
                mIntent.putExtra("url", LegalUrls.INSTANCE.getPrivacyUrl());
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(StatementActivity.this, R.color
                        .text_link_color));
                textPaint.setUnderlineText(false);
            }
        };
        // Each span covers the first occurrence of its phrase; both are applied only when the
        // terms range ends within the text.
        if (userTermPosition + userTermLength <= strLength) {
            spannableStringBuilder.setSpan(userTermsCS, userTermPosition, userTermPosition + userTermLength, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(privacyCS, privacyPosition, privacyPosition + privacyLength, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txt_user_content.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpans react to taps; without it the phrases
        // would only be colored.
        txt_user_content.setMovementMethod(LinkMovementMethod.getInstance());
        btnAgree.setOnClickListener(v -> onAgreeClick(v));
        btnCancle.setOnClickListener(v -> onCancelClick(v));
        // Back, taps outside and dragging are all turned off, so only the two buttons or a
        // lifecycle dismissal close the dialog.
        statementDialog.setCancelable(false);
        statementDialog.setCanceledOnTouchOutside(false);
        statementDialog.getBehavior().setDraggable(false);
        statementDialog.findViewById(R.id.panel_outside)
                .setBackgroundColor(ContextCompat.getColor(this, R.color
                        .user_statement_backgroud_color));
        statementDialog.getDragableLinearLayout()
                .setBackgroundColor(ContextCompat.getColor(this, R.color
                        .user_statement_dialog_backgroud_color));
        statementDialog.hideDragView();
        statementDialog.show();
    }

    private void onAgreeClick(View view) {
        SessionManager.INSTANCE.getSession().clear();
        // Agreeing is kept, so the launcher's consent gate lets later starts through.
        SharedPrefUtil.commitFirstStatement(this, false);
        // Each branch below finishes the activity, so the field is not cleared here.
        statementDialog.dismiss();
        // Never empty, because the defaults are always merged in, so the event is posted on every
        // agreement.
        Map<String, String> trackData = getTrackParams();
        if (trackData != null && trackData.size() > 0) {
            EventTracker.getInstance().postEvent("10_1002", getTrackPageId(), trackData);
        }
        // The default route needs both extras to be absent; if either is present, the user is sent
        // on through JumpProxy with whatever URL and params arrived.
        if (TextUtils.isEmpty(targetUrl) && trackParams == null) {
            // isFirstUse chooses the guide for first use and the app info screen otherwise.
            if (!SharedPrefUtil.isFirstUse(this)) {
                openAppDetail();
            } else {
                gotoGuideActivity();
            }
        } else {
            Logger2.log("StatementActivity", "StatementActivity back to opjumpImpl url=" + targetUrl);
            JumpProxy.INSTANCE.handleUri(this, targetUrl, trackParams);
            finish();
        }
    }

    /**
     * Consent is not stored here; the activity just closes.
     */
    private void onCancelClick(View view) {
        if (statementDialog != null && statementDialog.isShowing()) {
            statementDialog.dismiss();
        }
        finish();
    }

    /**
     * 点击同意时上报的默认埋点数据
     */
    public Map<String, String> getDefaultTrackParams() {
        // A new map on each call, so getTrackParams can merge it without changing shared state.
        Map<String, String> trackData = new HashMap<>();
        trackData.put("page_num", "1005");
        trackData.put("click_type", "0");
        return trackData;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DisplayUtils2.isPad()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // All of it is optional: without the data bundle both fields stay null and agreement takes
        // the default route.
        Bundle bundle = getIntent().getBundleExtra(KEY_DATA);
        Logger2.log("StatementActivity", "StatementActivity=" + bundle);
        if (bundle != null) {
            targetUrl = bundle.getString(KEY_URL);
            // Cast to HashMap, so any other serializable type throws ClassCastException.
            trackParams = (HashMap) bundle.getSerializable(KEY_TRACK_PARAMS);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dismissing first means a restart never stacks two dialogs, even if onStop did not run.
        dismissDialog();
        showUserStatementDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on every stop and built again in onStart, so returning to the activity shows a
        // new dialog.
        dismissDialog();
    }

    /**
     * Page id sent with the agreement event; protected so a subclass can replace it.
     */
    protected String getTrackPageId() {
        return "10_1002_036";
    }
}
