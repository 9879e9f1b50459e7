/*
 * Holds a captcha page, made of its HTML and an optional dialog size, parsed from a JSON string
 * and made Parcelable. parserJson reads the html field and a dialogSize field that is itself a
 * JSON string, which DialogSize.parserJson parses in a second pass. Both classes write and read
 * their fields to a Parcel in one fixed order, which each CREATOR relies on.
 */
package com.platform.usercenter.sdk.captcha;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面数据
 */
public class CaptchaPageResponse implements Parcelable {
    private static final String TAG = "CaptchaPageResponse";

    public CaptchaPageResponse() {
    }

    public static class DialogSize implements Parcelable {
        public int dialogHeight;
        public int dialogWidth;

        /**
         * Returns null for null or empty input and throws JSONException for malformed text,
         * leaving the caller to handle it.
         */
        public static DialogSize parserJson(String size) throws JSONException {
            if (TextUtils.isEmpty(size))
                return null;
            DialogSize dialogSize = new DialogSize();
            JSONObject jsonObject = new JSONObject(size);
            dialogSize.dialogHeight = UCUtils.getjsonInt(jsonObject, "dialogHeight");
            dialogSize.dialogWidth = UCUtils.getjsonInt(jsonObject, "dialogWidth");
            return dialogSize;
        }

        public DialogSize() {
        }

        @Override
        public String toString() {
            return "DialogSize{" +
                    "dialogHeight=" + dialogHeight +
                    ", dialogWidth=" + dialogWidth +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: height, then width.
            dest.writeInt(this.dialogHeight);
            dest.writeInt(this.dialogWidth);
        }

        protected DialogSize(Parcel in) {
            this.dialogHeight = in.readInt();
            this.dialogWidth = in.readInt();
        }

        public static final Creator<DialogSize> CREATOR = new Creator<DialogSize>() {
            @Override
            public DialogSize createFromParcel(Parcel source) {
                return new DialogSize(source);
            }

            @Override
            public DialogSize[] newArray(int size) {
                return new DialogSize[size];
            }
        };
    }

    //验证页
    public String html;
    public DialogSize dialogSize;

    public static CaptchaPageResponse parserJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString))
            return null;
        // The object is created before parsing starts, so bad JSON returns a partly filled
        // instance instead of null. For example, if dialogSize holds invalid JSON, html is kept
        // and dialogSize stays null; if the whole string is malformed, both fields stay null.
        CaptchaPageResponse captchaPageResponse = null;
        try {
            captchaPageResponse = new CaptchaPageResponse();
            JSONObject jsonObject = new JSONObject(jsonString);
            captchaPageResponse.html = UCUtils.getjsonString(jsonObject, "html");
            // dialogSize arrives as a string and is parsed again, so a missing or empty value
            // leaves dialogSize null.
            String size = UCUtils.getjsonString(jsonObject, "dialogSize");
            if (!TextUtils.isEmpty(size))
                captchaPageResponse.dialogSize = DialogSize.parserJson(size);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return captchaPageResponse;
    }

    /**
     * Worth checking because parserJson can return an instance with no html.
     */
    public boolean pageHtmlAvail() {
        return !TextUtils.isEmpty(html);
    }

    @Override
    public String toString() {
        return "CaptchaPageResponse{" +
                "html='" + html + '\'' +
                ", dialogSize=" + dialogSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // html first, then the DialogSize, matching the read order in the Parcel constructor
        // below.
        dest.writeString(this.html);
        dest.writeParcelable(this.dialogSize, flags);
    }

    protected CaptchaPageResponse(Parcel in) {
        this.html = in.readString();
        // DialogSize's class loader is passed so the nested Parcelable can be rebuilt.
        this.dialogSize = in.readParcelable(DialogSize.class.getClassLoader());
    }

    public static final Creator<CaptchaPageResponse> CREATOR = new Creator<CaptchaPageResponse>() {
        @Override
        public CaptchaPageResponse createFromParcel(Parcel source) {
            return new CaptchaPageResponse(source);
        }

        @Override
        public CaptchaPageResponse[] newArray(int size) {
            return new CaptchaPageResponse[size];
        }
    };
}
