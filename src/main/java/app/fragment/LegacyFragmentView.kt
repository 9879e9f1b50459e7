/*
 * Deprecated hooks with empty default bodies, so an implementer overrides only the ones it needs;
 * the deprecation message names the lifecycle methods to use instead.
 */
package app.fragment

@Deprecated("使用对应onCreate（fragment用onCreateView和onViewCreate)方法即可")
interface LegacyFragmentView {

    @Deprecated("使用对应onCreate（fragment用onCreateView和onViewCreate)方法即可")
    fun onLegacyCreate() {
        /* no-op */
    }

    /**
     * 初始化view
     */
    @Deprecated("使用对应onCreate（fragment用onCreateView和onViewCreate)方法即可")
    fun initView() {
        /* no-op */
    }
}
