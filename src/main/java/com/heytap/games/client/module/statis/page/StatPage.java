/*
 * Models one node in a tree of visited pages used for statistics. Each page keeps its own stat
 * map, a pre-stat map inherited from the page that led to it, links to that previous page and to
 * the first page of its chain, and a key-indexed map of pages opened from it. The constructor and
 * reset hang a page under its previous page and copy that page's stat map; detach undoes the link.
 * Responded, destroyed and visible flags and a start time are stored for callers to set and read.
 */
package com.heytap.games.client.module.statis.page;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 页面统计信息
 */
public class StatPage {

    /**
     * 页面的key
     */
    private String key;
    
    /**
     * 统计需要上传的信息
     */
    private Map<String, String> statMap;
    /**
     * 上一个页面统计所需信息
     */
    private Map<String, String> preStatMap;
    /**
     * 上一个页面
     */
    private StatPage prePage;
    /**
     * 第一个页面
     */
    private StatPage firstPage;
    /**
     * 所有子页面集合
     */
    private Map<String, StatPage> nextPages;

    private boolean responded;
    /**
     * 是否销毁
     */
    private boolean destroyed;
    /**
     * 是否显示
     */
    private boolean visible = false;
    /**
     * 启动时间
     */
    private long startTime = 0;

    /**
     * 创建页面并挂到上一个页面下，继承上一个页面的统计信息；
     * 没有上一个页面时，本页面即为第一个页面。
     */
    public StatPage(String key, StatPage prePage, Map<String, String> preStatMap, Map<String, String> statMap) {
        this.key = key;
        this.preStatMap = new HashMap<String, String>();
        // The previous page is linked first so its stat map can seed preStatMap before the
        // caller's entries.
        setPrePage(prePage);
        if (this.prePage != null) {
            // Children are indexed by key, so a second page with the same key under the same
            // prePage replaces the first in nextPages.
            this.prePage.addNextPage(this);
            // This is a copy made now; later changes to the previous page's stat map are not
            // reflected here.
            this.preStatMap.putAll(this.prePage.getStatMap());
            // The first page is inherited, so every page in a chain shares the root's firstPage.
            this.firstPage = this.prePage.firstPage;
        }
        else {
            this.firstPage = this;
        }

        // The caller's entries come after the previous page's, so they win: prePage stat
        // {page_num=10} with preStatMap {page_num=20} gives {page_num=20}.
        if (preStatMap != null)
            this.preStatMap.putAll(preStatMap);
        this.statMap = new HashMap<String, String>();
        if (statMap != null)
            this.statMap.putAll(statMap);
        // Created after the link step, which only writes into the previous page's child map.
        nextPages = new HashMap<String, StatPage>();
    }

    /**
     * 描述该页面,详细描述需要设置detail为true
     * 
     * @param detail 是否需要详细打印
     */
    public static String describe(StatPage page, boolean detail) {
        // A null page gives an empty string, not "null".
        if (page == null) {
            return "";
        }
        // The detailed form lists the responded, destroyed and visible flags only when they are
        // true; the short form falls back to toString, which includes both maps.
        if (detail) {
            StringBuilder describe = new StringBuilder();
            describe.append("[pageId: ").append(page.getPageId()).append(" , ");
            describe.append("moduleId: ").append(" , ");
            describe.append("key: ").append(page.getKey()).append(" , ");
            describe.append("mPrePage: ");
            if (page.prePage != null) {
                describe.append("pageId: ").append(page.prePage.getPageId()).append(" , ");
                describe.append("moduleId: ").append(" , ");
                describe.append("key: ").append(page.prePage.getKey());
            } else {
                describe.append("null");
            }
            if (page.responded) {
                describe.append(" , ");
                describe.append("isResponse: ").append(page.responded);
            }
            if (page.destroyed) {
                describe.append(" , ");
                describe.append("mDesdroyed: ").append(page.destroyed);
            }
            if (page.visible) {
                describe.append(" , ");
                describe.append("isVisible: ").append(page.visible);
            }
            describe.append("]");
            
            return describe.toString();
        } else {
            return page.toString();
        }
    }

    /**
     * 移除下一页
     * 
     * @param page 移除的页面
     */
    protected void removeNextPage(StatPage page) {
        // Removal is by key, so whichever page currently holds this key is dropped.
        nextPages.remove(page.getKey());
    }

    /**
     * 与上一个页面断开
     */
    protected void detach() {
        // Only an existing link is undone; firstPage and statMap stay as they were.
        if (prePage != null) {
            prePage.removeNextPage(this);
            prePage = null;
            preStatMap.clear();
        }
    }

