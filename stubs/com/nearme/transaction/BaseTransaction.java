package com.nearme.transaction;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's platform library: one unit of background work. onTask runs on the
 * scheduler it is started on and reports through notifySuccess / notifyFailed to the listener and
 * the end listener. Transactions order by priority, higher first, then by start order.
 */
public abstract class BaseTransaction<T> implements Runnable, Comparable<BaseTransaction<?>> {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final int type;
    private final Priority priority;
    private Context context;
    private String tag;
    private volatile boolean canceled;
    private TransactionListener<T> listener;
    private TransactionEndListener<T> endListener;

    public BaseTransaction() {
        this(0, Priority.NORMAL);
    }

    public BaseTransaction(int type, Priority priority) {
        this.type = type;
        this.priority = priority == null ? Priority.NORMAL : priority;
    }

    protected abstract T onTask();

    @Override
    public void run() {
        if (!canceled) {
            onTask();
        }
    }

    protected void notifySuccess(T result, int code) {
        if (canceled) {
            return;
        }
        TransactionListener<T> l = listener;
        if (l != null) {
            l.onTransactionSuccess(type, id, code, result);
        }
        TransactionEndListener<T> e = endListener;
        if (e != null) {
            e.onTransactionSuccess(type, id, code, result);
        }
    }

    protected void notifyFailed(int code, Object failedReason) {
        if (canceled) {
            return;
        }
        TransactionListener<T> l = listener;
        if (l != null) {
            l.onTransactionFailed(type, id, code, failedReason);
        }
        TransactionEndListener<T> e = endListener;
        if (e != null) {
            e.onTransactionFailed(type, id, code, failedReason);
        }
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCancel() {
        return canceled;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Priority getPriority() {
        return priority;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public TransactionListener<T> getListener() {
        return listener;
    }

    public void setListener(TransactionListener<T> listener) {
        this.listener = listener;
    }

    public TransactionEndListener<T> getEndListener() {
        return endListener;
    }

    public void setEndListener(TransactionEndListener<T> endListener) {
        this.endListener = endListener;
    }

    @Override
    public int compareTo(BaseTransaction<?> other) {
        int byPriority = other.priority.ordinal() - priority.ordinal();
        return byPriority != 0 ? byPriority : id - other.id;
    }
}
