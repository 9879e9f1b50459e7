/*
 * The first constructor builds the item from the message's JSON plus the fields sent beside it.
 * The Parcel constructor and writeToParcel must read and write the fields in the same order, so a
 * new field has to be added to both at the same position. Several fields share one value:
 * packageName, jumpAction and targetUrl all hold the jump URL, and jumpPackage repeats
 * targetPackageName.
 */
package com.oplus.gams.push.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One push message as the app shows it, read from the message's "msgContent" JSON: title, content,
 * ticker, the jump URL (Base64 when the message says "encode"), images, the app versions it is
 * for and its expiry. It travels in the notification's intents.
 */
public class PushItem implements Parcelable {

    /**
     * The JSON's "id" when the key is present, otherwise pushNum.
     */
    public String id;
    public String pushNum;
    /** The message's stat content (JSON), which the push stats are recorded with. */
    public String pushId;
    /**
     * Used as the notification id. The string's hash is taken modulo 1,000,000 before abs, so the
     * result lies from 0 to 999,999; for example, a hash of -2,345,678 gives -345,678 and then
     * 345,678. A null pushNum hashes as the text "null". Different pushNums can share an id.
     */
    public int notifyId;
    public String type;
    public String title;
    public String content;
    public String ticker;
    /** The URL the message opens. */
    public String packageName;
    /** An app to open instead, when it is installed. */
    public String targetPackageName;
    public String jumpAction;
    public String jumpPackage;
    public String targetUrl;
    public String targetDeeplink;
    public String largeIconUrl;
    public String bigPictureUrl;
    public long expireTime;
    public int minVersion;
    public int maxVersion;

    public PushItem(String msgContent, long msgValid, String pushNum, String encode, String type,
            String statContent) throws JSONException {
        // Throws JSONException when msgContent is not a JSON object. For missing keys, the opt
        // calls below give an empty string, or 0 for numbers.
        JSONObject json = new JSONObject(msgContent);
        this.pushNum = pushNum;
        this.id = json.optString("id", pushNum);
        this.pushId = statContent;
        this.notifyId = Math.abs(String.valueOf(pushNum).hashCode() % 1000000);
        this.type = type;
        this.title = json.optString("title");
        this.content = json.optString("content");
        // Falls back to the title when the message has no "ticker" key.
        this.ticker = json.optString("ticker", title);
        String jumpUrl = json.optString("jumpUrl");
        // Decoded only when encode is non-empty, whatever its text; a non-empty jumpUrl that is
        // not valid Base64 makes decode throw.
        if (!TextUtils.isEmpty(encode) && !TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = new String(Base64.decode(jumpUrl, Base64.DEFAULT));
        }
        this.packageName = jumpUrl;
        this.jumpAction = jumpUrl;
        this.targetUrl = jumpUrl;
        this.targetPackageName = json.optString("targetPackageName");
        this.jumpPackage = targetPackageName;
        this.targetDeeplink = json.optString("deeplink");
        this.largeIconUrl = json.optString("largeIconUrl");
        this.bigPictureUrl = json.optString("bigPictureUrl");
        // The message's own expiry when the JSON has none.
        this.expireTime = json.optLong("expireTime", msgValid);
        // Without these keys both versions are 0.
        this.minVersion = json.optInt("minVersion");
        this.maxVersion = json.optInt("maxVersion");
    }

    /**
     * Reads each field in the same order writeToParcel writes it.
     */
    protected PushItem(Parcel in) {
        id = in.readString();
        pushNum = in.readString();
        pushId = in.readString();
        notifyId = in.readInt();
        type = in.readString();
        title = in.readString();
        content = in.readString();
        ticker = in.readString();
        packageName = in.readString();
        targetPackageName = in.readString();
        jumpAction = in.readString();
        jumpPackage = in.readString();
        targetUrl = in.readString();
        targetDeeplink = in.readString();
        largeIconUrl = in.readString();
        bigPictureUrl = in.readString();
        expireTime = in.readLong();
        minVersion = in.readInt();
        maxVersion = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pushNum);
        dest.writeString(pushId);
        dest.writeInt(notifyId);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(ticker);
        dest.writeString(packageName);
        dest.writeString(targetPackageName);
        dest.writeString(jumpAction);
        dest.writeString(jumpPackage);
        dest.writeString(targetUrl);
        dest.writeString(targetDeeplink);
        dest.writeString(largeIconUrl);
        dest.writeString(bigPictureUrl);
        dest.writeLong(expireTime);
        dest.writeInt(minVersion);
        dest.writeInt(maxVersion);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract uses CREATOR to rebuild items from a parcel, including arrays of
     * them.
     */
    public static final Creator<PushItem> CREATOR = new Creator<PushItem>() {
        @Override
        public PushItem createFromParcel(Parcel in) {
            return new PushItem(in);
        }

        @Override
        public PushItem[] newArray(int size) {
            return new PushItem[size];
        }
    };
}
