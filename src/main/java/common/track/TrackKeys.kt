package common.track

import com.oplus.games.core.R

/** Keys under which track models travel: page info in intents, context in arguments, view tags. */
enum class TrackKeys(val key: String) {
    PAGE_INFO("track_page_info"),
    CONTEXT("track_context");

    fun key(): String = key

    companion object {
        @JvmStatic
        fun pageInfoKey(): String = PAGE_INFO.key

        @JvmStatic
        fun extraKey(): String = PAGE_INFO.key

        @JvmStatic
        fun trackBundleKey(): String = CONTEXT.key

        @JvmStatic
        fun tagKey(): Int = R.id.track_model_tag
    }
}
