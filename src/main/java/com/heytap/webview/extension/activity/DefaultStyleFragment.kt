/*
 * Builds the page for the "default" style. It inflates a layout and hands the root view, the
 * WebView and the status layer to the configurer. It then sets up a toolbar whose navigation
 * button pops this fragment from the fragment host, titled from the "DefaultStyle.title" argument.
 */
package com.heytap.webview.extension.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.webview.extension.fragment.FragmentViewConfigurer
import melvomex.R

@StyleName(name = "default")
class DefaultStyleFragment : BaseStyleFragment() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after super, so the navigation icon is set visible after the superclass has handled
        // the change.
        setNavigationIconVisible(true)
    }

    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        receiver: FragmentViewConfigurer
    ) {
        // Inflated with no parent; the view is handed over through receiver.setView rather than
        // attached to container here.
        val fragView = LayoutInflater.from(activity).inflate(
            R.layout.fragment_default_style_layout,
            null
        )
        val webView = fragView.findViewById<WebView>(R.id.melvomex_webview)
        val statueLayer = fragView.findViewById<ViewGroup>(R.id.default_status_Layer)
        // The setters chain, so each one returns the configurer.
        receiver.setView(fragView)
            .setWebView(webView)
            .setStatusLayer(statueLayer)
        initView(fragView)
        setDarkStatusBar(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(fragView: View) {
        // The !! throws if the inflated layout has no default_style_toolbar.
        val defaultStyleToolbar: COUIToolbar =
            fragView.findViewById(R.id.default_style_toolbar)!!
        // the navigation button pops this fragment from the host
        defaultStyleToolbar.setNavigationOnClickListener {
            getFragmentHost().pop(this)
        }
        // Null when there are no arguments or no such key, which leaves the toolbar without a
        // title.
        defaultStyleToolbar.title = arguments?.getString("DefaultStyle.title")
        super.setToolbar(defaultStyleToolbar)
        super.setNavigationIconVisible(true)
    }
}
