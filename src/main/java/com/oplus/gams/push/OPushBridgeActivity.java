/*
 * Receives a push payload as a JSON string extra, takes the jump URL and push id from its nested
 * msgContent object, Base64-decodes the URL when an encode flag is present, records launch
 * statistics and hands the URL to OPushManager.openJumpUrl. onCreate does the parsing and then
 * calls processMessage. Any parsing failure instead launches the app by its own package name. The
 * activity finishes in onCreate's finally block whether parsing succeeds or not, so it shows no
 * screen of its own.
 */
package com.oplus.gams.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.nearme.common.util.OpenAppUtil;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.stat.LaunchStats;
import push.notify.GamesLogger;
import app.stat4.StatReporter;

public class OPushBridgeActivity extends AppCompatActivity {

    private static final String MESSAGE_KEY = "message";

    /**
     * Returns before any stats or navigation when the URL is empty. Otherwise it tags the push
     * number and URL for stats, marks the launch as coming from push with a push_num parameter,
     * records the referrer and then opens the URL.
     */
    public void processMessage(String data, String pushNum, JSONObject json) {
        if (TextUtils.isEmpty(data)) {
            GamesLogger.w(OPushManager.TAG, "OPushBridgeActivity processMessage, jump url is null!");
            return;
        }
        StatReporter.setPushInfo(pushNum, data);
        Map<String, String> params = new HashMap<>();
        params.put("push_num", pushNum);
        LaunchStats.setLaunchIdWithParams("push", params);
        LaunchStats.recordReferrer(this);
        StatReporter.reportEvent004();

        OPushManager.openJumpUrl(this, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the bridge as soon as any launched activity reports back.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            Bundle extras = getIntent().getExtras();
            String string = null;
            if (extras != null) {
                string = extras.getString(MESSAGE_KEY);
            }
            GamesLogger.i(OPushManager.TAG, "onCreate param:" + string);
            // A missing extra leaves string null, so parsing fails here and control goes to the
            // catch fallback that opens the app.
            JSONObject json = new JSONObject(string);
            String msgContent = json.optString("msgContent");

            // msgContent is read as text and parsed a second time. A missing key gives an empty
            // string, which also fails to parse and ends in the fallback.
            JSONObject jsonNode = new JSONObject(msgContent);
            String target = jsonNode.optString("jumpUrl");
            String pushNum = jsonNode.optString("id");
            String encode = null;

            if (jsonNode.has("encode") && !jsonNode.isNull("encode")) {
                encode = jsonNode.optString("encode");
            }

            // a non-empty "encode" marks the jump url as Base64
            boolean isEncoded = TextUtils.isEmpty(encode) ? false : true;
            if (isEncoded && !TextUtils.isEmpty(target)) {
                // Both the input bytes and the decoded result use the platform default charset.
                // Input that is not valid Base64 throws, and control goes to the catch fallback.
                byte[] decode = Base64.getDecoder().decode(target.getBytes());
                String targetDecode = new String(decode);
                target = targetDecode;
            }
            processMessage(target, pushNum, jsonNode);
        } catch (Exception e) {
            e.printStackTrace();
            OpenAppUtil.openAppByPkgName(getPackageName());
        } finally {
            finish();
        }
    }
}
