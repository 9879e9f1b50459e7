package com.oplus.games.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat

/** Where the device is, for the area rankings: its country and province, once location may be read. */
object LocationHelper {

    class AreaInfo(val country: String, val province: String) {
        /** The key the area's display name is kept under ([ExplorePrefs.getMappedArea]). */
        fun areaCode(): String = if (province.isEmpty()) country else "$country-$province"
    }

    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The area of the last known location; null without the permission or a location. */
    @Suppress("DEPRECATION", "MissingPermission")
    fun getAreaInfo(context: Context): AreaInfo? {
        if (!hasLocationPermission(context)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return null
        val address = runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }
            .getOrNull() ?: return null
        return AreaInfo(address.countryCode ?: return null, address.adminArea.orEmpty())
    }
}
