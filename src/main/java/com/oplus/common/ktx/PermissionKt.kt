/*
 * Checks granted permissions, and starts requests by adding a PermissionFragment with no container
 * to the caller's fragment manager, then returns that fragment's permissionEntity.
 */
package com.oplus.common.ktx

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.requestPermissions(vararg permission: String): PermissionRequest {
    return PermissionFragment().also {
        it.permissions = permission
        // commitAllowingStateLoss lets the add go through even after state is saved; the commit is
        // not run at once, so the returned request exists before the fragment is attached.
        parentFragmentManager.beginTransaction().add(it, null).commitAllowingStateLoss()
    }.permissionEntity
}

fun FragmentActivity.requestPermissions(vararg permission: String): PermissionRequest {
    return PermissionFragment().also {
        it.permissions = permission
        supportFragmentManager.beginTransaction().add(it, null).commitAllowingStateLoss()
    }.permissionEntity
}
