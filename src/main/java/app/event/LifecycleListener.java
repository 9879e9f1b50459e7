package app.event;

/**
 * 生命周期监听器
 */

public interface LifecycleListener {

    /**
     * 应用进入前台
     */
    void onForeground();

    /**
     * 应用进入后台
     */
    void onBackground();

}