    public void clearStatMap() {
        statMap.clear();
    }

    /**
     * @return 第一个页面
     */
    public StatPage getFirstPage() {
        return firstPage;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    public Map<String, StatPage> getNextPages() {
        // Returns the live child map, not a copy.
        return nextPages;
    }

    /**
     * @return 页面id
     */
    protected String getPageId() {
        // Returns null when page_num has not been put into this page's stat map.
        return statMap.get("page_num");
    }

    /**
     * @return 上一个页面
     */
    public StatPage getPrePage() {
        return prePage;
    }

    /**
     * @return mPreStatMap
     */
    protected Map<String, String> getPreStatMap() {
        return preStatMap;
    }

    /**
     * @return 统计信息
     */
    protected Map<String, String> getStatMap() {
        return statMap;
    }
    
    public long getStartTime() {
        return startTime;
    }

    /**
     * @return 是否摧毁
     */
    protected boolean isDestroyed() {
        return destroyed;
    }

    protected boolean isResponded() {
        return responded;
    }

    /**
     * @return 是否显示
     */
    protected boolean isVisible() {
        return visible;
    }

    public void putPreStat(String key, String value) {
        preStatMap.put(key, value);
    }

    public void putAllPreStat(Map<String, String> preStatMap) {
        // A null or empty map is ignored.
        if (preStatMap != null && !preStatMap.isEmpty()) {
            this.preStatMap.putAll(preStatMap);
        }
    }

    /**
     * @param key 相同key会被替换掉
     * @param value
     */
    public void putStat(String key, String value) {
        statMap.put(key, value);
    }

    /**
     * 如果存在相同key则覆盖
     * 
     * @param statMap
     */
    public void putAllStat(Map<String, String> statMap) {
        if (statMap != null && !statMap.isEmpty()) {
            this.statMap.putAll(statMap);
        }
    }

    /**
     * 添加下一个页面
     * 
     * @param nextPage
     */
    protected void addNextPage(StatPage nextPage) {
        nextPages.put(nextPage.getKey(), nextPage);
    }

    /**
     * 设置mPrePage
     * 
     * @param prePage
     */
    protected void setPrePage(StatPage prePage) {
        this.prePage = prePage;
    }

    /**
     * @param key 删除key
     */
    public void removeStat(String key){
        // Same effect as removeStatEntry.
        statMap.remove(key);
    }
    
    /**
     * @param key 删除key
     */
    public void removeStatEntry(String key) {
        statMap.remove(key);
    }

    /**
     * 打印StatPage
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[pageId: ").append(getPageId()).append(" , ");
        sb.append("moduleId: ").append(" , ");
        sb.append("key: ").append(key).append(" , ");
        // The previous and first pages appear as key_pageId, for example home_10.
        sb.append("mPrePage: ").append(prePage == null ? null : prePage.getKey() + "_" + prePage.getPageId()).append(" , ");
        sb.append("mFirstPage: ").append(firstPage != null ? firstPage.getKey() + "_" + firstPage.getPageId() : null)
                .append(" , ");
        sb.append("mStatMap: ").append(StatUtils.mapToString(statMap)).append(" , ");
        sb.append("mPreStatMap: ").append(StatUtils.mapToString(preStatMap)).append(" , ");
        sb.append("mNextPageMap: ");
        Set<String> key = nextPages.keySet();
        for (String k : key) {
            sb.append(k).append("、");
        }
        sb.append("]");
        return sb.toString();
    }
    
    /**
     * 重置StatPage
     * 
     * @param prePage
     * @param preStatMap
     * @param statMap
     */
    public void reset(StatPage prePage, Map<String, String> preStatMap, Map<String, String> statMap) {
        // The new previous page is set without removing this page from an earlier previous page's
        // nextPages.
        setPrePage(prePage);
        this.preStatMap.clear();
        if (preStatMap != null)
            this.preStatMap.putAll(preStatMap);
        if (this.prePage != null) {
            this.prePage.addNextPage(this);
            // Unlike the constructor, the previous page's stat map is added after the caller's
            // preStatMap, so on a duplicate key the previous page's value wins.
            this.preStatMap.putAll(this.prePage.getStatMap());   
            this.firstPage = this.prePage.firstPage;
        }
        else {
            this.firstPage = this;
        }
        
        // A fresh map replaces statMap, so maps obtained earlier from getStatMap no longer track
        // this page, while preStatMap is cleared in place; nextPages and the flags are kept.
        this.statMap = new HashMap<String, String>();
        if (statMap != null)
            this.statMap.putAll(statMap);
    }
    
    protected void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    protected void setResponded(boolean responded) {
        this.responded = responded;
    }

    protected void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
