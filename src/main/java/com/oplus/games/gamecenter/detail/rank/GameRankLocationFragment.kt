/*
 * Shows the ranking of the player's area (area 1) and holds it back until the coarse location
 * permission is granted. showPermissionState runs when the view is created and whenever state 1008
 * fires. Without the permission it inflates, once, a prompt whose button shows a dialog and then
 * requests the permission. With the permission it hides any prompt, shows the list and refreshes
 * it.
 */
package com.oplus.games.gamecenter.detail.rank

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.nearme.AppGateway
import com.nearme.event.IEventObserver
import com.oplus.games.explore.R
import com.oplus.games.utils.LocationHelper

/**
 * The ranking of the player's area. Without the location permission it asks for it first (the
 * detail screen reports the answer as state 1008), and loads once it is given.
 */
class GameRankLocationFragment : GameRankFragment() {

    override val area: Int = 1

    private var askView: View? = null

    private val permissionObserver = IEventObserver { _, _ -> showPermissionState() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so state changes reach this fragment only
        // while its view exists.
        AppGateway.getInstance().getStateManager().registerStateObserver(permissionObserver, 1008)
        showPermissionState()
    }

    override fun onDestroyView() {
        AppGateway.getInstance().getStateManager().unregisterStateObserver(permissionObserver, 1008)
        super.onDestroyView()
    }

    private fun showPermissionState() {
        // Without a binding there is nothing to show, so the call returns.
        val binding = binding ?: return
        val allowed = LocationHelper.hasLocationPermission(requireContext())
        // The stub is inflated at most once, and askView remembers the result for later calls.
        if (!allowed && askView == null) {
            askView = binding.vsNoPermission.inflate().also { ask ->
                ask.findViewById<View>(R.id.tv_allow).setOnClickListener {
                    RankDialogs.showLocationPermissionDialog(requireContext()) {
                        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1341)
                    }
                }
            }
        }
        askView?.isVisible = !allowed
        binding.rvPost.isVisible = allowed
        // Refreshes only if the prompt had been shown, that is when the permission arrived after
        // the view was created.
        if (allowed && askView != null) pagingAdapter().refresh()
    }
}
