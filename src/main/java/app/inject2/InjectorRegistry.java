/*
 * Runs generated injectors on objects. For an object's class it loads a companion class whose name
 * is the class name plus the injector suffix, creates it with its no-argument constructor and
 * calls inject. Up to 66 injectors are kept in an LRU cache keyed by class name.
 */
package app.inject2;

import android.util.Log;
import android.util.LruCache;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import injection.Injector;
import injection.InjectorConstants;

/**
 * 注入类的实例化与缓存
 *
 */

public enum InjectorRegistry {

    INSTANCE;

    private LruCache<String, Injector> injectorCache = new LruCache<>(66); //缓存
    private List<String> failedClasses = new ArrayList<>();


    public void inject(Object object) {
        String className = object.getClass().getName();
        Injector injector = null;

        try {
            //如果对Injector实例化失败，记录下来不再尝试
            if (!failedClasses.contains(className)) {
                injector = injectorCache.get(className);
                if (null == injector) {
                    Class injectorCls = Class.forName(object.getClass().getName() + InjectorConstants.INJECTOR_SUFFIX);
                    Constructor constructor = injectorCls.getConstructor();
                    injector = (Injector) constructor.newInstance();
                }
                injector.inject(object);    //调用注入

                injectorCache.put(className, injector);
            }

        } catch (Exception e) {
            // Only a failure to find or create the injector puts the class on the skip list. If
            // inject itself threw, the injector is non-null, nothing is cached, and the class is
            // tried again on the next call.
            if (null == injector) {
                failedClasses.add(className);
            }
            Log.e("InjectorRegistry", "inject failed for " + className, e);
        }

    }

}
