/*
 * Carries a page name and a merged statistics map that can travel between components as a
 * Parcelable. The main constructor copies the stat map of the page registered in PageStatManager
 * under that name, if one exists, and then lays the caller's map over it. writeToParcel writes the
 * name as a string followed by the map as a Bundle, and the Parcel constructor reads them back in
 * that same order.
 */
package com.heytap.games.client.module.statis.page;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 当前页面统计信息
 */
public class StatAction implements Parcelable {

    /**
     * 统计的页面
     */
    private String pageName;
    /**
     * 统计信息
     */
    private Map<String, String> statMap;
    
    /**
     * 获取需要统计的信息
     * 
     * @param statMap
     */
    public StatAction(String statPage, Map<String, String> statMap) {
        this.pageName = statPage;
        this.statMap = new HashMap<String, String>();
        
        // A null or empty name skips the lookup, and false is passed to getStatPage, so the page
        // map is copied only when a page is found.
        StatPage pageStat = TextUtils.isEmpty(statPage) ? null : PageStatManager.getInstance().getStatPage(statPage, false);
        if (pageStat != null) {
            Map<String, String> tempMap = pageStat.getStatMap();
            if (tempMap != null) {
                this.statMap.putAll(tempMap);
            }
        }
        //item的statMap具有更高的优先级，优先级高的会覆盖优先级低的参数
        if (statMap != null) {
            // For example, a page map {page_num=1, module_id=2} with an item map {module_id=9}
            // gives {page_num=1, module_id=9}.
            this.statMap.putAll(statMap);
        }
    }

    /**
     * @return 返回统计信息
     */
    public Map<String, String> getStatMap() {
        // Returns the internal map itself, so changes made by the caller alter this action.
        return statMap;
    }

    /**
     * @return 返回统计的页面名称
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * @param statMap 统计信息
     */
    public void setStatMap(Map<String, String> statMap) {
        // The reference is stored as given; a null map is handled by toString and writeToParcel.
        this.statMap = statMap;
    }

    /**
     * @param pageName 统计页面名称
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "[statPage: " + pageName + " ,statMap: " + (statMap == null? null:statMap.toString()) + "]";
    }
    
    /**
     * @param obj 页面对象
     * @return 对象toString方法
     */
    public static String toStringSafe(StatAction obj) {
        return obj == null ? null:obj.toString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is written as an empty string, so after a round trip pageName is "" rather
        // than null.
        dest.writeString(pageName == null? "":pageName);
        Bundle bundle = new Bundle();
        if (statMap != null) {
            Set<Map.Entry<String, String>> entrySet = statMap.entrySet();
            for (Entry<String, String> entry : entrySet) {
                // Each entry is copied as a string value; a null value is stored as null.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // The Bundle is written even when empty, so the reader always finds one after the name.
        dest.writeBundle(bundle);
    }
    
    public static final Parcelable.Creator<StatAction> CREATOR = new Creator<StatAction>() {

        @Override
        public StatAction createFromParcel(Parcel source) {
            return new StatAction(source);
        }

        @Override
        public StatAction[] newArray(int size) {
            return new StatAction[size];
        }
    };

    /**
     * @param source 待转换的目标对象
     */
    public StatAction(Parcel source) {
        // Reads must follow the write order: name first, then the Bundle.
        this.pageName = source.readString();
        this.statMap = new HashMap<String, String>();
        Bundle bundle = source.readBundle(StatAction.class.getClassLoader());
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                // getString returns null for a key whose value is not a string.
                this.statMap.put(key, bundle.getString(key));
            }
        }
    }
}
