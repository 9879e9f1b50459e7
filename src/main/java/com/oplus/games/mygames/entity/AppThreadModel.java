/*
 * Holds one thread as three final values, set in the constructor and only read afterward through
 * the getters.
 */
package com.oplus.games.mygames.entity;

/** A community thread shown on a game's card. */
public class AppThreadModel {
    private final long tid;
    private final int threadType;
    private final String subject;

    public AppThreadModel(long tid, int threadType, String subject) {
        this.tid = tid;
        this.threadType = threadType;
        this.subject = subject;
    }

    public long getTid() { return tid; }
    public int getThreadType() { return threadType; }
    public String getSubject() { return subject; }
}
