package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one request per key running: while a request under a key is still loading, asking again
 * under that key returns the running one instead of the new source.
 */
public class ProtocolHelper {
    private final Map<String, ResourceLiveData<?>> running = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> ResourceLiveData<T> runIfNotRunning(String key, LiveData<Resource<T>> source) {
        ResourceLiveData<?> current = running.get(key);
        if (current != null) {
            return (ResourceLiveData<T>) current;
        }
        ResourceLiveData<T> result = new ResourceLiveData<>();
        running.put(key, result);
        result.addSource(source, resource -> {
            if (resource != null && !Resource.isLoading(resource.status)) {
                synchronized (ProtocolHelper.this) {
                    running.remove(key);
                }
            }
            result.setValue(resource);
        });
        return result;
    }
}
