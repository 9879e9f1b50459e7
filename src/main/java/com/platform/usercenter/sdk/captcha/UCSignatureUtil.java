/*
 * Builds strings to be signed, from an object's fields or from a map, and signs them with
 * HMAC-SHA1. buildParams and getSourceList read the fields declared on the object's runtime class,
 * including private and static ones but none inherited, and skip the single field named by igstrs.
 * plainTxt sorts map keys in natural order and joins key=value pairs with "&", optionally
 * URL-encoding the values. signStrOrderByString sorts "key=value&" pieces case-insensitively and
 * concatenates them; signature returns a Base64 HMAC of a string under a key.
 */
package com.platform.usercenter.sdk.captcha;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UCSignatureUtil {

    public static HashMap<String, String> buildParams(Object obj, String igstrs) {
        HashMap<String, String> result = new HashMap<String, String>();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true); // 可能有private属性所以需要用此方法
                // A null field becomes the text "null", which is not empty, so it is kept here;
                // getSourceList drops nulls instead.
                String value = String.valueOf(f.get(obj));

                if (!TextUtils.isEmpty(value)) {
                    String key = f.getName();
                    // An empty or null igstrs excludes nothing; otherwise exactly one field name
                    // is left out.
                    if (!TextUtils.isEmpty(igstrs)) {
                        if (!igstrs.equals(key)) {
                            result.put(key, value);
                        }
                    } else {
                        result.put(key, value);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // ignored
        } catch (IllegalAccessException e) {
            // ignored
        }
        return result;
    }

    private static ArrayList<String> getSourceList(Object obj, String igstrs) {
        ArrayList<String> result = new ArrayList<String>();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true); // 可能有private属性所以需要用此方法
                Object val = f.get(obj);
                // Skips null values and empty strings; each kept piece ends in "&", so the joined
                // string keeps a trailing "&".
                if (null != val && !"".equals(val)) {
                    String key = f.getName();
                    if (!TextUtils.isEmpty(igstrs)) {
                        if (!igstrs.equals(key)) {
                            result.add(key + "=" + String.valueOf(val) + "&");
                        }
                    } else {
                        result.add(key + "=" + String.valueOf(val) + "&");
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // ignored
        } catch (IllegalAccessException e) {
            // ignored
        }
        return result;
    }

    /**
     * Throws on a null or empty map. A TreeMap orders keys case-sensitively; for example, {b:"2",
     * a:"x y"} with UTF-8 gives "a=x+y&b=2", and with a null charset the values are left raw.
     */
    public static String plainTxt(Map<String, String> params, Charset charset) {
        if (params == null || params.size() == 0) {
            throw new IllegalArgumentException("\"params\" is empty.");
        }
        String result = "";
        Map<String, String> map = new TreeMap<>();
        map.putAll(params);
        Set<Map.Entry<String, String>> entrys = map.entrySet();
        for (Map.Entry entry : entrys) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (charset != null) {
                try {
                    value = URLEncoder.encode(value, charset.name());
                } catch (UnsupportedEncodingException e) {
                    // ignored
                }
            }
            // The "&" goes in only once result holds a pair, so the string has no leading
            // separator.
            result = result + (TextUtils.isEmpty(result) ? "" : "&") + key + "=" + value;
        }

        return result;
    }

    /**
     * 拼接待签名字符串
     * 
     * @param obj
     *            需要签名的对象
     * @param igstrs
     *            不参与排序和签名的字段名，排序和签名时会过滤这个字段名称。也可以为空 或者 null
     * @return 按字段排序拼接后的字符串，没有可用字段时为 null
     */
    public static String signStrOrderByString(Object obj, String igstrs) {
        // Sorts the pieces ignoring case. For example, fields b=1 and A=2 give "A=2&b=1&". When no
        // field qualifies, the result is null rather than "".
        ArrayList<String> paramsList = getSourceList(obj, igstrs);
        if (paramsList != null && !paramsList.isEmpty()) {
            int pSize = paramsList.size();
            String[] params = new String[pSize];
            params = paramsList.toArray(params);
            Arrays.sort(params, String.CASE_INSENSITIVE_ORDER);
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < pSize; i++) {
                query.append(params[i]);
            }
            return query.toString();
        }
        return null;
    }

    /**
     * 使用 HMAC-SHA1 签名方法对 plainTxt 进行签名
     */
    public static String signature(String result, String plainTxt) {
        try {
            Mac hmacSha1 = Mac.getInstance("HmacSHA1");
            // Both the key and the text are turned into bytes with the platform default charset.
            hmacSha1.init(new SecretKeySpec(result.getBytes(), "HmacSHA1"));
            String property = System.getProperty("line.separator");
            // Base64.DEFAULT inserts line breaks, which are removed here; on an algorithm or key
            // error the method returns "".
            return Base64.encodeToString(hmacSha1.doFinal(plainTxt.getBytes()), Base64.DEFAULT)
                    .replaceAll(property, "");
        } catch (NoSuchAlgorithmException e) {
            // ignored
        } catch (InvalidKeyException e) {
            // ignored
        }
        return "";
    }
}
