/*
 * Hosts a TeenageFragment in a bottom panel. initView hides the drag handle and toolbar, inflates
 * a container layout, places a TeenageFragment for the stored URL into that container, and adds
 * the container to the panel's content view.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.usercenter.sdk.verifysystembasic.R

public class TeenagePanelFragment : COUIPanelFragment() {


    public companion object {
        const val KEY_URL = "KEY_URL"
        public fun newFragment(url: String): TeenagePanelFragment {
            val fragment = TeenagePanelFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("InflateParams")
    override fun initView(view: View?) {
        super.initView(view)
        dragView.visibility = View.INVISIBLE
        view?.setBackgroundColor(resources.getColor(R.color.verify_sys_bg_white))
        toolbar.visibility = View.GONE
        // A missing KEY_URL becomes "" and is passed on to TeenageFragment.newFragment.
        val url = arguments?.getString(KEY_URL) ?: ""
        val panelContainerView =
            LayoutInflater.from(activity).inflate(R.layout.verify_sys_fragment_teenage_main, null, false)

        // commit() is asynchronous, so the child fragment is attached only after the container has
        // been added to contentView below.
        childFragmentManager.beginTransaction().replace(R.id.panel_layout_container, TeenageFragment.newFragment(url))
            .commit()

        (contentView as? ViewGroup)?.addView(panelContainerView)
    }
}
