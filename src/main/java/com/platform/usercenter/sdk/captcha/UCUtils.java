/*
 * Static helpers: an MD5 hex digest, hiding the soft keyboard for a view's window, and JSON
 * getters that return false, 0, 0L or "" instead of throwing when the object is null, the key is
 * empty, or the value is missing or JSON null.
 */
package com.platform.usercenter.sdk.captcha;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class UCUtils {
	/**
	 * 用MD5算法得到摘要
	 * 
	 * @param content
	 *            待生成摘要的内容
	 * @return 摘要的十六进制字符串，失败时为空字符串
	 */
	public static String getMD5(byte[] content) {
		String result = "";
		try {
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(content);
			StringBuffer strBuf = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Masking gives 0 to 255, and values below 16 get a leading zero; for example,
				// byte 0x0a gives "0a" and byte -1 gives "ff", so a 16-byte digest yields 32
				// characters.
				int n = digest[i] & 0xff;
				if (n < 0x10) {
					strBuf.append("0");
				}
				strBuf.append(Integer.toHexString(n));
			}
			result = strBuf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

    /**
     * 隐藏软键盘
     *
     * @param view 传入任何一个View即可
     */
	public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public static boolean checkJsonUnAvail(JSONObject json, String key) throws JSONException {
        // isNull is true both for a missing key and for an explicit JSON null, so it is checked
        // before json.get, which would throw on a missing key.
        return json == null || TextUtils.isEmpty(key) || json.isNull(key) || json.get(key) == JSONObject.NULL;
    }

    public static boolean getjsonBoolean(JSONObject json, String key) throws JSONException{
        if(checkJsonUnAvail(json,key)){
            return false;
        }
        // A present value that cannot be read as a boolean still throws JSONException, as it does
        // in the other getters.
        return json.getBoolean(key);
    }

    public static int getjsonInt(JSONObject json, String key) throws JSONException{
        if(checkJsonUnAvail(json,key)){
            return 0;
        }
        return json.getInt(key);
    }

    public static long getjsonLong(JSONObject json, String key) throws JSONException{
        if(checkJsonUnAvail(json,key)){
            return 0L;
        }
        return json.getLong(key);
    }

    public static String getjsonString(JSONObject json, String key) throws JSONException{
        if(checkJsonUnAvail(json,key)){
            return "";
        }
        return json.getString(key);
    }
}
