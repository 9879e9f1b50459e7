package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.CloudConfigCtrl

/**
 * Gives the config server's host (with scheme) for the controller it is attached to.
 */
interface AreaHost {
    fun getHost(): String

    fun onAttach(cloudConfig: CloudConfigCtrl)
}
