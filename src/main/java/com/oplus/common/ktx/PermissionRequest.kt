package com.oplus.common.ktx

/** The answer to a runtime permission request: all granted, or the first permission denied. */
class PermissionRequest {
    var onGranted: () -> Unit = {}

    /** The denied permission, and whether the system would show a rationale for it. */
    var onDenied: (permission: String, showRationale: Boolean) -> Unit = { _, _ -> }
}
