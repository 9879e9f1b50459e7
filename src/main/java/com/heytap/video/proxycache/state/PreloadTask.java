/*
 * Models one queued preload request: a single keyed preload or visible request, or an idle batch
 * carrying a list of Preload items. Static helpers deduplicate a new task against deques of
 * waiting tasks. removeConflicts has the new task evaluate each other task, removing those it
 * supersedes and reporting whether the new task should be held. filterWaiting drops idle-queue
 * tasks a visible task covers, then clears both queues once the idle queue exceeds a limit.
 * Several paths delete an item from an idle task's preloads list in place, so that list must be
 * mutable.
 */
package com.heytap.video.proxycache.state;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.heytap.video.proxycache.Preload;
import com.heytap.video.proxycache.util.ProxyLog;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class PreloadTask {

    public long timestamp;
    public String url;
    public String key;
    public long length;
    public int type;

    public static final int TYPE_PRELOAD = 0x00001000;
    public static final int TYPE_VISIBLE = 0x00001001;
    public static final int TYPE_IDLE = 0x00001002;

    /**
     * Set only by updatePriority: 19 for idle, 15 for preload; visible tasks keep 0.
     */
    public int priority;

    public List<Preload> preloads;

    /**
     * Single-key form; preloads stays null.
     */
    public PreloadTask(long timestamp,int type,String key,long length,String url) {
        this.timestamp = timestamp;
        this.type = type;
        this.key = key;
        this.length = length;
        this.url = url;
        updatePriority();
    }

    /**
     * Batch form used for idle tasks; key stays null.
     */
    public PreloadTask(long timestamp,int type, List<Preload> preloads,String url) {
        this.timestamp = timestamp;
        this.type = type;
        this.preloads = preloads;
        this.url = url;
        updatePriority();
    }


    private static void trimQueues(@NonNull LinkedBlockingDeque<PreloadTask> visibleQueue,
                                   @NonNull LinkedBlockingDeque<PreloadTask> idleQueue,
                                   int maxQueue) {
        // With maxQueue 5, a sixth idle task empties both the visible and idle queues.
        if (idleQueue.size() > maxQueue) {
            visibleQueue.clear();
            idleQueue.clear();
        }
    }

    /**
     * Only a visible task with a non-empty key filters anything. Against an idle task, it removes
     * the first preload whose url equals this key but keeps the idle task. Against any other task,
     * it filters one with the same key whose timestamp is not newer.
     */
    private boolean shouldFilter(PreloadTask otherTask) {
        if (this.type == TYPE_VISIBLE &&
                !TextUtils.isEmpty(this.key)) {
            if(otherTask.type == PreloadTask.TYPE_IDLE){
                if(otherTask.preloads != null) {
                    Iterator<Preload> preloadIterator = otherTask.preloads.iterator();
                    while (preloadIterator.hasNext()) {
                        Preload preload = preloadIterator.next();
                        if (preload != null && this.key.equals(preload.url)) {
                            preloadIterator.remove();
                            break;
                        }
                    }
                }
                return false;
            }
            return this.key.equals(otherTask.key) &&
                    this.timestamp >= otherTask.timestamp;
        }
        return false;
    }

    @NonNull
    private Pair<Boolean, Boolean> evaluate(PreloadTask that) {
        if (that == null) {
            // A null slot is always removed.
            return new Pair<>(false, true);
        }

        // A visible new task, or a comparison with itself, changes nothing.
        if (this.type == PreloadTask.TYPE_VISIBLE || this == that) {
            return new Pair<>(false, false);
        }

        if(this.type == that.type && this.type == PreloadTask.TYPE_PRELOAD) {
            // Between two preloads, the older one is removed when it has the same non-empty key.
            return new Pair<>(false, !TextUtils.isEmpty(that.key) && that.key.equals(this.key));
        }

        if(this.type == TYPE_IDLE || that.type == TYPE_IDLE) {
            List<Preload> preloads = null;
            String key = null;
            // Only a preload/idle pair selects a list; idle/idle or idle/visible leaves preloads
            // null, and nothing is changed.
            if(this.type == TYPE_PRELOAD && that.type == TYPE_IDLE) {
                preloads = that.preloads;
                key = this.key;
            } else if(that.type == TYPE_PRELOAD && this.type == TYPE_IDLE) {
                preloads = this.preloads;
                key = that.key;
            }
            if(preloads != null && !preloads.isEmpty()) {
                String keyExist = null;
                Preload preloadExist = null;
                for(Preload preload : preloads) {
                    if(preload != null && preload.url != null && preload.url.equals(key)) {
                        keyExist = preload.url;
                        preloadExist = preload;
                        break;
                    }
                }
                if(!TextUtils.isEmpty(keyExist)) {
                    // Strips the preload item the single-key task already covers, while both tasks
                    // stay queued.
                    preloads.remove(preloadExist);
                }
            }
            return new Pair<>(false, false);
        }

        //高优先级preload new filter old visible
        if (!TextUtils.isEmpty(that.key) && that.key.equals(this.key)) {

            if (this.type == TYPE_PRELOAD && that.type == TYPE_VISIBLE) {

                // Newer preload versus older visible with the same key: with timestamps 130 and
                // 120 the visible task is removed. With 100 and 120 the new preload is held
                // instead.
                return new Pair<>(this.timestamp <= that.timestamp, this.timestamp > that.timestamp);

            }
        }


        return new Pair<>(false, false);
    }

    /**
     * Holding is OR-ed across all tasks, and every task is still evaluated after it turns true.
     * The new task is skipped if it is already in the deque.
     */
    public static boolean removeConflicts(@NonNull PreloadTask newTask,
                                          @NonNull LinkedBlockingDeque<PreloadTask> directions) {
        boolean shouldHolding = false;
        Iterator<PreloadTask> iterator = directions.iterator();
        while (iterator.hasNext()) {
            PreloadTask oldTask = iterator.next();
            if(newTask != oldTask) {
                Pair<Boolean,Boolean> pair = newTask.evaluate(oldTask);

                shouldHolding = pair.first || shouldHolding;
                if (pair.second) {
                    iterator.remove();
                }
            }

        }
        return shouldHolding;
    }

    /**
     * Only the idle queue is scanned; the visible queue is touched only by trimQueues.
     */
    public static void filterWaiting(@NonNull PreloadTask newRange,
                                     @NonNull LinkedBlockingDeque<PreloadTask> visibleQueue,
                                     @NonNull LinkedBlockingDeque<PreloadTask> idleQueue,
                                     int maxQueue) {
        Iterator<PreloadTask> iterator = idleQueue.iterator();
        while (iterator.hasNext()) {
            if (newRange.shouldFilter(iterator.next())) {
                iterator.remove();
                ProxyLog.debugPlain("videoInVisible","filterWaiting");
            }
        }
        trimQueues(visibleQueue, idleQueue, maxQueue);
    }

    private void updatePriority() {
        if(type == TYPE_IDLE) {
            priority = 19;
        } else if(type == TYPE_PRELOAD) {
            priority = 15;
        }
    }




}
