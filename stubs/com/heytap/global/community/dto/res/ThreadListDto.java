package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ThreadListDto), with the fields the app reads and writes. */
public class ThreadListDto implements java.io.Serializable {
    private java.util.List<ThreadDto> threads;

    public java.util.List<ThreadDto> getThreads() {
        return threads;
    }

    public void setThreads(java.util.List<ThreadDto> threads) {
        this.threads = threads;
    }
}
