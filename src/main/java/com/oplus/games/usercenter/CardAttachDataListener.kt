/*
 * Callback contract through which refreshed AttachData is handed to a listener.
 */
package com.oplus.games.usercenter

import usercenterdata.AttachData

interface CardAttachDataListener {
    fun refreshAttachData(refreshAttachData: AttachData)
}
