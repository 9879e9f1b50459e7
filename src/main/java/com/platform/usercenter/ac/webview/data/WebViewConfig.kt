package com.platform.usercenter.ac.webview.data

/**
 * What an account web page opens with: its URL, and whether the page that opens it closes then.
 */
class WebViewConfig private constructor(val url: String, val finish: Boolean) {

    class Build {
        private var url = ""
        private var finish = false

        fun url(url: String) = apply { this.url = url }

        fun finish(finish: Boolean) = apply { this.finish = finish }

        fun create() = WebViewConfig(url, finish)
    }
}
