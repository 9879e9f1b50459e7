package com.oplus.games.core.api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment

/** A registered extension that follows the my-games list's lifecycle. */
interface MainExtension {
    fun onCreate(fragment: Fragment, savedInstanceState: Bundle?)

    fun onCreateView(inflater: LayoutInflater, root: View, savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()

    /** A card of the list is pressed (long press) and let go. */
    fun onItemPressed()

    fun onItemReleased()
}
