package com.heytap.games.client.module.statis.page;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pages that are open as a tree of {@link StatPage}s, keyed by the page object (an
 * activity, a fragment or a {@link PageEvent}). A page hangs under the page that was shown when it
 * was created, or under the page its {@link StatAction} names, and inherits that page's stats.
 */
public class PageStatManager {

    private static final String TAG = "games_stat_page";

    public static boolean debugEnabled = false;
    public static boolean stackTraceEnabled = false;

    private static final PageStatManager INSTANCE = new PageStatManager();

    private final Map<String, StatPage> pages = new HashMap<>();
    /** The page last resumed and not yet destroyed. */
    private StatPage currentPage;

    public static PageStatManager getInstance() {
        return INSTANCE;
    }

    public String getPageKey(Object page) {
        if (page == null) {
            return null;
        }
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }

    public synchronized StatPage getStatPage(String key, boolean create) {
        StatPage page = key == null ? null : pages.get(key);
        if (page == null && create && key != null) {
            page = new StatPage(key, null, null, null);
            pages.put(key, page);
        }
        return page;
    }

    public synchronized void onPageCreated(Object page, Map<String, String> preStatMap, Map<String, String> statMap) {
        String key = getPageKey(page);
        if (key == null) {
            return;
        }
        StatPage prePage = currentPage != null && !currentPage.isDestroyed() ? currentPage : null;
        StatPage statPage = pages.get(key);
        if (statPage == null) {
            statPage = new StatPage(key, prePage, preStatMap, statMap);
            pages.put(key, statPage);
        } else {
            statPage.reset(prePage, preStatMap, statMap);
        }
        StatLog.debug(TAG, "onPageCreated " + StatPage.describe(statPage, true));
    }

    /**
     * Records the page with the caller's stats: the page named by callerStat becomes its previous
     * page (when it is open), callerStat's map its inherited stats and statMap its own.
     */
    public synchronized void addPage(Object page, StatAction callerStat, Map<String, String> statMap) {
        String key = getPageKey(page);
        if (key == null) {
            return;
        }
        StatPage statPage = pages.get(key);
        StatPage prePage = callerStat == null ? null : pages.get(callerStat.getPageName());
        if (prePage == statPage) {
            prePage = null;
        }
        if (prePage == null && statPage != null) {
            prePage = statPage.getPrePage();
        }
        Map<String, String> preStatMap = callerStat == null ? null : callerStat.getStatMap();
        if (statPage == null) {
            statPage = new StatPage(key, prePage, preStatMap, statMap);
            pages.put(key, statPage);
        } else {
            statPage.reset(prePage, preStatMap, statMap);
        }
        StatLog.debug(TAG, "addPage " + StatPage.describe(statPage, true));
    }

    public synchronized void onPageResumed(Object page) {
        StatPage statPage = pages.get(getPageKey(page));
        if (statPage == null) {
            return;
        }
        statPage.setVisible(true);
        statPage.setStartTime(System.currentTimeMillis());
        currentPage = statPage;
        StatLog.debug(TAG, "onPageResumed " + StatPage.describe(statPage, true));
    }

    public synchronized void onPagePaused(Object page) {
        StatPage statPage = pages.get(getPageKey(page));
        if (statPage == null) {
            return;
        }
        statPage.setVisible(false);
        StatLog.debug(TAG, "onPagePaused " + StatPage.describe(statPage, true)
                + " shown " + (System.currentTimeMillis() - statPage.getStartTime()) + " ms");
    }

    public synchronized void onPageDestroyed(Object page) {
        StatPage statPage = pages.remove(getPageKey(page));
        if (statPage == null) {
            return;
        }
        statPage.setDestroyed(true);
        if (currentPage == statPage) {
            currentPage = statPage.getPrePage();
        }
        statPage.detach();
        StatLog.debug(TAG, "onPageDestroyed " + StatPage.describe(statPage, true));
    }
}
