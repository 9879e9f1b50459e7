package app.event;

/**
 * 监听注册器
 */

public interface ListenerRegistry {

    /**
     * 注册监听器
     */
    void register(LifecycleListener listener);

    /**
     * 取消注册监听器
     */
    void unregister(LifecycleListener listener);


}
