package com.nearme.network.request;

import android.net.Uri;

import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.internal.NetRequestBody;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the maker's network library: a GET whose query is made of the subclass's own
 * fields, each by its name (static, transient, synthetic and @Ignore fields left out, as are null
 * values).
 */
public abstract class GetRequest implements IRequest {

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public NetRequestBody getRequestBody() {
        return null;
    }

    @Override
    public CacheStrategy cacheStrategy() {
        return CacheStrategy.STANDERED;
    }

    @Override
    public boolean gzip() {
        return false;
    }

    @Override
    public String generateRequestBody() {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Class<?> c = getClass(); c != null && c != GetRequest.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        builder.appendQueryParameter(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return builder.build().toString();
    }
}
