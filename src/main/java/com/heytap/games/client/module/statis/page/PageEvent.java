/*
 * Describes a page that is not an activity for page statistics, holding page_num and module_id
 * parameters. start() registers this object with PageStatManager as a created page with these
 * parameters, and endDelayed() reports the same object destroyed five seconds later on the main
 * thread.
 */
package com.heytap.games.client.module.statis.page;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PageEvent {

    private Map<String, String> params = new HashMap<String, String>();

    public PageEvent() {
        // With no arguments only page_num is set, to 5013; module_id stays absent.
        this.params.put("page_num", String.valueOf(5013));
    }
    
    public PageEvent(String pageNum, String moduleId) {
        params.put("page_num", pageNum);
        params.put("module_id", moduleId);
    }
    
    public PageEvent(String pageNum, String moduleId, Map<String, String> params) {
        this(pageNum, moduleId);
        if (params != null) {
            // Entries from the caller's map are added last, so a page_num or module_id key in it
            // replaces the values passed as arguments.
            this.params.putAll(params);
        }
    }

    public void start() {
        PageStatManager.getInstance().onPageCreated(this, null, params);
    }

    public void endDelayed() {
        // The Runnable captures PageEvent.this, so the same instance given to onPageCreated in
        // start() is the one passed to onPageDestroyed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                PageStatManager.getInstance().onPageDestroyed(PageEvent.this);
            }
        }, 5000L);
    }

}
