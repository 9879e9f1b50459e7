/*
 * Keeps a bounded list of preload/key pairs for idle-time preloading, held in a static Vector that
 * every instance shares. enqueue inserts a whole batch at the front and drops from the back so the
 * list stays at ten or fewer. takeFirst pops the front, so the most recently enqueued batch is
 * served first. removeMatching drops pairs whose preload url and key both match.
 */
package com.heytap.video.proxycache.state;

import android.text.TextUtils;
import android.util.Pair;

import com.heytap.video.proxycache.Preload;
import com.heytap.video.proxycache.util.ProxyLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class IdleVideoQueue {

    /**
     * Static, so every IdleVideoQueue instance reads and writes this same list.
     */
    private static Vector<Pair<Preload,String>> idleVideos  = new Vector<>(10);

    private static final int MAX_SIZE = 10;

    public Pair<Preload,String> takeFirst() {
        if(idleVideos.isEmpty()) {
            ProxyLog.debugPlain("IdleVideosQueue","dleVideos.isEmpty");
            return null;
        }
        // Index 0 holds the newest batch, because enqueue inserts at the front.
        return idleVideos.remove(0);
    }


    public void enqueue(List<Preload> preloads,String key) {
        if (preloads == null || preloads.isEmpty()) {
            return;
        }
        List<Pair<Preload,String>> preloadList = new ArrayList<>();
        for(Preload preload : preloads) {
            Pair<Preload,String> videoKeyPair = new Pair<>(preload,key);
            preloadList.add(videoKeyPair);
        }

        int count = idleVideos.size();
        int addCount = preloadList.size();
        ProxyLog.debugPlain("IdleVideosQueue","IdlePreload currentSize %d addSize %d", count, addCount);
        // A batch larger than the cap replaces everything and keeps only its last ten items; with
        // 15 preloads, indices 5 to 14 survive.
        if (addCount > MAX_SIZE) {
            idleVideos.clear();
            idleVideos.addAll(preloadList.subList(addCount - MAX_SIZE, addCount));
        } else if (count + addCount > MAX_SIZE) {
            // With 7 queued and 5 added, needRemove is 2, so the two oldest tail entries go and
            // the result is exactly 10.
            int needRemove = count + addCount - MAX_SIZE;
            for (int i = 0; i < needRemove && !idleVideos.isEmpty(); i++) {
                idleVideos.remove(idleVideos.size() - 1);
            }
            idleVideos.addAll(0, preloadList);
        } else {
            idleVideos.addAll(0, preloadList);
        }
        ProxyLog.debugPlain("IdleVideosQueue","IdlePreload idleVideos %d", idleVideos.size());
    }

    public void removeMatching(String url, String key) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        Iterator<Pair<Preload,String>> iterator = idleVideos.iterator();
        while (iterator.hasNext()) {
            Pair<Preload,String> pair = iterator.next();
            if (pair.first != null && url.equals(pair.first.url)) {
                // Both url and key must match; key must be non-null once a url matches, since
                // equals is called on it.
                if(key.equals(pair.second)) {
                    iterator.remove();
                    ProxyLog.debugPlain("videoInVisible","idleVideos");
                }
            }
        }
    }
}
